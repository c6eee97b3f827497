package okhttp.cache;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.internal.Util;

import okhttp3.internal.cache.CacheRequest;

import okio.Timeout;
import okio.Buffer;
import okio.BufferedSink;
import okio.BufferedSource;
import okio.RealBufferedSink;
import okio.Source;

public final class CacheWritingSource implements Source {

    public final BufferedSink cacheSink;

    public final BufferedSource source;
    public boolean closed;
    public final CacheRequest cacheRequest;

    public CacheWritingSource(BufferedSource source, CacheRequest cacheRequest, RealBufferedSink cacheSink) {
        this.source = source;
        this.cacheRequest = cacheRequest;
        this.cacheSink = cacheSink;
    }

    @Override
    public final void close() throws IOException {
        // The cache request is aborted at most once, and only if Util.discard(...) returns false; the upstream source is
        // closed on every call.
        if (!this.closed && !Util.discard(this, 100, TimeUnit.MILLISECONDS)) {
            closed = true;
            cacheRequest.abort();
        }

        this.source.close();
    }

    @Override
    public final Timeout timeout() {
        return this.source.timeout();
    }

    @Override
    public final long read(Buffer sink, long byteCount) throws IOException {
        Intrinsics.checkNotNullParameter(sink, "sink");
        long bytesRead;
        try {
            bytesRead = this.source.read(sink, byteCount);
        } catch (IOException e) {
            // A read failure aborts the cache request once, unless already closed, and then the exception
            // still propagates.
            if (!this.closed) {
                closed = true;
                cacheRequest.abort();
            }
            throw e;
        }
        BufferedSink cacheSink = this.cacheSink;
        // At end of stream the cache sink is closed only once, and later calls still return -1.
        if (bytesRead == -1L) {
            if (!closed) {
                closed = true;
                cacheSink.close();
            }
            return -1L;
        }
        // Copies the bytes just appended, which end at sink.size(), into the cache sink; e.g. sink.size()
        // 100 with 30 read copies from offset 70.
        sink.copyTo(cacheSink.getBuffer(), sink.size() - bytesRead, bytesRead);
        cacheSink.emitCompleteSegments();
        return bytesRead;
    }
}
