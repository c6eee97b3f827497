package okhttp.cache;

import java.io.IOException;

import okhttp3.internal.cache.DiskLruCache;

import okio.ForwardingSource;
import okio.Source;

/**
 * Source over a cache entry; on its first close it decrements the entry's open source count
 * and removes the entry when none remain and the entry's flag is set.
 */
public final class DiskCacheSource extends ForwardingSource {
	public final Source source;
	public final DiskLruCache cache;
	public boolean closed;
	public final DiskLruCache.Entry entry;

	public DiskCacheSource(Source source, DiskLruCache cache, DiskLruCache.Entry entry) {
		super(source);
		this.source = source;
		this.cache = cache;
		this.entry = entry;
	}

	@Override
	public final void close() throws IOException {
		// The delegate is closed on every call, before the one-time bookkeeping.
		super.close();

		// The flag keeps repeated close calls from decrementing the count more than once.
		if (!this.closed) {
			this.closed = true;
			DiskLruCache cache = this.cache;
			DiskLruCache.Entry entry = this.entry;

			// The decrement and removal run under the cache lock, so two concurrent closes cannot
			// both act on the same count.
			synchronized(cache) {
				entry.setLockingSourceCount$okhttp(entry.getLockingSourceCount$okhttp() - 1); if (entry.getLockingSourceCount$okhttp() == 0 && entry.getZombie$okhttp()) {
					cache.removeEntry$okhttp(entry);
				}
			}
		}
	}
}
