/*
 * Copies a video file unchanged on a background thread and delivers the outcome to a callback
 * through a Handler on the main looper, so callback code can update views. compressVideo owns the
 * threading and reporting, copy does the stream work, and nothing is shared between calls.
 */
package com.jalnetor.edu.gardener.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.jalnetor.edu.gardener.utils.callback.CompressCallback;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Plain stand-in for the video compressor: no package served here re-encodes video, so this
 * hands the video back as it is. It copies the input unchanged to outputPath and reports through
 * the same callbacks a compressor would: onSuccess or onFailure, then onFinish, on the main thread.
 */
public class VideoCompressor {

    /**
     * Copies inputPath to outputPath on a worker thread. onSuccess gets outputPath, onFailure the
     * error text; onFinish follows either. The input file is left in place.
     */
    public static void compressVideo(Context context, final String inputPath, final String outputPath,
                                     final CompressCallback callback) {
        // Created on the calling thread but bound to the main looper, so posting works whichever
        // thread calls compressVideo.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                String error = null;
                try {
                    copy(new File(inputPath), new File(outputPath));
                } catch (Exception e) {
                    // Any exception, such as a missing input or an unwritable output folder,
                    // becomes its toString text: class name plus message.
                    error = e.toString();
                }
                // Effectively final copy so the posted Runnable can read it.
                final String failure = error;
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (failure == null) {
                            callback.onSuccess(outputPath);
                        } else {
                            callback.onFailure(failure);
                        }
                        callback.onFinish();
                    }
                });
            }
        }).start();
    }

    private static void copy(File from, File to) throws Exception {
        InputStream in = new FileInputStream(from);
        try {
            // FileOutputStream creates or truncates outputPath; if it fails to open, the outer
            // finally still closes the input. A partly written output is kept after a failure.
            OutputStream out = new FileOutputStream(to);
            try {
                byte[] buffer = new byte[64 * 1024];
                int n;
                while ((n = in.read(buffer)) > 0) {
                    out.write(buffer, 0, n);
                }
            } finally {
                out.close();
            }
        } finally {
            in.close();
        }
    }
}
