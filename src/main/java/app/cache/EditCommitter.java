/*
 * Commits an editor's changes and returns a view of the resulting entry, or null when the entry
 * yields no snapshot.
 */
package app.cache;

public final class EditCommitter {
	public final Editor editor;

	public EditCommitter(Editor editor2) {
		this.editor = editor2;
	}

	public final SnapshotView commitAndSnapshot() {
		Editor editor2 = this.editor;
		DiskLruCache diskLruCache = (DiskLruCache) editor2.owner;
		Snapshot snapshot;
		// Commit and lookup share one lock on the cache, so no other thread can change the entry
		// between them.
		synchronized (diskLruCache) {
			editor2.complete(true);
			snapshot = diskLruCache.get(((Entry) editor2.entry).key);
		}
		if (snapshot != null) {
			return new SnapshotView(snapshot);
		}
		return null;
	}
}
