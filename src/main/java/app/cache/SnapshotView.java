package app.cache;

/**
 * A committed cache entry as handed back to the image fetcher: the Snapshot read right after the
 * edit.
 */
public final class SnapshotView {
	public final Snapshot snapshot;

	public SnapshotView(Snapshot snapshot2) {
		this.snapshot = snapshot2;
	}
}
