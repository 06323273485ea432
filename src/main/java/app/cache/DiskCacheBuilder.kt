/*
 * Assembles a DiskCacheImpl, taking its byte limit from the volume that holds the required
 * directory unless maxSizeFraction is zero or negative.
 */
package app.cache

import android.os.StatFs
import kotlinx.coroutines.Dispatchers
import okio.FileSystem
import okio.Path

public class DiskCacheBuilder {
	public var directory: Path? = null
	public var maxSize: Long = 0L
	private val fileSystem = FileSystem.SYSTEM
	public var maxSizeFraction: Double = 0.02

	private val minimumSize = 10L * 1024 * 1024
	private val maximumSize = 250L * 1024 * 1024

	private val dispatcher = Dispatchers.IO

	public fun build(): DiskCacheImpl {
		val directory = checkNotNull(directory) { "directory == null" }

		// A positive fraction sizes the cache from the volume's capacity, clamped to the bounds.
		val maxSize = if (maxSizeFraction > 0) {
			try {
				fileSystem.createDirectories(directory)
				val fs = StatFs(directory.toFile().absolutePath)
				// This is total capacity, not free space: 0.02 of a 64 GiB volume is about 1.37 GB
				// and clamps to 250 MiB.
				val blocks = fs.blockCountLong * fs.blockSizeLong
				(maxSizeFraction * blocks).toLong()
					.coerceIn(minimumSize, maximumSize)
			} catch (_: Exception) {
				// Any exception while creating the directory or reading its volume falls back to
				// 10 MiB.
				minimumSize
			}
		} else {
			maxSize
		}

		return DiskCacheImpl(
			maxSize,
			directory,
			fileSystem,
			dispatcher
		)
	}
}
