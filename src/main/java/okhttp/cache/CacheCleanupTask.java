package okhttp.cache;

import java.io.IOException;

import okhttp.cache.e_2;

import nc.a_2;

import xc.o_2;

/**
 * Maintenance task for the disk cache.
 */
public final class CacheCleanupTask extends a_2 {
	public final e_2 cache;

	public CacheCleanupTask(e_2 cache, String name) {
		super(name, true);
		this.cache = cache;
	}

	@Override
	public final long a() {
		e_2 cache = this.cache;

		synchronized (cache) {
			// Work is done only when p is set and q is not; both paths return -1.
			if (cache.p && !cache.q) {
				try {
					cache.B();
				} catch (IOException e) {
					// A failure in B() only sets r, and the second step still runs.
					cache.r = true;
				}

				try {
					if (cache.l()) {
						cache.s();
						cache.m = 0;
					}
				} catch (IOException e) {
					// If the second step fails, s is set and k is replaced with a sink over a new
					// d_2.
					cache.s = true;
					cache.k = o_2.a(new xc.d_2());
				}

				return -1L;
			} else {
				return -1L;
			}
		}
	}
}
