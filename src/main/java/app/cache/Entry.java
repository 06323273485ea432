/*
 * Tracks one cache key: its two clean file paths, the matching .tmp dirty paths, lengths, and
 * flags for readability, zombie state, open snapshots and the current editor. snapshot() hands out
 * a Snapshot only when the entry is readable, is not being edited, is not a zombie, and all of its
 * clean files still exist. If a clean file is missing, the entry is removed from the cache
 * instead.
 */
package app.cache;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;

import okio.Path;
public final class Entry {
	public final String key;
	public final long[] lengths;
	public final ArrayList cleanFiles;
	public final ArrayList dirtyFiles;
	public boolean readable;
	public boolean zombie;
	public int lockingSourceCount;
	public Editor currentEditor;
	public final DiskLruCache cache;

	public Entry(DiskLruCache diskLruCache, String str) {
		this.cache = diskLruCache;
		this.key = str;
		diskLruCache.getClass();
		this.lengths = new long[2];
		diskLruCache.getClass();
		this.cleanFiles = new ArrayList(2);
		diskLruCache.getClass();
		this.dirtyFiles = new ArrayList(2);
		StringBuilder sb = new StringBuilder(str);
		sb.append('.');
		int length = sb.length();
		diskLruCache.getClass();
		// Example: key "abc" yields clean files abc.0 and abc.1 and dirty files abc.0.tmp and
		// abc.1.tmp in the cache directory.
		for (int i = 0; i < 2; i++) {
			sb.append(i);
			ArrayList arrayList = this.cleanFiles;
			Path directory = diskLruCache.directory;
			String sb2 = sb.toString();
			arrayList.add(directory.resolve(sb2));
			sb.append(".tmp");
			ArrayList arrayList2 = this.dirtyFiles;
			String sb3 = sb.toString();
			arrayList2.add(diskLruCache.directory.resolve(sb3));
			// Cuts the builder back to "key." so each index starts from the same prefix.
			sb.setLength(length);
		}
	}

	public final Snapshot snapshot() throws IOException {
		if (!this.readable) {
			return null;
		}
		if (this.currentEditor != null || this.zombie) {
			return null;
		}
		ArrayList arrayList = this.cleanFiles;
		DiskLruCache diskLruCache = this.cache;
		Iterator it = arrayList.iterator();
		while (true) {
			if (!it.hasNext()) {
				// Each snapshot handed out raises lockingSourceCount; Snapshot.close lowers it.
				this.lockingSourceCount++;
				return new Snapshot(diskLruCache, this);
			}
			Path path = (Path) it.next();
			ForwardingCacheFileSystem fileSystem = diskLruCache.fileSystem;
			if (!fileSystem.exists(path)) {
				try {
					// keeps the IOException catch legal where the callee does not declare it
					if (false) {
						throw (IOException) null;
					}
					// An IOException from removal is swallowed, and the caller still gets null.
					diskLruCache.removeEntry(this);
				} catch (IOException unused) {
				}
				return null;
			}
		}
	}
}
