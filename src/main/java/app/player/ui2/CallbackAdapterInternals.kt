/*
 * Dispatches one-argument callbacks by kind through a single function class. invoke(Any?) casts
 * the argument to the type its kind expects. For sizes and offsets it hands the packed value to a
 * helper that rebuilds them, and for times it scales them. For inspector info it fills in a name
 * and property. For snapshot ids, install contexts, types and throwables it works on them
 * directly. The wrapped block supplies the value each kind computes, and an argument of the wrong
 * type for a kind fails with a ClassCastException.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.player.ui2

import androidx.compose.runtime.snapshots.ReadonlySnapshot
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.runtime.snapshots.SnapshotIdSet
import androidx.compose.runtime.snapshots.lock
import androidx.compose.runtime.snapshots.nextSnapshotId
import androidx.compose.runtime.snapshots.openSnapshots
import androidx.compose.ui.platform.InspectorInfo
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import de.InstallContext
import kotlin.jvm.internal.Lambda
import kotlin.reflect.jvm.internal.impl.types.KotlinType
// One callback class shared by many call sites; kind selects the behaviour.
/**
 * The kinds of [CallbackAdapter] that R8 merged in from libraries (0-5 and 7-12: Compose's size and
 * offset transforms, frame-time scaling, inspector values and snapshot ids, ktor's plugin install,
 * kotlin-reflect's type rendering, kotlinx.coroutines' exception recovery).
 */
class CallbackAdapterInternals(@JvmField val kind: Int, @JvmField val block: (Any?) -> Any?) : Lambda<Any?>(1), (Any?) -> Any? {

    fun scaleTime(l: Long): Any? {
        // Kind 4 passes the value to the block unchanged. Every other caller divides by one
        // million first, so 16000000 reaches the block as 16.
        if (kind != 4) {
            return block.invoke(l / 1000000)
        }
        return block.invoke(l / 1)
    }

    fun verticalOffset(l: Long): Long {
        // Builds an offset whose x is 0 and whose y is the block's answer for the packed size's
        // height. For example, a 100x50 size whose block maps 50 to 20 gives the offset (0, 20).
        if (kind != 2) {
            return IntOffset(0, (block.invoke(IntSize(l).height) as Number).toInt()).packedValue
        }
        return IntOffset(0, (block.invoke(IntSize(l).height) as Number).toInt()).packedValue
    }

    fun transformRange(l: Long): Long {
        // The width sits in the upper 32 bits and is kept. Only the height goes through the block,
        // so a 300x200 size whose block returns 120 becomes 300x120.
        val i = (l shr 32).toInt()
        if (kind != 0) {
            return IntSize(i, (block.invoke(IntSize(l).height) as Number).toInt()).packedValue
        }
        return IntSize(i, (block.invoke(IntSize(l).height) as Number).toInt()).packedValue
    }

    operator fun invoke(propertyBuilder: InspectorInfo) {
        // Kind 5 records the block under the name offset. Any other kind records it as
        // onConsumedWindowInsetsChanged, under the key block.
        if (kind != 5) {
            propertyBuilder.name = "onConsumedWindowInsetsChanged"
            propertyBuilder.properties["block"] = block
            return
        }
        propertyBuilder.name = "offset"
        propertyBuilder.properties["offset"] = block
    }

    override operator fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                val packed = (p1 as IntSize).packedValue
                val invoke = transformRange(packed)
                val m = IntSize(invoke)
                m
            }
            1 -> {
                val packed2 = (p1 as IntSize).packedValue
                val invoke2 = transformRange(packed2)
                val m2 = IntSize(invoke2)
                m2
            }
            2 -> {
                val packed3 = (p1 as IntSize).packedValue
                val invoke3 = verticalOffset(packed3)
                val m3 = IntOffset(invoke3)
                m3
            }
            3 -> {
                val packed4 = (p1 as IntSize).packedValue
                val invoke4 = verticalOffset(packed4)
                val m4 = IntOffset(invoke4)
                m4
            }
            4 -> scaleTime((p1 as Number).toLong())
            5 -> {
                invoke(p1 as InspectorInfo)
                Unit
            }
            7 -> scaleTime((p1 as Number).toLong())
            8 -> {
                val request = p1 as SnapshotIdSet
                // Taking the id under lock keeps concurrent callers from receiving the same id;
                // the snapshot gets the value before the increment.
                val id = synchronized(lock) {
                    nextSnapshotId++
                }
                ReadonlySnapshot(id, request, block as (Any) -> Unit)
            }
            9 -> {
                val request = p1 as SnapshotIdSet
                // The block creates the snapshot. Its id then joins the open set under the same
                // lock that guards id allocation in kind 8.
                val response = block.invoke(request) as Snapshot
                synchronized(lock) {
                    openSnapshots = openSnapshots.set(response.snapshotId)
                }
                response
            }
            10 -> {
                block.invoke(p1 as InstallContext)
                Unit
            }
            11 -> {
                // A null type fails here with a NullPointerException before the block runs.
                // Otherwise the result is the block's answer as a string.
                val document = p1 as KotlinType?
                block.invoke(document!!).toString()
            }
            12 -> {
                val error = p1 as Throwable
                // Keep the mapped exception only if it still carries the original message.
                runCatching {
                    // A failure of the block or of the cast yields null instead of throwing. For
                    // an error with message timeout, a mapped throwable whose message is also
                    // timeout is kept. One whose message is other gives null, unless that message
                    // equals error.toString().
                    val mapped = block.invoke(error) as Throwable
                    if (error.message != mapped.message && mapped.message != error.toString()) null else mapped
                }.getOrNull()
            }
            // The app kinds (6, 13-28 and the rest) are CallbackAdapter's.
            else -> Unit
        }
    }
}
