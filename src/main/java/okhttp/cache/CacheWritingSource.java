package okhttp.cache;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import l9.l_2;

import lc.b_2;

import okhttp.cache.c_2;

import xc.a0_2;
import xc.e_2;
import xc.f_2;
import xc.g_2;
import xc.s_2;
import xc.z_2;

public final class CacheWritingSource implements z_2 {

    public final f_2 cacheSink;

    public final g_2 source;
    public boolean closed;
    public final c_2 onClose;

    public CacheWritingSource(g_2 source, kc.c_2.d_2 cacheRequest, s_2 cacheSink) {
        this.source = source;
        this.onClose = cacheRequest;
        this.cacheSink = cacheSink;
    }

    @Override
    public final void close() throws IOException {
        // onClose runs at most once, and only if b_2.g(...) returns false; the upstream source is
        // closed on every call.
        if (!this.closed && !b_2.g(this, TimeUnit.MILLISECONDS)) {
            closed = true;
            onClose.a();
        }

        this.source.close();
    }

    @Override
    public final a0_2 d() {
        return this.source.d();
    }

    @Override
    public final long x(e_2 sink, long byteCount) throws IOException {
        l_2.e(sink, "sink");
        long bytesRead;
        try {
            bytesRead = this.source.x(sink, 8192L);
        } catch (IOException e) {
            // A read failure runs onClose once, unless already closed, and then the exception
            // still propagates.
            if (!this.closed) {
                closed = true;
                onClose.a();
            }
            throw e;
        }
        f_2 cacheSink = this.cacheSink;
        // At end of stream the cache sink is closed only once, and later calls still return -1.
        if (bytesRead == -1L) {
            if (!closed) {
                closed = true;
                cacheSink.close();
            }
            return -1L;
        }
        // Copies the bytes just appended, which end at sink.e, into the cache sink; e.g. sink.e
        // 100 with 30 read copies from offset 70.
        sink.b(cacheSink.c(), sink.e - bytesRead, bytesRead);
        cacheSink.Q();
        return bytesRead;
    }
}
