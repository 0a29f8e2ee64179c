/*
 * Wraps another RequestBody and reports progress while it writes, passing the content type and
 * length straight through.
 */
package com.obnotor.golf.common.net.file.bean.net;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;
import okio.Sink;

/**
 * 写出时报告进度的请求体
 */
public class UploadFileRequestBody extends RequestBody {

    public interface UploadProgressListener {
        void onProgress(long currentBytes, long contentLength);
    }

    private final RequestBody body;

    private final UploadProgressListener listener;

    public UploadFileRequestBody(RequestBody body, UploadProgressListener listener) {
        this.body = body;
        this.listener = listener;
    }

    @Override
    public MediaType contentType() {
        return body.contentType();
    }

    @Override
    public long contentLength() throws IOException {
        return body.contentLength();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        // May be -1 when the wrapped body's length is unknown, and it is passed to the listener as
        // is.
        final long total = contentLength();
        // A new counter is made on each writeTo call, so a body that is written again starts
        // counting from zero.
        Sink counting = new ForwardingSink(sink) {
            long written;

            @Override
            public void write(Buffer source, long byteCount) throws IOException {
                super.write(source, byteCount);
                written += byteCount;
                // Called per written chunk, not once per percent: if 2048 bytes are written in two
                // chunks of 1024, the listener sees 1024 and then 2048 against the same total.
                // listener must not be null.
                listener.onProgress(written, total);
            }
        };
        BufferedSink buffered = Okio.buffer(counting);
        body.writeTo(buffered);
        // The flush pushes the last buffered bytes through the counting sink before writeTo
        // returns.
        buffered.flush();
    }
}
