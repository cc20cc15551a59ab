package com.jalnetor.edu.gardener.utils.callback;

/**
 * Progress of VideoTrimmer.trimVideo.
 */
public interface TrimCallback {

    /** Called first, on the calling thread, before any work. */
    void onStartTrim();

    /** The trimmed copy is written; outputPath is its absolute path. Called on the main thread. */
    void onTrimFinished(String outputPath);

    /** Trimming failed and no file was kept. Called on the main thread. */
    void onTrimCancel();
}
