package com.jalnetor.edu.gardener.utils.callback;

/**
 * Result of VideoCompressor.compressVideo: onSuccess or onFailure, then always onFinish.
 * All three are called on the main thread.
 */
public interface CompressCallback {

    void onSuccess(String result);

    void onFailure(String result);

    void onFinish();
}
