package okhttp.cache;

import java.io.IOException;

import okhttp3.internal.cache.DiskLruCache;

import okhttp3.internal.concurrent.Task;

import okio.Okio;

/**
 * Maintenance task for the disk cache.
 */
public final class CacheCleanupTask extends Task {
	public final DiskLruCache cache;

	public CacheCleanupTask(DiskLruCache cache, String name) {
		super(name, true);
		this.cache = cache;
	}

	@Override
	public final long runOnce() {
		DiskLruCache cache = this.cache;

		synchronized (cache) {
			// Work is done only when initialized is set and closed is not; both paths return -1.
			if (DiskLruCacheAccess.initialized(cache) && !cache.getClosed$okhttp()) {
				try {
					cache.trimToSize();
				} catch (IOException e) {
					// A failure in trimToSize() only sets mostRecentTrimFailed, and the second step still runs.
					DiskLruCacheAccess.setMostRecentTrimFailed(cache, true);
				}

				try {
					if (DiskLruCacheAccess.journalRebuildRequired(cache)) {
						cache.rebuildJournal$okhttp();
						DiskLruCacheAccess.setRedundantOpCount(cache, 0);
					}
				} catch (IOException e) {
					// If the second step fails, mostRecentRebuildFailed is set and journalWriter is replaced with a sink over a new
					// BlackholeSink.
					DiskLruCacheAccess.setMostRecentRebuildFailed(cache, true);
					DiskLruCacheAccess.setJournalWriter(cache, Okio.buffer(Okio.blackhole()));
				}

				return -1L;
			} else {
				return -1L;
			}
		}
	}
}
