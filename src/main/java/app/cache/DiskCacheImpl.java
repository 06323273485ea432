package app.cache;

import kn.b0_2;
import kn.q_2;
import kn.x_2;

public final class DiskCacheImpl implements DiskCache {
	public final DiskLruCache cache;
	public final q_2 source;
	/**
	 * j goes to DiskLruCache, and the same fileSystem is also kept as source.
	 */
	public DiskCacheImpl(long j, b0_2 directory, x_2 fileSystem, hk.c_2 dispatcher) {
		this.source = fileSystem;
		this.cache = new DiskLruCache(fileSystem, directory, dispatcher, j);
	}
}
