/*
 * Wraps another okio FileSystem and passes most calls straight through, with three changes: list
 * returns sorted paths, metadataOrNull rebuilds metadata that has a symlink target, and sink first
 * creates any missing ancestor directories. describe and toString name the wrapped delegate.
 */
package app.cache

import okio.FileHandle
import okio.FileMetadata
import okio.FileSystem
import okio.ForwardingFileSystem
import okio.Path
import okio.Sink
import okio.Source

public class ForwardingCacheFileSystem(
	delegate: FileSystem,
) : ForwardingFileSystem(delegate) {
	override fun appendingSink(file: Path, mustExist: Boolean): Sink {
		return delegate.appendingSink(file, mustExist)
	}

	override fun source(file: Path): Source {
		return delegate.source(file)
	}

	override fun atomicMove(
		source: Path,
		target: Path,
	) {
		delegate.atomicMove(source, target)
	}

	override fun createDirectory(
		dir: Path,
		mustCreate: Boolean,
	) {
		delegate.createDirectory(dir, mustCreate)
	}

	override fun delete(path: Path, mustExist: Boolean) {
		delegate.delete(path, mustExist)
	}

	/**
	 * Sorting by Path order gives the same listing whatever order the delegate returns.
	 */
	override fun list(dir: Path): List<Path> =
		delegate.list(dir).sorted()

	/**
	 * A null result, or metadata without a symlink target, is returned as the delegate gave it.
	 */
	override fun metadataOrNull(path: Path): FileMetadata? =
		delegate.metadataOrNull(path)?.let {
			val symlinkTarget = it.symlinkTarget ?: return@let it
			FileMetadata(
				isRegularFile = it.isRegularFile,
				isDirectory = it.isDirectory,
				symlinkTarget = symlinkTarget,
				size = it.size,
				createdAtMillis = it.createdAtMillis,
				lastModifiedAtMillis = it.lastModifiedAtMillis,
				lastAccessedAtMillis = it.lastAccessedAtMillis,
				extras = it.extras,
			)
		}

	override fun openReadOnly(file: Path): FileHandle {
		return delegate.openReadOnly(file)
	}

	// Creates any missing parent directories before opening the sink.
	override fun sink(file: Path, mustCreate: Boolean): Sink {
		file.parent?.let { dir ->
			var d: Path? = dir
			// Walks upward until it reaches an existing directory or the root, adding each missing
			// level at the front so creation runs outermost first. For example, with a/b/c/file
			// where only a exists, it creates a/b and then a/b/c.
			ArrayDeque<Path>().apply {
				while (d != null && !exists(d!!)) {
					addFirst(d!!)
					d = d!!.parent
				}
			}.forEach {
				delegate.createDirectory(it)
			}
		}

		return delegate.sink(file, mustCreate)
	}

	public fun describe(): String = "${ForwardingCacheFileSystem::class.simpleName}($delegate)"

	override fun toString(): String = describe()
}
