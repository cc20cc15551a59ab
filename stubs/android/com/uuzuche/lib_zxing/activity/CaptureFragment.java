package com.uuzuche.lib_zxing.activity;

import android.graphics.Bitmap;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;

import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.Result;
import com.uuzuche.lib_zxing.decoding.FrameDecoder;

import java.io.IOException;
import java.util.List;

/**
 * Stand-in for android-zxingLibrary (com.uuzuche.lib_zxing, not served by the registry): a scanning
 * screen part. Shows the layout given by {@link CodeUtils#setFragmentArgs} (a SurfaceView
 * preview_view under a ViewfinderView viewfinder_view; the ids are looked up in the app's
 * resources). While resumed it holds the back camera (android.hardware.Camera) and previews it on
 * the SurfaceView; preview frames are taken one at a time and decoded on a background thread by
 * {@link FrameDecoder}. A frame with no code asks for the next one; a read code goes to the
 * {@link CodeUtils.AnalyzeCallback} on the main thread and scanning stops until the handler from
 * {@link #getHandler()} receives a message whose what is the id restart_preview.
 */
public class CaptureFragment extends Fragment implements SurfaceHolder.Callback {

    private static final String TAG = "CaptureFragment";
    private static final int DECODE_SUCCEEDED = 1;
    private static final int DECODE_FAILED = 2;

    /** The open camera, read by {@link CodeUtils#isLightEnable}; null while none is open. */
    static Camera camera;

    private CodeUtils.AnalyzeCallback analyzeCallback;
    private Handler handler;
    private HandlerThread decodeThread;
    private Handler decodeHandler;
    private SurfaceHolder surfaceHolder;
    private boolean hasSurface;
    private boolean scanning;
    private int frameWidth;
    private int frameHeight;

    public void setAnalyzeCallback(CodeUtils.AnalyzeCallback analyzeCallback) {
        this.analyzeCallback = analyzeCallback;
    }

    /**
     * The main-thread handler of the scan: a message whose what is R.id.restart_preview starts
     * decoding frames again.
     */
    public Handler getHandler() {
        return handler;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final int restartPreview = appId("restart_preview");
        handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == restartPreview) {
                    scanning = true;
                    requestFrame();
                } else if (msg.what == DECODE_SUCCEEDED) {
                    Object[] decoded = (Object[]) msg.obj;
                    handleDecode((Result) decoded[0], (Bitmap) decoded[1]);
                } else if (msg.what == DECODE_FAILED) {
                    requestFrame();
                }
            }
        };
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getArguments().getInt(CodeUtils.LAYOUT_ID), container, false);
        SurfaceView surfaceView = view.findViewById(appId("preview_view"));
        surfaceHolder = surfaceView.getHolder();
        surfaceHolder.addCallback(this);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        openCamera();
    }

    @Override
    public void onPause() {
        closeCamera();
        super.onPause();
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        hasSurface = true;
        if (camera != null) {
            // Allowed once after startPreview when no surface was set before it.
            showPreviewOn(holder);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        hasSurface = false;
    }

    private void openCamera() {
        try {
            camera = Camera.open();
        } catch (RuntimeException e) {
            Log.w(TAG, "camera not available", e);
            camera = null;
        }
        if (camera == null) {
            return;
        }
        Camera.Parameters parameters = camera.getParameters();
        Camera.Size size = previewSize(parameters.getSupportedPreviewSizes());
        if (size != null) {
            parameters.setPreviewSize(size.width, size.height);
        }
        List<String> focusModes = parameters.getSupportedFocusModes();
        if (focusModes != null && focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
            parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
        }
        camera.setParameters(parameters);
        Camera.Size chosen = camera.getParameters().getPreviewSize();
        frameWidth = chosen.width;
        frameHeight = chosen.height;
        // The app is portrait; the back camera's sensor is landscape.
        camera.setDisplayOrientation(90);
        if (hasSurface) {
            showPreviewOn(surfaceHolder);
        }
        decodeThread = new HandlerThread("decode");
        decodeThread.start();
        decodeHandler = new Handler(decodeThread.getLooper());
        camera.startPreview();
        scanning = true;
        requestFrame();
    }

    private void closeCamera() {
        scanning = false;
        handler.removeMessages(DECODE_SUCCEEDED);
        handler.removeMessages(DECODE_FAILED);
        if (camera != null) {
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
        if (decodeThread != null) {
            decodeThread.quit();
            decodeThread = null;
            decodeHandler = null;
        }
    }

    private static void showPreviewOn(SurfaceHolder holder) {
        try {
            camera.setPreviewDisplay(holder);
        } catch (IOException e) {
            Log.w(TAG, "cannot preview", e);
        }
    }

    /** The supported size nearest to the screen's pixel count (sizes are landscape). */
    private Camera.Size previewSize(List<Camera.Size> sizes) {
        if (sizes == null || sizes.isEmpty()) {
            return null;
        }
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        long screen = (long) metrics.widthPixels * metrics.heightPixels;
        Camera.Size best = sizes.get(0);
        for (Camera.Size size : sizes) {
            if (Math.abs((long) size.width * size.height - screen) < Math.abs((long) best.width * best.height - screen)) {
                best = size;
            }
        }
        return best;
    }

    /** Asks the camera for its next preview frame, which goes to the decode thread. */
    private void requestFrame() {
        if (camera == null || !scanning) {
            return;
        }
        final Handler decoder = decodeHandler;
        final Handler main = handler;
        final int width = frameWidth;
        final int height = frameHeight;
        camera.setOneShotPreviewCallback(new Camera.PreviewCallback() {
            @Override
            public void onPreviewFrame(final byte[] data, Camera cam) {
                decoder.post(new Runnable() {
                    @Override
                    public void run() {
                        // The whole frame goes to the decoder as the sensor gives it, in
                        // landscape. The library's fragment instead turns the frame upright and
                        // reads only the part under the viewfinder square.
                        Result result = FrameDecoder.decode(data, width, height);
                        if (result == null) {
                            main.sendEmptyMessage(DECODE_FAILED);
                        } else {
                            Bitmap picture = greyPicture(FrameDecoder.luminance(data, width, height));
                            main.obtainMessage(DECODE_SUCCEEDED, new Object[]{result, picture}).sendToTarget();
                        }
                    }
                });
            }
        });
    }

    private void handleDecode(Result result, Bitmap picture) {
        if (!scanning) {
            return;
        }
        // No beep or vibration follows a read code in this stub, unlike the library's fragment,
        // which plays both before calling the callback.
        scanning = false;
        if (analyzeCallback == null) {
            return;
        }
        String text = result.getText();
        if (text == null || text.isEmpty()) {
            analyzeCallback.onAnalyzeFailed();
        } else {
            analyzeCallback.onAnalyzeSuccess(picture, text);
        }
    }

    /** Half-size grey picture of the frame. */
    private static Bitmap greyPicture(PlanarYUVLuminanceSource source) {
        int[] pixels = source.renderThumbnail();
        return Bitmap.createBitmap(pixels, source.getThumbnailWidth(), source.getThumbnailHeight(), Bitmap.Config.ARGB_8888);
    }

    private int appId(String name) {
        return getResources().getIdentifier(name, "id", requireContext().getPackageName());
    }
}
