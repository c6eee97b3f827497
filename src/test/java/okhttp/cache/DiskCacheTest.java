/*
 * Exercises the app's disk-cache classes on a real OkHttp DiskLruCache in a temporary directory,
 * rebuilt before each test and deleted after it. The cache uses one value per entry and a
 * 1,000-byte limit. Its TaskRunner never runs anything, so cleanup happens only when a test calls
 * CacheCleanupTask.runOnce. put and read store and fetch UTF-8 strings under a key. The tests
 * compare cacheability with OkHttp's rules and check copying and aborts in CacheWritingSource.
 * They also cover zombie entry removal by DiskCacheSource, size trimming and a journal write
 * failure through FaultHidingSink.
 */
package okhttp.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import okhttp3.Headers;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.internal.cache.CacheRequest;
import okhttp3.internal.cache.DiskLruCache;
import okhttp3.internal.concurrent.TaskRunner;
import okhttp3.internal.io.FileSystem;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;
import okio.RealBufferedSink;
import okio.Sink;
import okio.Source;
import okio.Timeout;

/** Job 24: the disk-cache pieces, working on OkHttp's own DiskLruCache. */
public class DiskCacheTest {
    private File directory;
    private DiskLruCache cache;

    /** Runs no task by itself: the test runs the cache's maintenance when it wants to. */
    private static final TaskRunner MANUAL = new TaskRunner(new TaskRunner.Backend() {
        public void beforeTask(TaskRunner runner) { }
        public long nanoTime() { return System.nanoTime(); }
        public void coordinatorNotify(TaskRunner runner) { }
        public void coordinatorWait(TaskRunner runner, long nanos) { }
        // execute ignores its runnable, so cleanup the cache schedules after edits never runs and
        // cannot change sizes behind a test's back.
        public void execute(Runnable runnable) { }
    });

    @Before
    public void open() throws IOException {
        directory = Files.createTempDirectory("disk-cache").toFile();
        // The arguments are app version 1, one value per entry and a maximum size of 1,000 bytes.
        cache = new DiskLruCache(FileSystem.SYSTEM, directory, 1, 1, 1_000, MANUAL);
    }

    @After
    public void delete() throws IOException {
        cache.delete();
    }

    private void put(String key, String value) throws IOException {
        DiskLruCache.Editor editor = cache.edit(key);
        // The sink is closed by try-with-resources before commit, so the value is fully written
        // when the entry becomes clean.
        try (BufferedSink sink = Okio.buffer(editor.newSink(0))) {
            sink.writeUtf8(value);
        }
        editor.commit();
    }

    private String read(String key) throws IOException {
        DiskLruCache.Snapshot snapshot = cache.get(key);
        // get returns null for an absent or evicted key; otherwise the whole value is read as
        // UTF-8.
        return snapshot == null ? null : Okio.buffer(snapshot.getSource(0)).readUtf8();
    }

    @Test
    public void storableResponsesFollowOkHttpsRules() {
        Request plain = new Request.Builder().url("http://localhost:8421/pages/home").build();
        Request noStore = plain.newBuilder().header("Cache-Control", "no-store").build();
        String[][] headerSets = {{}, {"Cache-Control", "max-age=60"}, {"Cache-Control", "public"}, {"Cache-Control", "private"},
                {"Expires", "Thu, 01 Jan 2099 00:00:00 GMT"}, {"Cache-Control", "no-store"}};
        // Every status code is checked with each header set and with and without a no-store
        // request, so any disagreement names the exact combination.
        for (int code : new int[]{200, 203, 204, 206, 300, 301, 302, 304, 307, 308, 404, 405, 410, 414, 500, 501, 503}) {
            for (String[] headers : headerSets) {
                for (Request request : List.of(plain, noStore)) {
                    Response response = new Response.Builder().request(request).protocol(Protocol.HTTP_1_1).code(code).message("-")
                            .headers(Headers.of(headers)).build();
                    assertEquals(code + " " + String.join(": ", headers) + " " + request.headers(),
                            okhttp3.internal.cache.CacheStrategy.Companion.isCacheable(response, request),
                            CacheStrategy.CacheStrategyFactory.isCacheable(request, response));
                }
            }
        }
    }

