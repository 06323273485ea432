/*
 * A read view of an entry's clean files that keeps the entry alive until it is closed.
 */
package app.cache;

import java.io.Closeable;

import okio.Path;
public final class Snapshot implements Closeable {
	public final DiskLruCache cache;
	public final Entry entry;
	public boolean closed;

	public Snapshot(DiskLruCache diskLruCache, Entry entry2) {
		this.cache = diskLruCache;
		this.entry = entry2;
	}

	/**
	 * Throws once the snapshot is closed; i indexes the entry's two clean files.
	 */
	public final Path getSource(int i) {
		if (!this.closed) {
			return (Path) this.entry.cleanFiles.get(i);
		}
		throw new IllegalStateException("snapshot is closed".toString());
	}

	/**
	 * Closing twice has no further effect. When the last snapshot on a zombie entry closes, the
	 * entry is removed from the cache.
	 */
	public final void close() {
		if (!this.closed) {
			this.closed = true;
			DiskLruCache diskLruCache = this.cache;
			synchronized (diskLruCache) {
				Entry entry2 = this.entry;
				int i = entry2.lockingSourceCount - 1;
				entry2.lockingSourceCount = i;
				if (i == 0 && entry2.zombie) {
					diskLruCache.removeEntry(entry2);
				}
			}
		}
	}
}
