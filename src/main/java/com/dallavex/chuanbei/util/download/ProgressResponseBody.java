/*
 * Wraps a response body so that every read from its source reports the cumulative bytes to a
 * ProgressListener; the content type and length come straight from the wrapped body.
 */
package com.dallavex.chuanbei.util.download;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;

public class ProgressResponseBody extends ResponseBody {
    private ResponseBody upstream;
    private ProgressListener listener;

    public ProgressResponseBody(ResponseBody upstream, ProgressListener listener) {
        this.upstream = upstream;
        this.listener = listener;
    }

    @Override
    public MediaType contentType() {
        return upstream.contentType();
    }

    @Override
    public long contentLength() {
        return upstream.contentLength();
    }

    @Override
    public BufferedSource source() {
        return Okio.buffer(new ForwardingSource(upstream.source()) {
            long bytesRead = 0L;
            @Override
            public long read(Buffer sink, long byteCount) throws IOException {
                long read = super.read(sink, byteCount);
                // End of stream returns -1, which adds nothing but still triggers a report. With a
                // 1024-byte body read as 512, 512, then -1, the listener sees 512/1024, 1024/1024,
                // 1024/1024.
                bytesRead += (read == -1) ? 0 : read;
                ProgressResponseBody.this.listener.onProgress(bytesRead, ProgressResponseBody.this.contentLength());
                return read;
            }
        });
    }
}
