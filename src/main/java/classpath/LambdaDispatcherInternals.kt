/*
 * Runs one of several unrelated computations on target, chosen by dispatchId: annotations,
 * supertypes, star projections and error types from kotlin.reflect's type internals, a polymorphic
 * serial descriptor or a descriptor hash, or, for any other id, the list of class path roots as
 * okio file systems. Each branch casts target to the type it needs, so a target of another type
 * throws ClassCastException. The class path branch collects the class loader's directory roots,
 * then opens each jar reached through a manifest and indexes its central directory into a
 * ZipFileSystem. Nothing is kept between calls, so each invoke computes its result again.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package classpath

import builders.DescriptorBuilderLambda
import app.isp.ui.TrackingLambdaInternals
import java.io.File
import java.io.IOException
import java.net.URI
import java.util.Collections
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.descriptors.DeserializedTypeParameterDescriptor
import kotlin.reflect.jvm.internal.impl.types.AbstractTypeConstructor
import kotlin.reflect.jvm.internal.impl.types.StarProjectionImpl
import kotlin.reflect.jvm.internal.impl.types.TypeParameterUpperBoundEraser
import kotlin.reflect.jvm.internal.impl.types.checker.NewCapturedTypeConstructor
import kotlin.reflect.jvm.internal.impl.types.error.ErrorTypeKind
import kotlin.reflect.jvm.internal.impl.types.error.ErrorUtils
import kotlin.reflect.jvm.internal.impl.types.starProjectionType
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.descriptors.ContextDescriptor
import kotlinx.serialization.descriptors.PolymorphicKind
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptorImpl
import kotlinx.serialization.descriptors.buildSerialDescriptor
import kotlinx.serialization.internal.hashCodeImpl
import okio.BufferedSource
import okio.FileSystem
import okio.Path
import okio.Path.Companion.toOkioPath
import okio.ZipFileSystem
import okio.buffer
import okio.internal.EocdRecord
import okio.internal.ResourceFileSystem
import okio.internal.ZipEntry
import okio.internal.buildIndex
import okio.internal.readEntry
import okio.toHexString

/**
 * The kinds of [LambdaDispatcher] that nothing in the tree creates: R8-merged copies of kotlin-reflect
 * (0-4), kotlinx.serialization (7, 8) and okio's classpath resource file system (the last branch).
 */
