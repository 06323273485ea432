/*
 * Exercises DiskLruCache as DiskCacheImpl builds it over a temporary directory on the system file
 * system, with cleanup run on a single-thread executor turned into a coroutine dispatcher. Values
 * go in through an Editor, its index-0 file and an EditCommitter, and come out through a Snapshot
 * that is closed after reading. Shutting the executor down and awaiting its termination lets
 * queued cleanup finish before eviction is checked.
 */
package app.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import java.nio.file.Files;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import kotlinx.coroutines.ExecutorsKt;
import okio.BufferedSink;
import okio.BufferedSource;
import okio.FileSystem;
import okio.Okio;
import okio.Path;
import org.junit.Test;

public class DiskLruCacheTest {
    private final Path directory = Path.get(Files.createTempDirectory("disk-cache").toFile());
    private final ExecutorService cleanup = Executors.newSingleThreadExecutor();

    public DiskLruCacheTest() throws Exception {
    }

    /**
     * Each call builds a new cache over the same directory, which is how the first test reopens
     * the entries from the journal.
     */
    private DiskLruCache open(long maxSize) {
        return new DiskCacheImpl(maxSize, directory, FileSystem.SYSTEM, ExecutorsKt.from(cleanup)).cache;
    }

    private SnapshotView put(DiskLruCache cache, String key, String value) throws Exception {
        Editor editor = cache.edit(key);
        // The sink is closed before the commit, so the bytes have been written to the editor's
        // file when the entry is committed.
        try (BufferedSink sink = Okio.buffer(cache.fileSystem.sink(editor.newSource(0)))) {
            sink.writeUtf8(value);
        }
        // The returned view holds an open snapshot, which the callers close.
        return new EditCommitter(editor).commitAndSnapshot();
    }

    private String read(DiskLruCache cache, String key) throws Exception {
        Snapshot snapshot = cache.get(key);
        // A key that was never committed, was aborted or was evicted gives null here.
        if (snapshot == null) {
            return null;
        }
        try (BufferedSource source = Okio.buffer(cache.fileSystem.source(snapshot.getSource(0)))) {
            return source.readUtf8();
        } finally {
            snapshot.close();
        }
    }

    @Test
    public void writesReadsAndEvictsLeastRecentlyUsed() throws Exception {
        DiskLruCache cache = open(10);
        SnapshotView committed = put(cache, "poster", "abcdef");
        assertNotNull(committed);
        committed.snapshot.close();
        // Maximum size 10 with two 6-byte values: after this commit the total is 12, over the
        // limit, and poster, not read since its commit, is the least recently used entry.
        put(cache, "backdrop", "123456").snapshot.close();
        // over maxSize: the cleanup job evicts the entry used least recently
        cleanup.shutdown();
        cleanup.awaitTermination(5, TimeUnit.SECONDS);
        assertNull(read(cache, "poster"));
        assertEquals("123456", read(cache, "backdrop"));
        // the journal brings the entry back in a new cache over the same directory
        assertEquals("123456", read(open(10), "backdrop"));
    }

    @Test
    public void abortedOrConcurrentEditsLeaveNoEntry() throws Exception {
        DiskLruCache cache = open(100);
        Editor editor = cache.edit("logo");
        // While the first editor is open, a second edit of the same key gets null instead of an
        // editor.
        assertNull(cache.edit("logo"));
        editor.newSource(0);
        editor.abort();
        assertNull(cache.get("logo"));
    }

    @Test(expected = IllegalArgumentException.class)
    public void rejectsKeysTheJournalCannotHold() {
        // The space in the key is what makes edit throw.
        open(100).edit("a key");
    }
}
