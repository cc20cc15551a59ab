package com.uuzuche.lib_zxing.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.hardware.Camera;
import android.os.Looper;
import android.os.Message;
import android.support.v4.app.FragmentActivity;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.jalnetor.edu.gardener.R;
import com.uuzuche.lib_zxing.decoding.FrameDecoder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

/** The lib_zxing stand-in reads real QR codes from camera frames. */
@RunWith(RobolectricTestRunner.class)
public class CaptureFragmentTest {

    /** An NV21 frame of the given size showing the text as a QR code in its middle. */
    static byte[] frameWithQr(String text, int width, int height) throws Exception {
        int side = Math.min(width, height) * 3 / 4;
        BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, side, side);
        byte[] frame = new byte[width * height * 3 / 2];
        int left = (width - side) / 2;
        int top = (height - side) / 2;
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                boolean dark = x >= left && x < left + side && y >= top && y < top + side
                        && matrix.get(x - left, y - top);
                frame[y * width + x] = (byte) (dark ? 16 : 235);
            }
        }
        for (int i = width * height; i < frame.length; i++) {
            frame[i] = (byte) 128;
        }
        return frame;
    }

    @Test
    public void decoderReadsAQrCodeFromAnNv21Frame() throws Exception {
        assertEquals("binding_AA:BB:CC:DD:EE:FF",
                FrameDecoder.decode(frameWithQr("binding_AA:BB:CC:DD:EE:FF", 640, 480), 640, 480).getText());
    }

    @Test
    public void decoderFindsNothingInABlankFrame() {
        byte[] blank = new byte[640 * 480 * 3 / 2];
        java.util.Arrays.fill(blank, (byte) 200);
        assertNull(FrameDecoder.decode(blank, 640, 480));
    }

    @Test
    public void framesFromTheCameraReachTheCallbackUntilRestarted() throws Exception {
        final List<String> results = new ArrayList<>();
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        CaptureFragment fragment = new CaptureFragment();
        CodeUtils.setFragmentArgs(fragment, R.layout.my_camera);
        fragment.setAnalyzeCallback(new CodeUtils.AnalyzeCallback() {
            @Override
            public void onAnalyzeSuccess(Bitmap mBitmap, String result) {
                assertNotNull(mBitmap);
                results.add(result);
            }

            @Override
            public void onAnalyzeFailed() {
                results.add(null);
            }
        });
        controller.get().getSupportFragmentManager().beginTransaction()
                .replace(android.R.id.content, fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();

        Camera camera = CaptureFragment.camera;
        assertNotNull("camera opened on resume", camera);
        Camera.Size size = camera.getParameters().getPreviewSize();
        byte[] frame = frameWithQr("unbind_12:34", size.width, size.height);

        shadowOf(camera).invokePreviewCallback(frame);
        awaitResults(results, 1);
        assertEquals("unbind_12:34", results.get(0));

        // After a read, frames are not decoded until restart_preview arrives.
        shadowOf(camera).invokePreviewCallback(frame);
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, results.size());

        Message restart = Message.obtain();
        restart.what = R.id.restart_preview;
        fragment.getHandler().sendMessage(restart);
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(camera).invokePreviewCallback(frame);
        awaitResults(results, 2);
        assertEquals("unbind_12:34", results.get(1));

        controller.pause().stop().destroy();
        assertNull("camera released on pause", CaptureFragment.camera);
    }

    /** Lets the decode thread work and the main looper deliver, up to 10 s. */
    private static void awaitResults(List<String> results, int count) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (results.size() < count && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(count, results.size());
    }
}