class LambdaDispatcherInternals(
    val target: Any,
    val dispatchId: Int,
) : Function0<Any?> {
    /**
     * dispatchId picks the body. Any id not listed falls into the last branch, which casts target
     * to ResourceFileSystem.
     */
    override fun invoke(): Any? =
        when (dispatchId) {
            // Takes the annotation loader and name resolver through c and loads the annotations of
            // proto, copied into a list.
            0 -> with(target as DeserializedTypeParameterDescriptor) {
                val resolver = c
                resolver.components.annotationAndConstantLoader.loadTypeParameterAnnotations(proto, resolver.nameResolver).toList()
            }
            // The supertypes are computed again on each call and wrapped in the Supertypes holder
            // that the constructor works with.
            1 -> AbstractTypeConstructor.Supertypes((target as AbstractTypeConstructor).computeSupertypes())
            2 -> (target as StarProjectionImpl).typeParameter.starProjectionType()
            // The error type's kind marks an erased bound that could not be computed, and the
            // eraser's toString goes into its description.
            3 -> ErrorUtils.createErrorType(ErrorTypeKind.CANNOT_COMPUTE_ERASED_BOUND, (target as TypeParameterUpperBoundEraser).toString())
            // Null when no supertypes computation is set; otherwise its result is cast to a list.
            4 -> (target as NewCapturedTypeConstructor).supertypesComputation?.invoke() as List<*>?
            7 -> with(target as PolymorphicSerializer<*>) {
                // An open polymorphic descriptor with no type parameters, its elements set by
                // DescriptorBuilderLambda, wrapped together with baseClass.
                ContextDescriptor(
                    buildSerialDescriptor(
                        "kotlinx.serialization.Polymorphic",
                        PolymorphicKind.OPEN,
                        arrayOf<SerialDescriptor>(),
                        DescriptorBuilderLambda(this, 18),
                    ),
                    baseClass,
                )
            }
            // Hash over the descriptor's type parameter descriptors.
            8 -> with(target as SerialDescriptorImpl) { hashCodeImpl(typeParametersDescriptors) }
            else -> with(target as ResourceFileSystem) {
                // Directory roots come from the class loader's resources for the empty name.
                val result = ArrayList<Pair<FileSystem, Path>>()
                for (classpathDir in Collections.list(classLoader.getResources(""))) {
                    // Only file: URLs become directory roots; a URL with any other protocol gives
                    // null and is skipped.
                    val dir = if (classpathDir.protocol != "file") null else Pair(systemFileSystem, File(classpathDir.toURI()).toOkioPath())
                    dir?.let { result += it }
                }
                val jarRoots = ArrayList<Pair<FileSystem, Path>>()
                // A jar on the class path with a manifest appears here as a jar: URL that points
                // inside it.
                for (jarRoot in Collections.list(classLoader.getResources("META-INF/MANIFEST.MF"))) {
                    val jar = jarRoot.toString()
                    if (jar.startsWith("jar:file:")) {
                        // The text before '!' is the jar's own URL, and substring(4, bang) drops
                        // the leading "jar:". For example, jar:file:/a/b.jar!/META-INF/MANIFEST.MF
                        // gives file:/a/b.jar.
                        val bang = jar.indexOf("!")
                        if (bang != -1) {
                            val jarPath = URI.create(jar.substring(4, bang)).let { File(it) }.toOkioPath()
                            // The jar is opened read-only to read its index, and use closes the
                            // handle once the ZipFileSystem is built.
                            val zipFileSystem = systemFileSystem.openReadOnly(jarPath).use { jarFile ->
                                val eocdOffset = jarFile.size() - 22
                                // A file shorter than the 22-byte end record cannot be a zip: a
                                // 10-byte file gives an offset of -12 and throws.
                                if (eocdOffset < 0L) {
                                    throw IOException("not a zip: size=${jarFile.size()}")
                                }
                                // A comment of up to 0xffff bytes may follow the record, so the
                                // backward scan stops at most 0x10000 bytes before the last
                                // possible record position and never goes before the file's start.
                                val scanStart = maxOf(eocdOffset - 0x10000L, 0L)
                                var eocdLocation = eocdOffset
                                lateinit var buffer: BufferedSource
                                // Scan backwards for the end of central directory signature.
                                while (true) {
                                    // Each try opens a new buffered source at the candidate
                                    // offset. It is closed on a mismatch or a read failure, and
                                    // the matching one stays open for the fields that follow.
                                    buffer = jarFile.source(eocdLocation).buffer()
                                    val signature = try {
                                        buffer.readIntLe()
                                    } catch (e: Throwable) {
                                        buffer.close()
                                        throw e
                                    }
                                    if (signature == 0x06054b50) {
                                        break
                                    }
                                    buffer.close()
                                    // Post-decrement: the test uses the current location and then
                                    // steps back one byte. Reaching scanStart without a match
                                    // throws.
                                    if (eocdLocation-- <= scanStart) {
                                        throw IOException("not a zip: end of central directory signature not found")
                                    }
                                }
                                                                var eocd = try {
                                    // Unsigned 16-bit fields are masked with 0xffff, so values
                                    // above 32767 do not turn negative.
                                    val diskNumber = buffer.readShortLe().toInt() and 0xffff
                                    val directoryDiskNumber = buffer.readShortLe().toInt() and 0xffff
                                    val entryCount = (buffer.readShortLe().toInt() and 0xffff).toLong()
                                    val totalEntryCount = (buffer.readShortLe().toInt() and 0xffff).toLong()
                                    // Only single-disk archives are read: both entry counts must
                                    // agree and both disk numbers must be zero.
                                    if (entryCount != totalEntryCount || diskNumber != 0 || directoryDiskNumber != 0) {
                                        throw IOException("unsupported zip: spanned")
                                    }
                                    // Skips the central directory size, which is not used.
                                    buffer.skip(4L)
                                    // Masked to 32 unsigned bits, so offsets past 2 GiB stay
                                    // positive.
                                    val centralDirectoryOffset = buffer.readIntLe().toLong() and 0xffffffffL
                                    val commentByteCount = buffer.readShortLe().toInt() and 0xffff
                                    val record = EocdRecord(entryCount, centralDirectoryOffset, commentByteCount)
                                    // Reads past the archive comment without keeping its text.
                                    buffer.readUtf8(record.commentByteCount.toLong())
                                    record
                                } catch (e: Throwable) {
                                    buffer.close()
                                    throw e
                                }
                                buffer.close()
                                // A zip64 locator, if present, sits right before the end of central directory record.
                                val locatorOffset = eocdLocation - 20
                                // The 20-byte locator only fits when the end record starts more
                                // than 20 bytes into the file.
                                if (locatorOffset > 0L) {
                                    jarFile.source(locatorOffset).buffer().use { locator ->
                                        if (locator.readIntLe() == 0x07064b50) {
                                            val zip64EocdDisk = locator.readIntLe()
                                            val zip64EocdOffset = locator.readLongLe()
                                            // The locator must name exactly one disk, with the
                                            // zip64 record on disk 0.
                                            if (locator.readIntLe() != 1 || zip64EocdDisk != 0) {
                                                throw IOException("unsupported zip: spanned")
                                            }
                                            // A zip64 record replaces the entry count and central
                                            // directory offset with its 64-bit values, while the
                                            // comment length is kept from the plain record.
                                            eocd = jarFile.source(zip64EocdOffset).buffer().use { zip64Eocd ->
                                                val signature = zip64Eocd.readIntLe()
                                                if (signature != 0x06064b50) {
                                                    throw IOException("bad zip: expected ${0x06064b50.toHexString()} but was ${signature.toHexString()}")
                                                }
                                                // Skips the record's size and its two version
                                                // fields.
                                                zip64Eocd.skip(12L)
                                                val diskNumber = zip64Eocd.readIntLe()
                                                val directoryDiskNumber = zip64Eocd.readIntLe()
                                                val entryCount = zip64Eocd.readLongLe()
                                                if (entryCount != zip64Eocd.readLongLe() || diskNumber != 0 || directoryDiskNumber != 0) {
                                                    throw IOException("unsupported zip: spanned")
                                                }
                                                // Skips the central directory size to reach its
                                                // offset.
                                                zip64Eocd.skip(8L)
                                                EocdRecord(entryCount, zip64Eocd.readLongLe(), eocd.commentByteCount)
                                            }
                                        }
                                    }
                                }
                                val entries = mutableListOf<ZipEntry>()
                                // Exactly entryCount headers are read in order from the central
                                // directory's offset.
                                jarFile.source(eocd.centralDirectoryOffset).buffer().use { source ->
                                    for (i in 0L until eocd.entryCount) {
                                        val entry = source.readEntry()
                                        // A local header at or after the central directory means
                                        // the index is corrupt.
                                        if (entry.offset >= eocd.centralDirectoryOffset) throw IOException("bad zip: local file header offset >= central directory offset")
                                        // Only the entries that the selector accepts are indexed.
                                        if (TrackingLambdaInternals.ENTRY_LABEL_SELECTOR(entry) as Boolean) entries.add(entry)
                                    }
                                }
                                // The kept entries are indexed and served through a ZipFileSystem
                                // over the jar's path.
                                ZipFileSystem(zipPath = jarPath, fileSystem = systemFileSystem, entries = buildIndex(entries))
                            }
                            // Each jar is paired with the resource root, so paths inside it
                            // resolve from its top.
                            jarRoots += Pair(zipFileSystem, ResourceFileSystem.ROOT)
                        }
                    }
                }
                // Directory roots come before jar roots in the returned list.
                result + jarRoots
            }
        } as Any?
}
