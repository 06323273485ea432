/*
 * Holds an in-progress edit of one cache entry. newSource hands out the entry's dirty file paths
 * and marks each index as written. complete or abort ends the edit; any later call on a closed
 * editor throws.
 */
package app.cache;

import java.io.IOException;

import okio.Path;
import kotlin.jvm.internal.Intrinsics;

/**
 * Edits a DiskLruCache Entry (kind 0).
 */
public final class Editor {
	public final Object entry;
	public final Object owner;
	public int kind;
	public Object written;
	public boolean closed;

	public Editor(DiskLruCache diskLruCache, Entry entry2) {
		this.kind = 0;
		this.owner = diskLruCache;
		this.entry = entry2;
		// One flag per file of the entry, and each entry has two files.
		this.written = new boolean[2];
	}

	public final void abort() {
		// Discards the edit.
		complete(false);
	}

	public final void complete(boolean z) {
		DiskLruCache diskLruCache = (DiskLruCache) this.owner;
		synchronized (diskLruCache) {
			if (this.closed) {
				throw new IllegalStateException("editor is closed".toString());
			}
			// Only the entry's current editor reaches completeEdit; a stale editor is simply
			// marked closed.
			if (Intrinsics.areEqual(((Entry) this.entry).currentEditor, this)) {
				DiskLruCache.completeEdit(diskLruCache, this, z);
			}
			this.closed = true;
		}
	}

	/**
	 * Precondition: i is 0 or 1, because written and dirtyFiles each hold two slots; other values
	 * throw.
	 */
	public final Path newSource(int i) throws IOException {
		DiskLruCache diskLruCache = (DiskLruCache) this.owner;
		Path path;
		synchronized (diskLruCache) {
			if (this.closed) {
				throw new IllegalStateException("editor is closed".toString());
			}
			((boolean[]) this.written)[i] = true;
			Object obj = ((Entry) this.entry).dirtyFiles.get(i);
			ForwardingCacheFileSystem fileSystem = diskLruCache.fileSystem;
			Path dirtyFile = (Path) obj;
			// make sure the dirty file exists before it is handed out
			if (!fileSystem.exists(dirtyFile)) {
				// The sink is closed at once; only its effect on the path is wanted.
				okhttp3.internal._UtilCommonKt.closeQuietly(fileSystem.sink(dirtyFile));
			}
			path = (Path) obj;
		}
		return path;
	}
}
