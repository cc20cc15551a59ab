/*
 * Tests the profile screen reached from home's header card: what it shows, the avatar change, the
 * single-field editors, the address editor, the option wheels and the date wheels. Each is checked
 * against the server's account record and the local preferences. ActivityControllers are kept for
 * home and the profile so a test can pause and resume the profile to make it show saved values,
 * and closeHome tears home down after each test. Dialog wheels are found by walking the view tree
 * and turned by reflection so their listeners fire, while waitForColour samples the drawn picture
 * to check an image.
 */
package com.jalnetor.edu.gardener.activity.user;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.os.Looper;
import android.text.InputType;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.jalnetor.edu.gardener.App;
import com.jalnetor.edu.gardener.R;
import com.jalnetor.edu.gardener.ScreenTest;
import com.jalnetor.edu.gardener.main.MainActivity;
import com.jalnetor.edu.gardener.utils.UserPreferences;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

/** Viewing and editing the profile, from home's header card (MainActivity -> UserInfoActivity) against the stand-in server. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ProfileTest extends ScreenTest {

    /**
     * Home's controller, kept so the profile can be reopened from it and its header checked after
     * edits; null while no home is open.
     */
    private ActivityController<MainActivity> home;

    @After
    public void closeHome() {
        if (home != null) {
            // Home is taken through pause, stop and destroy so none of its state carries into the
            // next profile call. Clearing the field makes a repeat call do nothing.
            home.pause().stop().destroy();
            home = null;
        }
    }

    /** Logs in, opens home and taps its header card; the profile is open and loaded. A stale nickname is kept first. */
    private ActivityController<UserInfoActivity> profile(String phone, String password, int type) throws Exception {
        // Any earlier home is closed first, because viewsTheOwnProfile logs in twice in one test.
        closeHome();
        loginAs(phone, password, type);
        // A later check that the nickname preference equals the server's value then shows the
        // loaded profile wrote it back.
        UserPreferences.savePrefString(App.getAppContext(), "nickName", "旧昵称");
        // setup runs create, start, resume and visible, so home is fully shown before its card is
        // tapped.
        home = Robolectric.buildActivity(MainActivity.class, new Intent(App.getAppContext(), MainActivity.class)).setup();
        return reopen();
    }

    /** Taps home's header card again. */
    private ActivityController<UserInfoActivity> reopen() throws Exception {
        click(home.get().findViewById(R.id.card_view));
        ActivityController<UserInfoActivity> info = open(home.get());
        // Non-empty nickname and gender mean the profile's load has answered.
        waitUntil("the profile", () -> text(info.get(), R.id.tv_nickname).length() > 0 && text(info.get(), R.id.tv_gender).length() > 0);
        return info;
    }

    /** Creates the activity that the screen asked Android to start last, keeping its controller. */
    @SuppressWarnings("unchecked")
    private <A extends Activity> ActivityController<A> open(Activity from) throws Exception {
        // getNextStartedActivity removes the intent it returns, so each open consumes one start.
        // The class comes from the intent's component, so the caller's type argument only casts,
        // and a null intent means the tap started nothing.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull(intent);
        return Robolectric.buildActivity((Class<A>) Class.forName(intent.getComponent().getClassName()), intent).setup();
    }

    private Map<?, ?> account(String teacherId) {
        // When no account matches, an AssertionError carrying the id is thrown, so a missing
        // record fails loudly instead of yielding null.
        for (Map<?, ?> a : server.records("accounts")) {
            if (teacherId.equals(a.get("teacherId"))) return a;
        }
        throw new AssertionError(teacherId);
    }

    /** The latest dialog, once it shows. */
    private Dialog dialog() {
        // Both checks are needed: before any dialog the latest is null, and afterwards it may be
        // an earlier, dismissed one.
        waitUntil("a dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    /** The views of the type under root, in drawing order. */
    private static <V extends View> List<V> views(View root, Class<V> type) {
        List<V> out = new ArrayList<>();
        // Views are collected in pre-order, root before children and children by index; the tests
        // rely on indexes 0, 1 and 2 for the first, second and third wheel.
        if (type.isInstance(root)) out.add(type.cast(root));
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            out.addAll(views(((ViewGroup) root).getChildAt(i), type));
        }
        return out;
    }

    private static View withText(Dialog d, String text) {
        return withText(d.getWindow().getDecorView(), text);
    }

    private static List<NumberPicker> wheels(Dialog d) {
        return views(d.getWindow().getDecorView(), NumberPicker.class);
    }

    /** Turns a wheel to the position as a finger would (the wheel tells its listener). */
    private static void spin(NumberPicker wheel, int value) throws Exception {
        // setValueInternal is a hidden NumberPicker method. Its true flag notifies the
        // value-change listener, which setValue does not, so dependent wheels and labels update.
        Method set = NumberPicker.class.getDeclaredMethod("setValueInternal", int.class, boolean.class);
        set.setAccessible(true);
        set.invoke(wheel, value, true);
    }

    private static String shown(NumberPicker wheel) {
        // The labels are indexed by the current value, which reads correctly while the wheel's
        // minimum is 0.
        return wheel.getDisplayedValues()[wheel.getValue()];
    }

    /** The colour in the middle of what the view shows, once it shows a picture of about that colour. */
    private void waitForColour(String what, ImageView view, int colour) {
        waitUntil(what, () -> {
            Drawable d = view.getDrawable();
            if (d == null) return false;
            // The drawable is drawn into a 16×16 bitmap and the centre pixel (8,8) sampled, with
            // each channel allowed within 11 of the target. For target 0x7E57C2 (red 126), a red
            // of 120 passes but 114 does not.
            Bitmap b = Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888);
            d.setBounds(0, 0, 16, 16);
            d.draw(new Canvas(b));
            int c = b.getPixel(8, 8);
            return Math.abs(Color.red(c) - Color.red(colour)) < 12 && Math.abs(Color.green(c) - Color.green(colour)) < 12
                    && Math.abs(Color.blue(c) - Color.blue(colour)) < 12;
        });
    }

    /** Idles the main looper a while, for an answer that should not come. */
    private void settle() throws InterruptedException {
        // Thirty rounds of idling with a 10 ms sleep give background work about 300 ms to post to
        // the main looper before the caller checks that nothing changed.
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    @Test
    public void viewsTheOwnProfile() throws Exception {
        UserInfoActivity info = profile("13800000001", "yz123456", 2300).get();
        assertEquals("资料设置", text(info, R.id.tv_base_title));
        // The first account shows no view_more section; the second shows it with every detail row.
        assertEquals(View.GONE, info.findViewById(R.id.view_more).getVisibility());
        assertEquals("李园长", text(info, R.id.tv_nickname));
        assertEquals("女", text(info, R.id.tv_gender));
        assertEquals("李园长", UserPreferences.getNickName());
        waitForColour("the avatar", info.findViewById(R.id.img_avatar), 0xE57373);

        info = profile("13800000002", "zm123456", 2301).get();
        assertEquals(View.VISIBLE, info.findViewById(R.id.view_more).getVisibility());
        UserInfoActivity shown = info;
        waitUntil("the labels", () -> text(shown, R.id.tv_political).length() > 0);
        int[] rows = {R.id.tv_nickname, R.id.tv_gender, R.id.tv_education, R.id.tv_department, R.id.tv_post,
                R.id.tv_birth_place, R.id.tv_nation, R.id.tv_political, R.id.tv_idCard_NO, R.id.tv_birthday,
                R.id.tv_join_day, R.id.tv_home_phone, R.id.tv_phone, R.id.tv_address, R.id.tv_address_detail,
                R.id.tv_introduction, R.id.tv_award};
        String[] values = {"张老师", "女", "大专", "小班组", "主班教师", "四川", "汉族", "共青团员", "510104199207150000",
                "1992-07-15", "2015-08-20", "", "13800000002", "广东省广州市越秀区", "中山五路20号", "喜欢带孩子做手工。", ""};
        // Rows and values are paired by position; empty strings are fields this account leaves
        // blank.
        for (int i = 0; i < rows.length; i++) assertEquals(values[i], text(info, rows[i]));
        assertEquals("张老师", UserPreferences.getNickName());
        assertEquals("20002", UserPreferences.getUserId());
        waitForColour("the avatar", info.findViewById(R.id.img_avatar), 0x64B5F6);
    }

    @Test
    public void changesTheAvatar() throws Exception {
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        pictures.mkdirs();
        Bitmap picture = Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888);
        picture.eraseColor(0xFF7E57C2);
        try (FileOutputStream out = new FileOutputStream(new File(pictures, "me.png"))) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(App.getInstance()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        UserInfoActivity info = profile("13800000001", "yz123456", 2300).get();

        click(info.findViewById(R.id.view_avatar));
        // The request is peeked so its intent stays queued for open, and it is kept to hand the
        // selector's result back later.
        ShadowActivity.IntentForResult request = shadowOf(info).peekNextStartedActivityForResult();
        Activity selector = open(info).get();
        GridView grid = find(selector.getWindow().getDecorView(), GridView.class);
        // Two cells load for the one picture; the picture is cell 1, selected through its first
        // TextView, and the confirm button then reads 确定(1).
        waitUntil("the pictures", () -> grid.getChildCount() == 2);
        click(find(grid.getChildAt(1), TextView.class));
        click(withText(selector.getWindow().getDecorView(), "确定(1)"));
        shadowOf(info).receiveResult(request.intent, shadowOf(selector).getResultCode(), shadowOf(selector).getResultIntent());

        // The server saving a headUrl under /files/avatar/ marks the upload; the row, the
        // preferences and the still-open home must all follow it.
        waitUntil("the new avatar saved", () -> String.valueOf(account("20001").get("headUrl")).contains("/files/avatar/"));
        String url = (String) account("20001").get("headUrl");
        waitForColour("the row's avatar", info.findViewById(R.id.img_avatar), 0x7E57C2);
        assertEquals(url, UserPreferences.getHeadUrl());
        waitForColour("home's avatar", home.get().findViewById(R.id.img_avatar), 0x7E57C2);
    }

    @Test
    public void editsEachTextField() throws Exception {
        ActivityController<UserInfoActivity> profile = profile("13800000002", "zm123456", 2301);
        UserInfoActivity info = profile.get();
        // row, shown in, title, stored as, typed, saved
        Object[][] fields = {
                {R.id.view_nick_name, R.id.tv_nickname, "昵称", "teacherNickName", "小张老师是我的昵称", "小张老师是我的"},
                {R.id.view_department, R.id.tv_department, "部门", "department", "小班组和中班组的教研组", "小班组和中班组的教研"},
                {R.id.view_post, R.id.tv_post, "职务", "post", "主班教师兼教研组长一职", "主班教师兼教研组长一"},
                {R.id.view_id_card, R.id.tv_idCard_NO, "身份证号码", "cardNo", "510104199207150021", "510104199207150021"},
                {R.id.view_home_phone, R.id.tv_home_phone, "家庭电话", "homePhone", "020-83330000", "020-83330000"},
                {R.id.view_phone, R.id.tv_phone, "手机号码", "phone", "13800000099", "13800000099"},
                {R.id.tv_introduction, R.id.tv_introduction, "个人简介", "introduction", "简".repeat(230), "简".repeat(200)},
                {R.id.tv_award, R.id.tv_award, "资质奖惩补充", "award", "奖".repeat(230), "奖".repeat(200)},
        };
        // Each entry opens SingleEditActivity with the field's title and current value. Typed text
        // is cut to a per-field limit: the nickname keeps 7 of 9 characters, department and post
        // keep 10 of 11, and introduction and award keep 200 of 230. Phone-type fields keep
        // everything typed.
        for (Object[] f : fields) {
            String before = text(info, (int) f[1]);
            click(info.findViewById((int) f[0]));
            SingleEditActivity edit = this.<SingleEditActivity>open(info).get();
            assertEquals(f[2], text(edit, R.id.tv_base_title));
            EditText box = edit.findViewById(R.id.et_content);
            assertEquals(before, box.getText().toString());
            // Only the nickname pass checks that an empty box is refused with 请填写信息 and leaves the
            // editor open.
            if (f[2].equals("昵称")) {
                type(box, "");
                click(edit.findViewById(R.id.btn_save));
                assertEquals("请填写信息", toast());
                assertFalse(edit.isFinishing());
            }
            boolean phone = f[2].equals("家庭电话") || f[2].equals("手机号码");
            // Only the two phone fields use the phone input type.
            assertEquals(phone, box.getInputType() == InputType.TYPE_CLASS_PHONE);
            type(box, (String) f[4]);
            assertEquals(f[5], box.getText().toString());
            click(edit.findViewById(R.id.btn_save));
            waitUntil("the editor to close", edit::isFinishing);
            assertEquals(f[5], account("20002").get(f[3]));
            // The test relies on pausing and resuming the profile to make it show the value the
            // editor saved.
            profile.pause().resume();
            waitUntil("the profile to show " + f[2], () -> text(info, (int) f[1]).equals(f[5]));
        }
        // After the loop, home's header shows the saved nickname, so the edit reached the open
        // home too.
        assertEquals("小张老师是我的", text(home.get(), R.id.tv_user_name));
    }

    @Test
    public void editsTheHomeAddress() throws Exception {
        ActivityController<UserInfoActivity> profile = profile("13800000002", "zm123456", 2301);
        UserInfoActivity info = profile.get();
        click(info.findViewById(R.id.view_address));
        AddressEditActivity edit = this.<AddressEditActivity>open(info).get();
        assertEquals("家庭地址", text(edit, R.id.tv_base_title));
        // The region line joins the three names with spaces, while the profile's address row later
        // joins them without.
        assertEquals("广东省 广州市 越秀区", text(edit, R.id.tv_province));
        assertEquals("中山五路20号", text(edit, R.id.editText));

        click(edit.findViewById(R.id.tv_province));
        Dialog picker = dialog();
        List<NumberPicker> wheels = wheels(picker);
        // The regions arrive asynchronously; more than one province label means they have loaded.
        waitUntil("the regions", () -> wheels.get(0).getDisplayedValues().length > 1);
        assertEquals("广东省", shown(wheels.get(0)));
        assertEquals("广州市", shown(wheels.get(1)));
        assertEquals("越秀区", shown(wheels.get(2)));
        // Position 5 is a region with no cities, so the city and district wheels fall back to
        // single 无市 and 无区 entries. Province 3 with city 2 then picks a city that has no
        // districts.
        spin(wheels.get(0), 5);
        assertEquals("香港特别行政区", shown(wheels.get(0)));
        assertArrayEquals(new String[]{"无市"}, wheels.get(1).getDisplayedValues());
        assertArrayEquals(new String[]{"无区"}, wheels.get(2).getDisplayedValues());
        spin(wheels.get(0), 3);
        spin(wheels.get(1), 2);
        assertEquals("东莞市", shown(wheels.get(1)));
        assertArrayEquals(new String[]{"无区"}, wheels.get(2).getDisplayedValues());
        click(withText(picker, "确定"));
        assertEquals("广东省 东莞市 无区", text(edit, R.id.tv_province));

        // An empty address line saves nothing.
        type(edit.findViewById(R.id.editText), "");
        click(edit.findViewById(R.id.tv_save));
        // settle is used because no answer should come. The old city code still being stored shows
        // the empty line sent nothing, not even the new region.
        settle();
        assertFalse(edit.isFinishing());
        assertEquals("440100", account("20002").get("cityCode"));

        type(edit.findViewById(R.id.editText), "东城大道1号");
        click(edit.findViewById(R.id.tv_save));
        waitUntil("the editor to close", edit::isFinishing);
        Map<?, ?> saved = account("20002");
        // Choosing 无区 is stored as district code "-1".
        assertEquals("441900", saved.get("cityCode"));
        assertEquals("-1", saved.get("districtCode"));
        assertEquals("东城大道1号", saved.get("address"));
        profile.pause().resume();
        waitUntil("the new address", () -> text(info, R.id.tv_address_detail).equals("东城大道1号"));
        assertEquals("广东省东莞市无区", text(info, R.id.tv_address));
    }

    @Test
    public void picksTheOptions() throws Exception {
        UserInfoActivity info = profile("13800000002", "zm123456", 2301).get();
        // row, shown in, the group's labels, position chosen, stored as, its id
        Object[][] rows = {
                {R.id.view_gender, R.id.tv_gender, new String[]{"男", "女"}, 0, "genderTypeId", 1000},
                {R.id.view_education, R.id.tv_education, new String[]{"高中", "中专", "大专", "本科", "硕士", "博士"}, 5, "educationTypeId", 1705},
                {R.id.view_birth_place, R.id.tv_birth_place, new String[]{"北京", "上海", "广东", "浙江", "江苏", "四川", "湖南", "湖北", "河南", "山东"}, 3, "birthplaceTypeId", 1603},
                {R.id.view_nation, R.id.tv_nation, new String[]{"汉族", "壮族", "回族", "满族", "维吾尔族", "苗族", "彝族", "土家族", "藏族", "蒙古族"}, 5, "nationTypeId", 1405},
                {R.id.view_political, R.id.tv_political, new String[]{"中共党员", "中共预备党员", "共青团员", "群众"}, 0, "politicalTypeId", 1500},
        };
        // For each option the wheel must list the group's labels. After spinning and confirming,
        // the label shows at once, and the saved id is awaited on the server.
        for (Object[] r : rows) {
            click(info.findViewById((int) r[0]));
            Dialog picker = dialog();
            NumberPicker wheel = wheels(picker).get(0);
            assertArrayEquals((String[]) r[2], wheel.getDisplayedValues());
            spin(wheel, (int) r[3]);
            click(withText(picker, "确定"));
            String label = ((String[]) r[2])[(int) r[3]];
            assertEquals(label, text(info, (int) r[1]));
            // The server may hold the id as any Number type, so it is compared through intValue.
            waitUntil("the choice saved", () -> ((Number) r[5]).equals(((Number) account("20002").get(r[4])).intValue()));
        }
        UserInfoActivity again = reopen().get();
        // Political is the last row, so its chosen label appearing means the reopened profile has
        // loaded every saved choice.
        waitUntil("the labels", () -> text(again, R.id.tv_political).equals("中共党员"));
        for (Object[] r : rows) assertEquals(((String[]) r[2])[(int) r[3]], text(again, (int) r[1]));
    }

    @Test
    public void picksTheDates() throws Exception {
        UserInfoActivity info = profile("13800000002", "zm123456", 2301).get();
        Object[][] rows = {
                {R.id.view_birthday, R.id.tv_birthday, "出生日期", "birthday", 1990, 4, 20},
                {R.id.view_join_day, R.id.tv_join_day, "入职时间", "joinday", 2016, 2, 1},
        };
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd");
        for (Object[] r : rows) {
            click(info.findViewById((int) r[0]));
            Dialog picker = dialog();
            withText(picker, (String) r[2]);
            List<NumberPicker> wheels = wheels(picker);
            // The year wheel index is year minus 1900, the month wheel is zero-based and the day
            // wheel index is day minus 1. For 1990, 4, 20 the indexes are 90, 4 and 19, and the
            // expected text is 1990-05-20.
            spin(wheels.get(0), (int) r[4] - 1900);
            spin(wheels.get(1), (int) r[5]);
            spin(wheels.get(2), (int) r[6] - 1);
            click(withText(picker, "确定"));
            String date = String.format("%d-%02d-%02d", (int) r[4], (int) r[5] + 1, (int) r[6]);
            assertEquals(date, text(info, (int) r[1]));
            // The server keeps dates as millisecond timestamps, formatted here in the default time
            // zone for comparison.
            waitUntil("the date saved", () -> date.equals(day.format(new Date(Long.parseLong(String.valueOf(account("20002").get(r[3])))))));
        }
        UserInfoActivity again = reopen().get();
        assertEquals("1990-05-20", text(again, R.id.tv_birthday));
        assertEquals("2016-03-01", text(again, R.id.tv_join_day));
    }
}
