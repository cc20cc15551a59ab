/*
 * Tests of home, reached through the launcher with a stored login. ChooseIdentityActivity finishes
 * at once and starts MainActivity, and the tests then check the title bar, the user's name and
 * avatar, and each role's module grid. tiles taps every tile and checks the screen it starts, in
 * order. The teacher test also checks that the startup version check shows nothing when the
 * version is current.
 */
package com.jalnetor.edu.gardener.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalnetor.edu.gardener.R;
import com.jalnetor.edu.gardener.ScreenTest;
import com.jalnetor.edu.gardener.activity.ScanActivity;
import com.jalnetor.edu.gardener.activity.bonus.BonusActivity;
import com.jalnetor.edu.gardener.activity.classes.ClassListActivity;
import com.jalnetor.edu.gardener.activity.device.DeviceManageActivity;
import com.jalnetor.edu.gardener.activity.garden.GardenInfoActivity;
import com.jalnetor.edu.gardener.activity.login.ChooseIdentityActivity;
import com.jalnetor.edu.gardener.activity.message.MessageActivity;
import com.jalnetor.edu.gardener.activity.setting.SettingActivity;
import com.jalnetor.edu.gardener.activity.teacher.TeacherManageActivity;
import com.jalnetor.edu.gardener.activity.video.VideoListActivity;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Home, opened from the launcher with a stored login: header, module grid per role, updates. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HomeTest extends ScreenTest {

    /** The launcher forwards a stored login to home. */
    private MainActivity home(String phone, String password, int identity) throws Exception {
        // The identity code decides which grid appears: 2300 gives the principal's tiles and 2301
        // a teacher's tiles.
        loginAs(phone, password, identity);
        ChooseIdentityActivity chooser = start(ChooseIdentityActivity.class);
        // With a stored login the chooser finishes itself instead of showing a choice.
        assertEquals(true, chooser.isFinishing());
        // The next started activity is returned as the home screen.
        return next(chooser);
    }

    /** Tile titles in grid order; tapping each must open the given screen. */
    private List<String> tiles(MainActivity main, Class<?>... screens) {
        // Only laid-out children are read. The screens must come in the same order and number as
        // the tiles, because a tile beyond the array throws.
        RecyclerView grid = main.findViewById(R.id.rv_module);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < grid.getChildCount(); i++) {
            titles.add(((TextView) grid.getChildAt(i).findViewById(R.id.tv_name)).getText().toString());
            click(grid.getChildAt(i));
            // getNextStartedActivity consumes the intent, so each tap is checked against only its
            // own launch.
            Intent opened = shadowOf(main).getNextStartedActivity();
            // The tile's title is the failure message, so a wrong target names the tile.
            assertEquals(titles.get(i), screens[i].getName(), opened.getComponent().getClassName());
        }
        return titles;
    }

    @Test
    public void principalHome() throws Exception {
        MainActivity main = home("13800000001", "yz123456", 2300);
        assertEquals("小秘e学-园长端", text(main, R.id.tv_base_title));
        assertEquals("李园长", text(main, R.id.tv_user_name));
        ImageView avatar = main.findViewById(R.id.img_avatar);
        // The avatar loads asynchronously through the image loader, so it is polled until it is a
        // bitmap whose top-left pixel has the expected colour.
        waitUntil("the avatar", () -> {
            Drawable d = avatar.getDrawable();
            return d instanceof BitmapDrawable && ((BitmapDrawable) d).getBitmap().getPixel(0, 0) == 0xFFE57373;
        });
        // The principal's grid has eight tiles in this order.
        assertEquals(Arrays.asList("班级管理", "教师管理", "设备管理", "消息发布", "幼儿园信息", "奖励金管理", "扫一扫", "设置"),
                tiles(main, ClassListActivity.class, TeacherManageActivity.class, DeviceManageActivity.class,
                        MessageActivity.class, GardenInfoActivity.class, BonusActivity.class, ScanActivity.class,
                        SettingActivity.class));
    }

    @Test
    public void teacherHomes() throws Exception {
        MainActivity zhang = home("13800000002", "zm123456", 2301);
        assertEquals("小秘e学-教师端", text(zhang, R.id.tv_base_title));
        assertEquals(Arrays.asList("班级管理", "班级录像", "消息", "奖励金", "设置"), tiles(zhang, ClassListActivity.class,
                VideoListActivity.class, MessageActivity.class, BonusActivity.class, SettingActivity.class));
        // The second teacher has the same identity code but no 奖励金 tile, so the grid also depends
        // on the account and not only on the role.
        MainActivity wang = home("13800000003", "wj123456", 2301);
        assertEquals("王老师", text(wang, R.id.tv_user_name));
        assertEquals(Arrays.asList("班级管理", "班级录像", "消息", "设置"), tiles(wang, ClassListActivity.class,
                VideoListActivity.class, MessageActivity.class, SettingActivity.class));
        // Nothing is shown when the version is current, unlike the manual check in settings, which
        // toasts.
        assertNull("the version is current: the check stays silent", ShadowDialog.getLatestDialog());
        assertNull(toast());
    }
}
