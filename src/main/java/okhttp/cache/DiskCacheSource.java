package okhttp.cache;

import a9.m_2;

import java.io.IOException;

import okhttp.cache.e_2;

import xc.j_2;
import xc.z_2;

/**
 * Source over a cache entry; on its first close it decrements the entry's open source count
 * and removes the entry when none remain and the entry's flag is set.
 */
public final class DiskCacheSource extends j_2 {
	public final z_2 source;
	public final e_2 cache;
	public boolean closed;
	public final e_2.b_2 entry;

	public DiskCacheSource(z_2 source, e_2 cache, e_2.b_2 entry) {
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
			e_2 cache = this.cache;
			e_2.b_2 entry = this.entry;

			// The decrement and removal run under the cache lock, so two concurrent closes cannot
			// both act on the same count.
			synchronized(cache) {
				if (--entry.h == 0 && entry.f) {
					cache.w(entry);
				}

				m_2 unit = m_2.a;
			}
		}
	}
}
