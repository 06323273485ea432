/*
 * Wraps a DiskLruCache built over the given file system and directory, and keeps the file system
 * for callers; j is passed as the cache's last constructor argument.
 */
package app.cache;

import kotlinx.coroutines.CoroutineDispatcher;

import okio.Path;
import okio.FileSystem;

public final class DiskCacheImpl implements DiskCache {
	public final DiskLruCache cache;
	public final FileSystem source;
	public DiskCacheImpl(long j, Path directory, FileSystem fileSystem, CoroutineDispatcher dispatcher) {
		this.source = fileSystem;
		this.cache = new DiskLruCache(fileSystem, directory, dispatcher, j);
	}
}
