/*
 * Keeps a size-bounded, least-recently-used cache of two-file entries under one directory. An
 * append-only journal of CLEAN, DIRTY, REMOVE and READ lines lets the cache rebuild its index
 * after a restart. get and edit call initialize lazily; it restores the journal from its backup,
 * replays it into lruEntries and drops half-written entries, or starts over if the journal is
 * corrupt. edit hands out one Editor per key, and completeEdit turns dirty files into clean ones
 * and logs the result. Redundant journal lines are counted, and a single-threaded cleanup job
 * rewrites the journal or trims the cache.
 */
package app.cache

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import java.io.EOFException
import java.io.IOException
import okio.BufferedSink
import okio.FileSystem
import okio.Path
import okio.buffer

/**
 * A size-bounded cache of [Entry] values on disk, two files a key, evicted least recently used
 * first. A journal file records every edit so the cache survives a restart.
 */
public class DiskLruCache(
	fileSystem: FileSystem,
	@JvmField public val directory: Path,
	cleanupDispatcher: CoroutineDispatcher,
	private val maxSize: Long,
) {
	private val journalFile = directory.resolve(JOURNAL_FILE)
	/**
	 * rebuildJournal writes here first and then renames this file over the journal, so a crash
	 * mid-write leaves the old journal intact.
	 */
	private val journalFileTmp = directory.resolve(JOURNAL_FILE_TMP)
	/**
	 * Holds the old journal during the swap. initialize restores it when the journal itself is
	 * missing.
	 */
	private val journalFileBackup = directory.resolve(JOURNAL_FILE_BACKUP)
	/**
	 * The map is access-ordered (third argument true), so each lookup moves its key to the end.
	 * The first non-zombie value is therefore the least recently used one, which trimToSize
	 * evicts.
	 */
	private val lruEntries = LinkedHashMap<String, Entry>(0, 0.75f, true)
	/**
	 * limitedParallelism(1) runs cleanup jobs one at a time. SupervisorJob keeps one failed job
	 * from cancelling later ones.
	 */
	private val cleanupScope = CoroutineScope(SupervisorJob() + cleanupDispatcher.limitedParallelism(1))
	/**
	 * Sum of the clean-file lengths of all entries, in bytes; it is compared with maxSize.
	 */
	private var size = 0L
	/**
	 * Set when a journal write fails. edit refuses editors while it is set, and rebuildJournal
	 * clears it.
	 */
	private var hasJournalErrors = false

	/**
	 * Counts journal lines that no longer describe a live entry. For example, reading 2100 lines
	 * for 100 entries gives 2000, which triggers a rewrite.
	 */
	@JvmField public var redundantOperationCount: Int = 0
	@JvmField public var journalWriter: BufferedSink? = null
	@JvmField public var initialized: Boolean = false
	@JvmField public var closed: Boolean = false
	/**
	 * While either of these flags is set, edit returns null and starts cleanup. trimToSize clears
	 * trimFailed and rebuildJournal clears rebuildFailed.
	 */
	@JvmField public var trimFailed: Boolean = false
	@JvmField public var rebuildFailed: Boolean = false
	@JvmField public val fileSystem: ForwardingCacheFileSystem = ForwardingCacheFileSystem(fileSystem)

	init {
		// A zero or negative limit is refused at construction.
		require(maxSize > 0L) { "maxSize <= 0" }
	}

	@Synchronized
	public fun initialize() {
		if (initialized) return
		// A leftover temp journal comes from an interrupted rebuild and is discarded.
		fileSystem.delete(journalFileTmp)
		// A backup on its own means a crash struck between the renames in rebuildJournal, so the
		// backup becomes the journal. If both files exist, the journal is complete and the backup
		// is deleted.
		if (fileSystem.exists(journalFileBackup)) {
			if (fileSystem.exists(journalFile)) {
				fileSystem.delete(journalFileBackup)
			} else {
				fileSystem.atomicMove(journalFileBackup, journalFile)
			}
		}
		if (fileSystem.exists(journalFile)) {
			try {
				readJournal()
				processJournal()
				initialized = true
				return
			} catch (_: IOException) {
				// A corrupt journal: start over with an empty cache.
			}
			// Reached only after a read failure: the whole directory, entry files included, is
			// deleted before a fresh journal is written.
			fileSystem.deleteRecursively(directory)
		}
		// With no usable journal, this writes one that holds only the header.
		rebuildJournal()
		initialized = true
	}

	private fun readJournal() {
		fileSystem.read(journalFile) {
			val magic = readUtf8LineStrict()
			val version = readUtf8LineStrict()
			val appVersionString = readUtf8LineStrict()
			val valueCountString = readUtf8LineStrict()
			val blank = readUtf8LineStrict()
			// All five header lines must match, including an empty fifth line. A different app
			// version or value count invalidates the whole cache.
			if (MAGIC != magic || VERSION != version || APP_VERSION.toString() != appVersionString ||
				VALUE_COUNT.toString() != valueCountString || blank.isNotEmpty()
			) {
				throw IOException("unexpected journal header: [$magic, $version, $valueCountString, $blank]")
			}
			var lineCount = 0
			while (true) {
				try {
					// readUtf8LineStrict throws EOFException at the end of the file, which ends
					// the loop. A malformed line throws IOException, which fails initialize.
					readJournalLine(readUtf8LineStrict())
					lineCount++
				} catch (_: EOFException) {
					break
				}
			}
			redundantOperationCount = lineCount - lruEntries.size
			// A last line without a newline leaves bytes unread. In that case the journal is
			// rewritten instead of appended to after a partial line.
			if (!exhausted()) {
				rebuildJournal()
			} else {
				journalWriter = newJournalWriter()
			}
		}
	}

	private fun newJournalWriter(): BufferedSink {
		val fileSink = fileSystem.appendingSink(journalFile)
		// The lambda records a failed journal write in hasJournalErrors, which edit checks after
		// writing its DIRTY line.
		return FaultHidingSink(fileSink) { _: IOException -> hasJournalErrors = true }.buffer()
	}

	private fun readJournalLine(line: String) {
		val parts = line.split(' ')
		if (parts.size < 2) throw IOException("unexpected journal line: $line")
		val key = parts[1]
		// REMOVE forgets the key. Every other verb creates the entry if needed, so lines replay in
		// order. For example, "DIRTY k" then "CLEAN k 10 20" leaves k readable with lengths 10 and
		// 20.
		if (parts[0] == REMOVE && parts.size == 2) {
			lruEntries.remove(key)
			return
		}
		val entry = lruEntries.getOrPut(key) { Entry(this, key) }
		when {
			// A CLEAN line must carry exactly VALUE_COUNT lengths, and it ends any pending edit.
			parts[0] == CLEAN && parts.size == 2 + VALUE_COUNT -> {
				entry.readable = true
				entry.currentEditor = null
				for (i in 0 until VALUE_COUNT) entry.lengths[i] = parts[2 + i].toLongOrNull()
					?: throw IOException("unexpected journal line: $line")
			}
			// A DIRTY line with no later CLEAN or REMOVE leaves an editor behind. processJournal
			// treats that as an interrupted edit.
			parts[0] == DIRTY && parts.size == 2 -> entry.currentEditor = Editor(this, entry)
			// getOrPut above has already moved the key to the end of the access order, so READ
			// needs nothing more.
			parts[0] == READ && parts.size == 2 -> Unit
			else -> throw IOException("unexpected journal line: $line")
		}
	}

	/** Sizes up the readable entries and drops the ones a crash left half-written. */
	private fun processJournal() {
		var size = 0L
		val iterator = lruEntries.values.iterator()
		while (iterator.hasNext()) {
			val entry = iterator.next()
			// An entry with a leftover editor was cut off by a crash. Its files are deleted, the
			// entry is dropped and its lengths are not counted.
			if (entry.currentEditor == null) {
				for (i in 0 until VALUE_COUNT) size += entry.lengths[i]
			} else {
				entry.currentEditor = null
				for (i in 0 until VALUE_COUNT) {
					fileSystem.delete(entry.cleanFiles[i] as Path)
					fileSystem.delete(entry.dirtyFiles[i] as Path)
				}
				iterator.remove()
			}
		}
		this.size = size
	}

	/** Writes a new journal without redundant lines, replacing the current one. */
	@Synchronized
	public fun rebuildJournal() {
		// Closes the appending writer first so nothing is written to the old journal during the
		// swap.
		journalWriter?.close()
		fileSystem.write(journalFileTmp) {
			writeUtf8(MAGIC).writeByte('\n'.code)
			writeUtf8(VERSION).writeByte('\n'.code)
			writeDecimalLong(APP_VERSION.toLong()).writeByte('\n'.code)
			writeDecimalLong(VALUE_COUNT.toLong()).writeByte('\n'.code)
			writeByte('\n'.code)
			for (entry in lruEntries.values) {
				// Entries under edit are written as DIRTY, so a restart discards them unless a
				// CLEAN line follows.
				if (entry.currentEditor != null) {
					writeUtf8(DIRTY).writeByte(' '.code).writeUtf8(entry.key).writeByte('\n'.code)
				} else {
					writeUtf8(CLEAN).writeByte(' '.code).writeUtf8(entry.key)
					writeLengths(this, entry)
					writeByte('\n'.code)
				}
			}
		}
		// The journal is moved to the backup before the temp file takes its place, so one complete
		// journal always exists for initialize to recover.
		if (fileSystem.exists(journalFile)) {
			fileSystem.atomicMove(journalFile, journalFileBackup)
			fileSystem.atomicMove(journalFileTmp, journalFile)
			fileSystem.delete(journalFileBackup)
		} else {
			fileSystem.atomicMove(journalFileTmp, journalFile)
		}
		journalWriter = newJournalWriter()
		redundantOperationCount = 0
		hasJournalErrors = false
		rebuildFailed = false
	}

	/** Returns a snapshot of [key], or null if it is absent or not readable now. */
	@Synchronized
	public operator fun get(key: String): Snapshot? {
		checkNotClosed()
		validateKey(key)
		initialize()
		// A missing key, or one without a snapshot, returns null without writing a journal line.
		val snapshot = lruEntries[key]?.snapshot() ?: return null
		// Each read appends a READ line and counts as redundant, because only the newest line per
		// key survives a rebuild.
		redundantOperationCount++
		journalWriter!!.writeUtf8(READ).writeByte(' '.code).writeUtf8(key).writeByte('\n'.code)
		if (journalRewriteRequired()) launchCleanup()
		return snapshot
	}

	/** Returns an editor for [key], or null if another edit is in progress or the cache can't write. */
	@Synchronized
	public fun edit(key: String): Editor? {
		checkNotClosed()
		validateKey(key)
		initialize()
		var entry = lruEntries[key]
		// Only one editor may exist per key. An entry still held open by snapshots can't be edited
		// either.
		if (entry?.currentEditor != null) return null
		if (entry != null && entry.lockingSourceCount != 0) return null
		if (trimFailed || rebuildFailed) {
			launchCleanup()
			return null
		}
		val writer = journalWriter!!
		// The DIRTY line is flushed before the editor exists, so a crash during the edit shows up
		// on restart. If that write failed, no editor is returned.
		writer.writeUtf8(DIRTY).writeByte(' '.code).writeUtf8(key).writeByte('\n'.code)
		writer.flush()
		if (hasJournalErrors) return null
		if (entry == null) {
			entry = Entry(this, key)
			lruEntries[key] = entry
		}
		val editor = Editor(this, entry)
		entry.currentEditor = editor
		return editor
	}

	@Synchronized
	public fun removeEntry(entry: Entry): Boolean {
		// An entry still being read is removed once its last snapshot closes.
		if (entry.lockingSourceCount > 0) {
			// Logs DIRTY so that, if the process dies before the last snapshot closes, replay
			// drops the key.
			journalWriter?.let {
				it.writeUtf8(DIRTY).writeByte(' '.code).writeUtf8(entry.key).writeByte('\n'.code)
				it.flush()
			}
		}
		// A zombie stays in the map, and trimToSize skips it. completeEdit removes a zombie once
		// its edit ends.
		if (entry.lockingSourceCount > 0 || entry.currentEditor != null) {
			entry.zombie = true
			return true
		}
		// Deletes the clean files and subtracts their lengths from size. For example, lengths 300
		// and 50 take 350 off.
		for (i in 0 until VALUE_COUNT) {
			fileSystem.delete(entry.cleanFiles[i] as Path)
			size -= entry.lengths[i]
			entry.lengths[i] = 0
		}
		redundantOperationCount++
		journalWriter?.writeUtf8(REMOVE)?.writeByte(' '.code)?.writeUtf8(entry.key)?.writeByte('\n'.code)
		lruEntries.remove(entry.key)
		if (journalRewriteRequired()) launchCleanup()
		return true
	}

	/** Evicts least recently used entries until the cache fits in maxSize. */
	@Synchronized
	public fun trimToSize() {
		while (size > maxSize) {
			// If only zombies remain, the method returns with size still over maxSize and
			// trimFailed left unchanged.
			val toEvict = lruEntries.values.firstOrNull { !it.zombie } ?: return
			removeEntry(toEvict)
		}
		trimFailed = false
	}

	/**
	 * Rewriting the journal pays off once 2000 of its lines are redundant.
	 */
	private fun journalRewriteRequired() = redundantOperationCount >= 2000

	private fun launchCleanup() {
		@Suppress("UNCHECKED_CAST")
		cleanupScope.launch(block = CleanupJob(this, null) as suspend CoroutineScope.() -> Unit)
	}

	private fun checkNotClosed() {
		check(!closed) { "cache is closed" }
	}

	private fun validateKey(key: String) {
		// Journal lines are split on spaces, so a key must be 1 to 120 characters of lowercase
		// letters, digits, underscores or hyphens.
		require(LEGAL_KEY_PATTERN.matches(key)) { "keys must match regex [a-z0-9_-]{1,120}: \"$key\"" }
	}

	private fun writeLengths(writer: BufferedSink, entry: Entry) {
		// Writes each length after a space, giving lines such as "CLEAN key 300 50".
		for (length in entry.lengths) writer.writeByte(' '.code).writeDecimalLong(length)
	}

	private fun completeEdit(editor: Editor, success: Boolean) {
		val entry = editor.entry as Entry
		// Only the entry's current editor may complete the edit.
		check(entry.currentEditor == editor)
		val written = editor.written as BooleanArray
		if (success && !entry.zombie) {
			// Every value written in this edit must have its file, or the edit is dropped.
			for (i in 0 until VALUE_COUNT) {
				// If any value marked as written has no dirty file, the whole edit is aborted.
				if (written[i] && !fileSystem.exists(entry.dirtyFiles[i] as Path)) {
					editor.abort()
					return
				}
			}
			for (i in 0 until VALUE_COUNT) {
				val dirty = entry.dirtyFiles[i] as Path
				val clean = entry.cleanFiles[i] as Path
				// A value that was not written keeps its old clean file. If there is none, an
				// empty file is created so every readable entry has VALUE_COUNT files.
				if (fileSystem.exists(dirty)) {
					fileSystem.atomicMove(dirty, clean)
				} else if (!fileSystem.exists(clean)) {
					fileSystem.sink(clean).close()
				}
				val oldLength = entry.lengths[i]
				val newLength = fileSystem.metadata(clean).size ?: 0
				entry.lengths[i] = newLength
				// For example, an old length of 300 and a new one of 500 grow size by 200.
				size = size - oldLength + newLength
			}
		} else {
			// A failed edit, or an edit of a zombie, deletes the dirty files and keeps the old
			// clean ones.
			for (i in 0 until VALUE_COUNT) fileSystem.delete(entry.dirtyFiles[i] as Path)
		}
		entry.currentEditor = null
		if (entry.zombie) {
			removeEntry(entry)
			return
		}
		redundantOperationCount++
		val writer = journalWriter!!
		// A failed edit of an entry that was already readable still logs CLEAN with its old
		// lengths. A failed first write removes the key instead.
		if (success || entry.readable) {
			entry.readable = true
			writer.writeUtf8(CLEAN).writeByte(' '.code).writeUtf8(entry.key)
			writeLengths(writer, entry)
			writer.writeByte('\n'.code)
		} else {
			lruEntries.remove(entry.key)
			writer.writeUtf8(REMOVE).writeByte(' '.code).writeUtf8(entry.key).writeByte('\n'.code)
		}
		writer.flush()
		// Either an oversized cache or a bloated journal schedules cleanup.
		if (size > maxSize || journalRewriteRequired()) launchCleanup()
	}

	public companion object {
		private const val JOURNAL_FILE = "journal"
		private const val JOURNAL_FILE_TMP = "journal.tmp"
		private const val JOURNAL_FILE_BACKUP = "journal.bkp"
		private const val MAGIC = "libcore.io.DiskLruCache"
		private const val VERSION = "1"
		private const val APP_VERSION = 1
		private const val VALUE_COUNT = 2
		private const val CLEAN = "CLEAN"
		private const val DIRTY = "DIRTY"
		private const val REMOVE = "REMOVE"
		private const val READ = "READ"
		private val LEGAL_KEY_PATTERN = "[a-z0-9_-]{1,120}".toRegex()

		@JvmStatic
		public fun completeEdit(cache: DiskLruCache, editor: Editor, success: Boolean) {
			// Editors complete through this entry point. It takes the cache's monitor, the same
			// lock the @Synchronized methods hold.
			synchronized(cache) { cache.completeEdit(editor, success) }
		}
	}
}
