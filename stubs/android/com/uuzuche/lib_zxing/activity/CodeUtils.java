package com.uuzuche.lib_zxing.activity;

import android.graphics.Bitmap;
import android.hardware.Camera;
import android.os.Bundle;

import java.util.List;

/**
 * Stand-in for android-zxingLibrary (com.uuzuche.lib_zxing, not served by the registry): helpers
 * around {@link CaptureFragment}.
 */
public class CodeUtils {

    /** Fragment argument: the layout the CaptureFragment shows. */
    public static final String LAYOUT_ID = "layout_id";

    private CodeUtils() {
    }

    /**
     * Receives what the CaptureFragment read: the text and a grey picture of the frame, or a
     * failure when the code held no text.
     */
    public interface AnalyzeCallback {
        void onAnalyzeSuccess(Bitmap mBitmap, String result);

        void onAnalyzeFailed();
    }

    /**
     * Makes the fragment show the given layout, which must hold a SurfaceView with the id
     * preview_view and a ViewfinderView with the id viewfinder_view.
     */
    public static void setFragmentArgs(CaptureFragment captureFragment, int layoutId) {
        Bundle bundle = new Bundle();
        bundle.putInt(LAYOUT_ID, layoutId);
        captureFragment.setArguments(bundle);
    }

    /**
     * Turns the torch of the open scanning camera on or off; does nothing while no camera is open
     * or when it has no torch.
     */
    public static void isLightEnable(boolean isEnable) {
        Camera camera = CaptureFragment.camera;
        if (camera == null) {
            return;
        }
        // Unlike the library, which sets the flash mode without checking, this stub skips a mode
        // that the camera does not list among its supported flash modes.
        Camera.Parameters parameters = camera.getParameters();
        String mode = isEnable ? Camera.Parameters.FLASH_MODE_TORCH : Camera.Parameters.FLASH_MODE_OFF;
        List<String> modes = parameters.getSupportedFlashModes();
        if (modes != null && modes.contains(mode)) {
            parameters.setFlashMode(mode);
            camera.setParameters(parameters);
        }
    }
}
