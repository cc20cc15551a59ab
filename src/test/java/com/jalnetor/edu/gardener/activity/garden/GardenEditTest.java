/*
 * Tests the kindergarten edit screen, which is reached from the info screen through a confirm
 * dialog, against the server's kindergarten records. The main test checks the order of validation,
 * moves the district wheel of the region picker, picks a new logo and saves. It then resumes the
 * paused info screen and checks that it shows the saved texts and logo. Two shorter tests cover a
 * logo file broken after picking, which must close the loading dialog and leave the editor open,
 * and a kindergarten with no region, which takes the picker's starting region. wheel finds the
 * n-th NumberPicker in depth-first order through a shared countdown.
 */
package com.jalnetor.edu.gardener.activity.garden;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.jalnetor.edu.gardener.R;
import com.jalnetor.edu.gardener.activity.ManageScreenTest;
import com.jalnetor.edu.gardener.main.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.Map;

/** The principal edits the kindergarten: new logo, region from the picker, texts; the info screen shows them. */
public class GardenEditTest extends ManageScreenTest {

    private Map<String, Object> kindergarten(String id) {
        // findFirst().get() throws when no record has the id, so the id must exist among the
        // records.
        return server.records("kindergartens").stream().filter(k -> id.equals(k.get("kindergartenId"))).findFirst().get();
    }

    private static NumberPicker wheel(View view, int[] left) {
        // left is a one-element array so that the countdown is shared across the recursion, and it
        // drops only when a NumberPicker is met. With {2}, the first two wheels are passed by and
        // the third in depth-first order is returned.
        if (view instanceof NumberPicker && left[0]-- == 0) {
            return (NumberPicker) view;
        }
        // The ViewGroup test sits in the loop condition, so a leaf view ends the loop at once.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            NumberPicker found = wheel(((ViewGroup) view).getChildAt(i), left);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void principalEditsTheKindergarten() throws Exception {
        loginAs("13800000001", "yz123456", 2300);
        // The info screen is built through its controller rather than openTile, so the test can
        // pause and later resume it; tapTile supplies the intent that the tile starts.
        ActivityController<GardenInfoActivity> infoScreen = Robolectric.buildActivity(GardenInfoActivity.class, tapTile(start(MainActivity.class), "幼儿园信息")).setup();
        GardenInfoActivity info = infoScreen.get();
        TextView shownName = info.findViewById(R.id.tv_name);
        waitUntil("the kindergarten", () -> shownName.getText().length() > 0);
        click(info.findViewById(R.id.tv_edit));
        // The left button of the confirm dialog is the one that leads on to the editor.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_left));
        GardenEditActivity edit = next(info);
        // The info screen is paused while the editor works; the resume near the end is what the
        // test relies on to see the saved data.
        infoScreen.pause();

        TextView name = edit.findViewById(R.id.et_name), address = edit.findViewById(R.id.et_address);
        TextView phone = edit.findViewById(R.id.et_phone), area = edit.findViewById(R.id.tv_area);
        assertEquals("阳光幼儿园", name.getText().toString());
        assertEquals("广东省 广州市 天河区", area.getText().toString());

        // The checks come in the code's order, and a refused save sends nothing.
        type(address, "");
        type(name, "");
        click(edit.findViewById(R.id.tv_save));
        // With both fields empty, the address message comes first.
        assertEquals("请填写地址", toast());
        type(address, "天河路200号");
        click(edit.findViewById(R.id.tv_save));
        assertEquals("请填写幼儿园名称", toast());
        // Neither refused save changed the server's record.
        assertEquals("阳光幼儿园", kindergarten("10001").get("kindergartenName"));

        // The region picker opens once the regions have arrived, on the kindergarten's district.
        waitUntil("the region picker", () -> {
            // The click is repeated on every poll until the regions have arrived and the picker
            // shows its third wheel.
            area.performClick();
            // {2} asks for the third wheel in the tree, after two others.
            return ShadowDialog.getLatestDialog().isShowing() && wheel(ShadowDialog.getLatestDialog().getWindow().getDecorView(), new int[]{2}) != null;
        });
        Dialog picker = ShadowDialog.getLatestDialog();
        // A new array is needed for each call, because wheel uses up the countdown.
        NumberPicker districts = wheel(picker.getWindow().getDecorView(), new int[]{2});
        assertEquals("天河区", districts.getDisplayedValues()[districts.getValue()]);
        // Position 3 is set directly; the next assertion shows that it is 白云区 in the region list.
        districts.setValue(3);
        click(find(picker.getWindow().getDecorView(), "确定"));
        // The editor's area text joins province, city and district with spaces.
        assertEquals("广东省 广州市 白云区", area.getText().toString());

        click(edit.findViewById(R.id.img_logo));
        // The logo tap starts the picker for a result, and pickImage takes that request and
        // answers it.
        pickImage(edit, Color.RED, "确定(1)");
        type(name, "阳光实验幼儿园");
        type(phone, "020-38889999");
        click(edit.findViewById(R.id.tv_save));
        // The editor finishes only after the save succeeds, so waiting on isFinishing covers the
        // server round trip.
        waitUntil("the save", edit::isFinishing);

        Map<String, Object> saved = kindergarten("10001");
        assertEquals("阳光实验幼儿园", saved.get("kindergartenName"));
        assertEquals("020-38889999", saved.get("phone"));
        assertEquals("天河路200号", saved.get("address"));
        // The saved district code follows the picked district, not the one shown before.
        assertEquals("440111", saved.get("districtCode"));
        assertEquals("白云区", saved.get("districtName"));
        String logo = (String) saved.get("logoUrl");
        // The assertion's message is the URL itself, so a failure shows it; the stored file must
        // also be non-empty.
        assertTrue(logo, logo.contains("/files/kindergarten/"));
        assertTrue(server.file(logo).length > 0);

        infoScreen.resume();
        waitUntil("the new name", () -> "阳光实验幼儿园".equals(shownName.getText().toString()));
        assertEquals("020-38889999", ((TextView) info.findViewById(R.id.tv_phone)).getText().toString());
        // The info screen joins region names and address without spaces, unlike the editor's area
        // text.
        assertEquals("广东省广州市白云区天河路200号", ((TextView) info.findViewById(R.id.tv_address)).getText().toString());
        // The logo is compared by its centre colour with a tolerance, not byte for byte.
        waitForPicture(info.findViewById(R.id.img_logo), Color.RED);
    }

