package com.uuzuche.lib_zxing.decoding;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

/**
 * Stand-in for android-zxingLibrary (com.uuzuche.lib_zxing, not served by the registry): reads a
 * barcode from one camera preview frame with zxing core. Plain code with no camera in it, so that a
 * frame from anywhere can be fed to it.
 */
public final class FrameDecoder {

    private FrameDecoder() {
    }

    /**
     * Decodes a frame in the camera's NV21 format (the luminance plane of width * height bytes
     * first; the colour bytes after it are not read). Returns null when no code is found.
     */
    public static Result decode(byte[] nv21, int width, int height) {
        PlanarYUVLuminanceSource source = luminance(nv21, width, height);
        MultiFormatReader reader = new MultiFormatReader();
        try {
            return reader.decode(new BinaryBitmap(new HybridBinarizer(source)));
        } catch (ReaderException e) {
            return null;
        } finally {
            reader.reset();
        }
    }

    /** The frame's luminance plane as zxing reads it. */
    public static PlanarYUVLuminanceSource luminance(byte[] nv21, int width, int height) {
        return new PlanarYUVLuminanceSource(nv21, width, height, 0, 0, width, height, false);
    }
}
