/*
 * Drives the device management and scan screens as the principal against the server's device
 * records. It covers listing and renaming devices, binding and unbinding through scanned codes,
 * and the refusals of an empty name, an unreadable or unknown code, and a device already bound. A
 * scanned code is made by encoding text as a QR bit matrix, painting it into an NV21 frame of the
 * camera's preview size, and handing that frame to the preview callback of the camera held by
 * CaptureFragment, which is read by reflection. Results are checked both on screen and in the
 * records that device reads.
 */
package com.jalnetor.edu.gardener.activity.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.hardware.Camera;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.jalnetor.edu.gardener.R;
import com.jalnetor.edu.gardener.ScreenTest;
import com.jalnetor.edu.gardener.activity.ScanActivity;
import com.jalnetor.edu.gardener.main.MainActivity;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.uuzuche.lib_zxing.activity.CaptureFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;

/**
 * 设备管理 and 扫一扫 from the principal's home grid: the device grid and renaming a device; scanning a
 * device's QR code to bind it and to unbind it. The QR codes reach the scanner as camera preview frames.
 */
public class DeviceManageTest extends ScreenTest {

    /** Logs in as the principal and opens the home tile with the given title. */
    private <A extends Activity> A openFromHome(String tile) throws Exception {
        // Every test works as the same principal, whose kindergarten id the bind test expects in
        // the bound record.
        loginAs("13800000001", "yz123456", 2300);
        return openTile(start(MainActivity.class), tile);
    }

    /** The server's record of the device with the MAC. */
    private Map<String, Object> device(String mac) {
        // This is a linear search that returns null when no record has the MAC, so callers that
        // chain get() require the device to exist.
        for (Map<String, Object> d : server.records("devices")) {
            if (mac.equals(d.get("deviceMac"))) return d;
        }
        return null;
    }