    /** Logs in as the principal and confirms editing on the info screen opened from home. */
    private GardenEditActivity openEditor(String phone, String password) throws Exception {
        loginAs(phone, password, 2300);
        GardenInfoActivity info = openTile(start(MainActivity.class), "幼儿园信息");
        waitUntil("the kindergarten", () -> text(info, R.id.tv_name).length() > 0);
        click(info.findViewById(R.id.tv_edit));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_left));
        return next(info);
    }

    @Test
    public void aDamagedLogoFailsTheSaveAndClosesTheLoadingDialog() throws Exception {
        GardenEditActivity edit = openEditor("13800000001", "yz123456");
        click(edit.findViewById(R.id.img_logo));
        pickImage(edit, Color.RED, "确定(1)");
        File picked = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "picked.png");
        // picked.png is overwritten after it was chosen, so at save time the editor reads bytes
        // that are not an image.
        Files.write(picked.toPath(), "not a picture".getBytes("UTF-8"));
        click(edit.findViewById(R.id.tv_save));
        // Even though the save fails, the loading dialog must close and the editor must stay open.
        waitForLoadingClosed();
        assertFalse(edit.isFinishing());
    }

    @Test
    public void aKindergartenWithNoRegionYetTakesOneFromThePicker() throws Exception {
        GardenEditActivity edit = openEditor("13800000005", "ch123456");
        TextView area = edit.findViewById(R.id.tv_area);
        waitUntil("the region picker", () -> {
            area.performClick();
            return ShadowDialog.getLatestDialog().isShowing() && wheel(ShadowDialog.getLatestDialog().getWindow().getDecorView(), new int[]{2}) != null;
        });
        NumberPicker districts = wheel(ShadowDialog.getLatestDialog().getWindow().getDecorView(), new int[]{2});
        // With no stored region, the district wheel starts on 东城区.
        assertEquals("东城区", districts.getDisplayedValues()[districts.getValue()]);
        click(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
        assertEquals("北京市 北京市 东城区", area.getText().toString());
        click(edit.findViewById(R.id.tv_save));
        waitUntil("the save", edit::isFinishing);
        // Confirming the picker and saving stores the picked city code in this kindergarten's
        // record.
        assertEquals("110100", kindergarten("10002").get("cityCode"));
    }
}
