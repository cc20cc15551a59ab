/*
 * written grows toward total, and the caller derives any percentage from the two values.
 */
package com.jalnetor.edu.gardener.api;

/**
 * Told by ProgressRequestBody after each chunk it writes: the body length and the bytes written
 * so far.
 */
public interface ProgressListener<T> {
    void onProgress(long total, long written);
}