    @Test
    public void writingSourceCopiesWhatItReadsIntoTheEntryAndAbortsOnceOnFailure() throws IOException {
        DiskLruCache.Editor editor = cache.edit("page");
        // A one-element array lets the anonymous CacheRequest count aborts.
        int[] aborts = {0};
        CacheRequest request = new CacheRequest() {
            public Sink body() { return editor.newSink(0); }
            public void abort() { aborts[0]++; }
        };
        Buffer body = new Buffer().writeUtf8("<h1>Welcome</h1>");
        CacheWritingSource source = new CacheWritingSource(body, request, (RealBufferedSink) Okio.buffer(request.body()));
        Buffer read = new Buffer();
        // A partial read returns the bytes to the caller and also copies them into the entry's
        // sink.
        assertEquals(4, source.read(read, 4));
        assertEquals("<h1>", read.readUtf8());
        // Reading to exhaustion copies the rest, so the committed entry holds the whole body.
        assertEquals("Welcome</h1>", Okio.buffer(source).readUtf8());
        editor.commit();
        assertEquals("<h1>Welcome</h1>", read("page"));
        assertEquals(0, aborts[0]);

        Source failing = new Source() {
            public long read(Buffer sink, long byteCount) throws IOException { throw new IOException("connection reset"); }
            public Timeout timeout() { return Timeout.NONE; }
            public void close() { }
        };
        CacheWritingSource broken = new CacheWritingSource(Okio.buffer(failing), request, (RealBufferedSink) Okio.buffer((Sink) new Buffer()));
        assertThrows(IOException.class, () -> broken.read(new Buffer(), 10));
        assertThrows(IOException.class, () -> broken.read(new Buffer(), 10));
        // Both reads fail, yet abort is counted only once.
        assertEquals(1, aborts[0]);
    }

    @Test
    public void entrySourcesRemoveAZombieEntryWhenTheLastOneCloses() throws IOException {
        put("page", "html");
        DiskLruCache.Entry entry = cache.getLruEntries$okhttp().get("page");
        File file = entry.getCleanFiles$okhttp().get(0);
        // Two open readers and the zombie flag mark an entry that was dropped while still being
        // read.
        entry.setLockingSourceCount$okhttp(2);
        entry.setZombie$okhttp(true);
        DiskCacheSource first = new DiskCacheSource(FileSystem.SYSTEM.source(file), cache, entry);
        DiskCacheSource second = new DiskCacheSource(FileSystem.SYSTEM.source(file), cache, entry);
        first.close();
        // The repeated close must not decrement the count a second time, so one reader still holds
        // the entry.
        first.close();
        assertEquals(1, entry.getLockingSourceCount$okhttp());
        assertTrue(file.exists());
        second.close();
        assertFalse(cache.getLruEntries$okhttp().containsKey("page"));
        assertFalse(file.exists());
    }

    @Test
    public void cleanupTrimsToTheMaximumSizeOldestFirst() throws IOException {
        put("a", "0123456789");
        put("b", "0123456789");
        put("c", "0123456789");
        // Reading a makes it most recently used, leaving b the oldest.
        read("a");
        // Three 10-byte entries make 30 bytes; trimming to 25 evicts only b and leaves 20.
        cache.setMaxSize(25);
        assertEquals(-1L, new CacheCleanupTask(cache, "cleanup").runOnce());
        assertEquals(20, cache.size());
        assertNull(read("b"));
        assertEquals("0123456789", read("a"));
    }

    @Test
    public void aJournalWriteFailureIsReportedOnceAndStopsNewEdits() throws IOException {
        cache.initialize();
        int[] writes = {0};
        // Every write throws and is counted, showing whether later writes still reach this sink.
        Sink failing = new ForwardingSink(Okio.blackhole()) {
            @Override
            public void write(Buffer source, long byteCount) throws IOException {
                writes[0]++;
                throw new IOException("disk full");
            }
        };
        FaultHidingSink journal = new FaultHidingSink(failing, new CacheFailureHandler(cache));
        journal.write(new Buffer().writeUtf8("DIRTY page\n"), 11);
        Buffer next = new Buffer().writeUtf8("CLEAN page 4\n");
        // After the failure the buffer is drained without reaching the failing sink, so the write
        // count stays at one.
        journal.write(next, next.size());
        assertEquals(0, next.size());
        assertEquals(1, writes[0]);
        assertTrue(journal.hasErrored);
        // After the journal failure the cache refuses new editors.
        assertNull(cache.edit("page"));
    }
}
