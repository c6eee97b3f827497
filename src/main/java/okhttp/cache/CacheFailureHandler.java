package okhttp.cache;

import java.io.IOException;

import k9.l_2;

import l9.m_2;

import lc.b_2;

import okhttp.cache.e_2;

/** Handle a write failure */
public final class CacheFailureHandler extends m_2 implements l_2 {
	public final e_2 cache;

	public CacheFailureHandler(e_2 cache) {
		super(1);
		this.cache = cache;
	}

	@Override
	public final Object invoke(Object error) {
		l9.l_2.e((IOException) error, "it");
		byte[] emptyBytes = b_2.a_5;
		// Any IOException passed in only sets n, and it is not rethrown.
		cache.n = true;
		return a9.m_2.a;
	}
}
