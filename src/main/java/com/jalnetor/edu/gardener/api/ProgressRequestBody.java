/*
 * Wraps another RequestBody to report upload progress. Each write to the network passes through a
 * forwarding sink that adds up the bytes and calls the listener with the total and the bytes
 * written so far. Content length and type come straight from the wrapped body.
 */
package com.jalnetor.edu.gardener.api;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;
import okio.Sink;

public final class ProgressRequestBody<T> extends RequestBody {
    private RequestBody delegate;
    private ProgressListener<T> listener;
    private BufferedSink sink;

    public ProgressRequestBody(RequestBody delegate, ProgressListener<T> listener) {
        this.delegate = delegate;
        this.listener = listener;
    }

    @Override
    public long contentLength() throws IOException {
        return delegate.contentLength();
    }

    @Override
    public MediaType contentType() {
        return delegate.contentType();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {

        this.sink = Okio.buffer(wrapSink(sink));
        delegate.writeTo(this.sink);
        // The flush pushes bytes still held in the buffer through the counting sink, so the last
        // chunk is counted and reported.
        this.sink.flush();

    }

    private Sink wrapSink(Sink sink) {
        return new ForwardingSink(sink) {
            long written = 0;
            long total = 0;

            @Override
            public void write(Buffer source, long byteCount) throws IOException {
                super.write(source, byteCount);

                // The total is fetched on the first write and then kept; written starts at 0 on
                // each writeTo, because a new forwarding sink is made each time.
                if (total == 0) {
                    total = contentLength();
                }

                written += byteCount;
                listener.onProgress(total, written);
            }
        };
    }

}
