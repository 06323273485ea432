package app.cache;

public final class EditCommitter {
	public final Editor editor;

	public EditCommitter(Editor editor2) {
		this.editor = editor2;
	}

	/**
	 * Commits and reads the entry back under one cache lock, so no other edit can come in between.
	 * Returns null if the entry cannot be read.
	 */
	public final SnapshotView commitAndSnapshot() {
		Editor editor2 = this.editor;
		DiskLruCache diskLruCache = (DiskLruCache) editor2.owner;
		Snapshot snapshot;
		synchronized (diskLruCache) {
			switch (editor2.kind) {
				case 0:
					editor2.complete(true);
					break;
				default:
					pb.d_2.c((pb.d_2) editor2.owner, editor2, true);
					editor2.closed = true;
					break;
			}
			snapshot = diskLruCache.get(((Entry) editor2.entry).key);
		}
		if (snapshot != null) {
			return new SnapshotView(snapshot);
		}
		return null;
	}
}