    /** The grid cell that shows the text, or null. */
    private static View cell(RecyclerView grid, String text) {
        // The grid is laid out exactly at 1080 by 4000, so every cell of a short grid gets a child
        // view; a cell below that height is not found.
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1080, 4000);
        for (int i = 0; i < grid.getChildCount(); i++) {
            ArrayList<View> found = new ArrayList<>();
            // FIND_VIEWS_WITH_TEXT matches case-insensitively on contained text, so a text that is
            // part of a longer label also matches.
            grid.getChildAt(i).findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
            for (View v : found) {
                // Only a visible match counts, so a cell that keeps the text in a hidden view is
                // skipped.
                if (v.getVisibility() == View.VISIBLE) return grid.getChildAt(i);
            }
        }
        return null;
    }

    /** The camera that the open scanner holds (the lib-zxing stand-in keeps it in CaptureFragment.camera). */
    private static Camera camera() throws Exception {
        // The field is read with a null receiver, so it must be static. Before the scanner opens a
        // camera it holds null, and showQr would then fail on getParameters.
        Field held = CaptureFragment.class.getDeclaredField("camera");
        held.setAccessible(true);
        return (Camera) held.get(null);
    }

    /** Shows the camera a preview frame (NV21) holding the text as a QR code, encoded with zxing core. */
    private static void showQr(String text) throws Exception {
        Camera camera = camera();
        Camera.Size size = camera.getParameters().getPreviewSize();
        // For example, with a 640 by 480 preview: side = 480*3/4 = 360, left = (640-360)/2 = 140
        // and top = (480-360)/2 = 60, so the code sits centred with a margin on every side.
        int side = Math.min(size.width, size.height) * 3 / 4;
        int left = (size.width - side) / 2;
        int top = (size.height - side) / 2;
        BitMatrix qr = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, side, side);
        // NV21 holds a full-size luma plane followed by interleaved chroma at quarter resolution,
        // hence width*height*3/2 bytes, which is 460800 for 640 by 480. The loop overwrites only
        // the luma plane, so every chroma byte keeps the fill value.
        byte[] frame = new byte[size.width * size.height * 3 / 2];
        Arrays.fill(frame, (byte) 128);
        for (int y = 0; y < size.height; y++) {
            for (int x = 0; x < size.width; x++) {
                // Pixels outside the centred square stay light and form the margin around the
                // code. Inside the square, qr.get is given coordinates relative to the square's
                // corner.
                boolean dark = x >= left && x < left + side && y >= top && y < top + side && qr.get(x - left, y - top);
                frame[y * size.width + x] = (byte) (dark ? 16 : 235);
            }
        }
        // Delivering the frame is what starts a read, so the tests wait for its outcome rather
        // than asserting at once.
        shadowOf(camera).invokePreviewCallback(frame);
    }

    /** Waits for the ok dialog that follows {@code before} and returns its message. */
    private String confirmation(Dialog before) {
        // The wait compares identity with the dialog that was showing, so any newer dialog ends
        // it; the assertion then requires that the earlier dialog has closed.
        waitUntil("the confirmation", () -> ShadowDialog.getLatestDialog() != before);
        Dialog ok = ShadowDialog.getLatestDialog();
        assertTrue(ok.isShowing() && !before.isShowing());
        return text(ok, R.id.tv_content);
    }

    @Test
    public void gridListsTheDevicesAndRenamesOne() throws Exception {
        DeviceManageActivity screen = openFromHome("设备管理");
        RecyclerView grid = screen.findViewById(R.id.rv_device);
        // Three items: the two listed devices and the add tile, which is the last child.
        waitUntil("the device list", () -> grid.getAdapter().getItemCount() == 3);
        assertTrue(cell(grid, "A4:5E:60:1B:20:01") != null);
        // The last cell is the add tile; it opens the scanner.
        View add = grid.getChildAt(2);
        assertEquals(View.VISIBLE, add.findViewById(R.id.img_add).getVisibility());
        click(add);
        // started returns the class name of the next started activity, so the test stays on this
        // screen and can go on to the edit dialog.
        assertEquals(ScanActivity.class.getName(), started(screen));

        // The edit button is taken from the cell that shows the name, so the dialog belongs to
        // that device.
        click(cell(grid, "操场摄像头").findViewById(R.id.img_edit));
        Dialog edit = ShadowDialog.getLatestDialog();
        EditText name = edit.findViewById(R.id.et_device_name);
        assertEquals("操场摄像头", name.getText().toString());
        assertEquals("A4:5E:60:1B:20:02", text(edit, R.id.tv_mac));
        type(name, "大门摄像头");
        click(edit.findViewById(R.id.tv_right));

        assertEquals("修改成功", confirmation(edit));
        // The server record changes before the grid does, which is why the grid is waited for
        // next.
        assertEquals("大门摄像头", device("A4:5E:60:1B:20:02").get("deviceName"));
        waitUntil("the renamed device in the grid", () -> cell(grid, "大门摄像头") != null);
        // The old name must be gone from every visible cell, so the renamed device replaced it
        // rather than being added beside it.
        assertEquals(null, cell(grid, "操场摄像头"));
    }

    @Test
    public void scanBindsADeviceThenUnbindsIt() throws Exception {
        ScanActivity scan = openFromHome("扫一扫");
        assertEquals(0, ((ColorDrawable) scan.findViewById(R.id.include_title_root).getBackground()).getColor());
        assertTrue(scan.getSupportFragmentManager().findFragmentById(R.id.fl_my_container) instanceof CaptureFragment);
        click(scan.findViewById(R.id.btn_flashlight));
        // flashlightOn is static and is read right after each click, so each tap flips it without
        // waiting.
        assertTrue(ScanActivity.flashlightOn);
        click(scan.findViewById(R.id.btn_flashlight));
        assertFalse(ScanActivity.flashlightOn);

        String mac = "A4:5E:60:1B:20:03";
        // The text binding_ followed by the MAC leads to the device screen with a bind dialog that
        // shows that MAC.
        showQr("binding_" + mac);
        waitUntil("the device screen", () -> started(scan) != null);
        DeviceManageActivity bindScreen = next(scan);
        // The scanner finishes after handing over, so a second scan needs a new scanner from the
        // add tile.
        assertTrue(scan.isFinishing());
        Dialog bind = ShadowDialog.getLatestDialog();
        assertEquals(mac, text(bind, R.id.tv_mac));
        type(bind.findViewById(R.id.et_device_name), "午睡室摄像头");
        click(bind.findViewById(R.id.tv_right));
        assertEquals("添加成功", confirmation(bind));
        // The bound record takes the principal's kindergarten id as well as the typed name.
        assertEquals("10001", device(mac).get("kindergartenId"));
        assertEquals("午睡室摄像头", device(mac).get("deviceName"));
        RecyclerView grid = bindScreen.findViewById(R.id.rv_device);
        waitUntil("the new device in the grid", () -> cell(grid, "午睡室摄像头") != null);

        // The add tile opens the scanner again; the device's unbind code removes it.
        click(grid.getChildAt(grid.getChildCount() - 1));
        ScanActivity again = next(bindScreen);
        // The text unbind_ followed by the MAC opens an unbind dialog that shows the stored name.
        showQr("unbind_" + mac);
        waitUntil("the device screen", () -> started(again) != null);
        DeviceManageActivity unbindScreen = next(again);
        Dialog unbind = ShadowDialog.getLatestDialog();
        assertEquals("午睡室摄像头", text(unbind, R.id.tv_name));
        assertEquals(mac, text(unbind, R.id.tv_mac));
        // Unbinding is on the left button, whereas rename and bind confirm on the right.
        click(unbind.findViewById(R.id.tv_left));
        assertEquals("解绑成功", confirmation(unbind));
        // The record stays after unbinding with only its kindergarten id changed, so device(mac)
        // still finds it.
        assertEquals("", device(mac).get("kindergartenId"));
        RecyclerView after = unbindScreen.findViewById(R.id.rv_device);
        // Back to three items: the two earlier devices and the add tile.
        waitUntil("the device gone from the grid", () -> after.getAdapter().getItemCount() == 3);
        assertEquals(null, cell(after, "午睡室摄像头"));
    }

    @Test
    public void emptyNamesUnreadCodesAndBoundDevicesAreRefused() throws Exception {
        DeviceManageActivity screen = openFromHome("设备管理");
        RecyclerView grid = screen.findViewById(R.id.rv_device);
        waitUntil("the device list", () -> grid.getAdapter().getItemCount() == 3);
        click(cell(grid, "操场摄像头").findViewById(R.id.img_edit));
        Dialog edit = ShadowDialog.getLatestDialog();
        // An empty name is refused before anything is sent: a toast appears, the dialog stays open
        // and the server's name is unchanged.
        type(edit.findViewById(R.id.et_device_name), "");
        click(edit.findViewById(R.id.tv_right));
        assertEquals("请输入设备名称", toast());
        assertTrue(edit.isShowing());
        assertEquals("操场摄像头", device("A4:5E:60:1B:20:02").get("deviceName"));

        // A text that is no device code, then an unknown device: the scanner reads again after 2 s.
        click(grid.getChildAt(2));
        ScanActivity scan = next(screen);
        CaptureFragment capture = (CaptureFragment) scan.getSupportFragmentManager().findFragmentById(R.id.fl_my_container);
        for (String code : new String[]{"hello", "unbind_00:11:22:33:44:55"}) {
            showQr(code);
            // A pending restart_preview message on the capture handler marks a refused read, and
            // no activity has been started meanwhile.
            waitUntil("a restart for " + code, () -> capture.getHandler().hasMessages(R.id.restart_preview));
            assertEquals(null, started(scan));
            // Advancing the main looper by 2 seconds delivers the restart, so the scanner takes
            // the next frame.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        }
        // Only the latest toast is checked, which is the one for the unknown MAC.
        assertEquals("未找到该设备", toast());

        // A device already bound elsewhere.
        showQr("binding_A4:5E:60:1B:20:01");
        waitUntil("the device screen", () -> started(scan) != null);
        next(scan);
        Dialog bind = ShadowDialog.getLatestDialog();
        // Confirming before typing gives the empty-name toast here too, so the name check runs
        // before the server's refusal can appear.
        click(bind.findViewById(R.id.tv_right));
        assertEquals("请输入设备名称", toast());
        type(bind.findViewById(R.id.et_device_name), "新摄像头");
        click(bind.findViewById(R.id.tv_right));
        // The refusal depends on the server, so the test waits for it; the dialog stays open and
        // the bound record keeps its name.
        waitUntil("the refusal", () -> "该设备已被绑定".equals(toast()));
        assertTrue(bind.isShowing());
        assertEquals("小一班教室摄像头", device("A4:5E:60:1B:20:01").get("deviceName"));
    }
}
