package okhttp.cache;

import java.io.IOException;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import okhttp3.internal.cache.DiskLruCache;

/** Handle a write failure */
public final class CacheFailureHandler extends Lambda implements Function1 {
	public final DiskLruCache cache;

	public CacheFailureHandler(DiskLruCache cache) {
		super(1);
		this.cache = cache;
	}

	@Override
	public final Object invoke(Object error) {
		kotlin.jvm.internal.Intrinsics.checkNotNullParameter((IOException) error, "it");
		// Any IOException passed in only sets hasJournalErrors, and it is not rethrown.
		DiskLruCacheAccess.setHasJournalErrors(cache, true);
		return kotlin.Unit.INSTANCE;
	}
}
