/*
 * Bundles many two-argument callbacks into one class, where `kind` chooses what `invoke(p1, p2)`
 * does with `captured` and the two arguments. Kinds 8 to 10 pass a change set to `emitAll`, kinds
 * 16 and 17 pass a name and its values to `addValues`, and composable kinds go to
 * `invoke(Composer, Int)`. The remaining kinds compute and return a value directly: an offset,
 * anchors, a modifier, a boolean or a count. `captured` and `kind` are fixed at construction, so
 * the arguments at each call must have the types that kind casts them to.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.lambda2


import androidx.compose.ui.materialize
import androidx.compose.ui.node.requireOwner
import androidx.compose.ui.unit.sp
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import kotlinx.coroutines.launch
import android.content.Context
import android.graphics.RectF
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import app1001.common.domain.model.Show
import app1001.common.domain.model.download.DownloadItemShow
import androidx.compose.ui.Modifier
import kotlin.jvm.functions.Function2
import kotlin.jvm.functions.Function3
import mobile.app.Mobile1001Activity
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import tv.app1001.android.R
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Applier
import androidx.compose.runtime.State
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.Alignment
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.foundation.layout.ColumnScopeInstance

/**
 * The kinds of [ComposeLambda] that R8 merged in from Compose runtime/UI/material and kotlinx
 * internals, and the app kinds whose bodies are R8 members not in the tree (20, 22); nothing in
 * the tree creates them.
 *
 * One two-argument lambda class serving many call sites, chosen by `kind`. The type of `captured`
 * depends on `kind`, so a mismatched pair fails with ClassCastException when invoked. Every branch
 * must cast `captured` to the type its creator passed.
 */
class ComposeLambdaInternals(
	@JvmField val captured: Any?,
	@JvmField val kind: Int
) : kotlin.jvm.internal.Lambda<Any?>(2), Function2<Any?, Any?, Any?>
{
	
	/**
	 * Kind 16 appends the values to the captured URL builder's encoded query parameters, and every
	 * other kind appends them to a captured headers builder under the same name.
	 */
	fun addValues(name: String, values: List<String>)
	{
		when (kind)
		{
			16 -> (captured as io.ktor.http.URLBuilder).encodedParameters.appendAll(name, values)
			else -> (captured as io.ktor.http.HeadersBuilder).appendAll(name, values)
		}
	}
	
	/**
	 * Receives a set of changed state objects. Kind 8 records them for a recomposer, kind 9
	 * forwards the whole set to a channel, and any other kind queues it on a snapshot state
	 * observer.
	 */
	fun emitAll(set: Set<*>)
	{
		when (kind)
		{
			8 ->
			{
				val recomposer = captured as androidx.compose.runtime.Recomposer
				val continuation = synchronized(recomposer.stateLock)
				{
					// A recomposer whose state is below Idle ignores the change: nothing is
					// recorded and the continuation is null, so nothing is resumed.
					if ((recomposer._state.value as androidx.compose.runtime.Recomposer.State) >= androidx.compose.runtime.Recomposer.State.Idle)
					{
						val invalidated = recomposer.snapshotInvalidations
						if (set is androidx.compose.runtime.collection.ScatterSetWrapper<*>)
						{
							// Walks the scatter set's metadata groups and visits every occupied slot
							val scatterSet = set.set
							val elements = scatterSet.elements
							val metadata = scatterSet.metadata
							// Each metadata Long holds the bytes of 8 slots. With a single
							// metadata word, lastIndex is -1 and the set is treated as empty.
							val lastIndex = metadata.size - 2
							if (lastIndex >= 0)
							{
								var i = 0
								while (true)
								{
									var slot = metadata[i]
									// Skips a whole group of 8 slots when none of its bytes marks
									// an occupied slot.
									if (((slot.inv() shl 7) and slot and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L)
									{
										// Gives 8 for every group before the last and 7 for the
										// last. For example, when i equals lastIndex, (0).inv()
										// ushr 31 is 1, so count is 8 - 1.
										val count = 8 - ((i - lastIndex).inv() ushr 31)
										for (j in 0 until count)
										{
											// A low byte below 0x80 marks an occupied slot, and
											// only those slots are read from elements.
											if ((slot and 0xFFL) < 0x80L)
											{
												// The element index is the group index times 8 plus
												// the slot position, so slot 3 of group 2 reads
												// elements[19].
												val value = elements[(i shl 3) + j]
												// `StateObjectImpl` values are recorded only when `isReadIn(Composition)` is
												// true. Every other value is always recorded.
												if (value !is androidx.compose.runtime.snapshots.StateObjectImpl || value.isReadIn(androidx.compose.runtime.snapshots.ReaderKind.Composition))
												{
													invalidated.add(value)
												}
											}
											// Moves the next slot's byte into the low 8 bits.
											slot = slot shr 8
										}
										// A count below 8 only occurs for the last group, so the
										// walk ends there.
										if (count != 8) break
									}
									if (i == lastIndex) break
									i++
								}
							}
						}
						else
						{
							for (value in set)
							{
								if (value is androidx.compose.runtime.snapshots.StateObjectImpl && !value.isReadIn(androidx.compose.runtime.snapshots.ReaderKind.Composition)) continue
								invalidated.add(value)
							}
						}
						// Returns the continuation to resume, or null, which decides the resume
						// call after the lock is released.
						recomposer.deriveStateLocked()
					}
					else
					{
						null
					}
				}
				// Resumed outside the `synchronized` block, so the resumed code never runs while
				// `recomposer.stateLock` is held.
				continuation?.resumeWith(Result.success(Unit))
			}
			
			9 ->
			{
				// Becomes true as soon as one element is not a StateObjectImpl or was read in
				// ReaderKind(4). The labelled break then stops the whole scan.
				var matched = false
				if (set is androidx.compose.runtime.collection.ScatterSetWrapper<*>)
				{
					val scatterSet = set.set
					val elements = scatterSet.elements
					val metadata = scatterSet.metadata
					val lastIndex = metadata.size - 2
					if (lastIndex >= 0)
					{
						var i = 0
						scan@ while (true)
						{
							var slot = metadata[i]
							if (((slot.inv() shl 7) and slot and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L)
							{
								val count = 8 - ((i - lastIndex).inv() ushr 31)
								for (j in 0 until count)
								{
									if ((slot and 0xFFL) < 0x80L)
									{
										val value = elements[(i shl 3) + j]
										if (value !is androidx.compose.runtime.snapshots.StateObjectImpl || value.isReadIn(androidx.compose.runtime.snapshots.ReaderKind(4)))
										{
											matched = true
											break@scan
										}
									}
									slot = slot shr 8
								}
								if (count != 8) break
							}
							if (i == lastIndex) break
							i++
						}
					}
				}
				else
				{
					matched = set.any { it !is androidx.compose.runtime.snapshots.StateObjectImpl || it.isReadIn(androidx.compose.runtime.snapshots.ReaderKind(4)) }
				}
				// trySend does not suspend, so the set is handed to the channel without waiting.
				if (matched)
				{
					(captured as kotlinx.coroutines.channels.SendChannel<Any?>).trySend(set)
				}
			}
			
			else ->
			{
				// Kind 10 and every other unlisted kind queue the set on the captured observer's
				// pending changes.
				val observer = captured as androidx.compose.runtime.snapshots.SnapshotStateObserver
				while (true)
				{
					val pending = observer.pendingChanges
					val old = pending.get()
					// Merges the new change set with the ones still waiting to be processed
					val updated: Any? = when (old)
					{
						// The pending value grows as changes arrive: null becomes the set itself,
						// one waiting set becomes a list of two, and a list gets the new set
						// appended.
						null -> set
						is Set<*> -> listOf(*arrayOf<Set<*>>(old, set))
						is List<*> -> old + listOf(set)
						else ->
						{
							androidx.compose.runtime.composeRuntimeError("Unexpected notification")
							throw NullPointerException()
						}
					}
					var swapped = false
					// Retries the swap while pending still holds the old value. Once another
					// thread replaces it, the outer loop rebuilds the merge from the new value.
					while (true)
					{
						if (pending.compareAndSet(old, updated))
						{
							swapped = true
							break
						}
						if (pending.get() !== old)
						{
							break
						}
					}
					if (swapped)
					{
						// The callback runs at most once per successful swap, and only when
						// `drainChanges()` agrees.
						if (observer.drainChanges())
						{
							observer.onChangedExecutor.invoke({ observer.sendNotifications() })
						}
						return
					}
				}
			}
		}
	}
	
	/**
	 * Dispatches on kind. Composable kinds expect p1 to be a Composer and p2 a number of changed
	 * flags.
	 */
	@Suppress("UNCHECKED_CAST")
	override fun invoke(p1: Any?, p2: Any?): Any?
	{
		return when (kind)
		{
			0 ->
			{
				// Kind 0 launches a coroutine on the scrollable node's scope with the two numbers
				// as floats and returns true without waiting for it.
				val x = (p1 as Number).toFloat()
				val y = (p2 as Number).toFloat()
				val view = captured as androidx.compose.foundation.gestures.ScrollableNode
				view.coroutineScope.launch(block = e2_2(view, x, y, null))
				true
			}
			
			1 ->
			{
				// Kind 1 returns the offset at which the captured alignment places zero-size
				// content in the given size. For example, Center in a 100 by 40 size gives (50,
				// 20).
				val size = p1 as androidx.compose.ui.unit.IntSize
				val direction = p2 as LayoutDirection
				(captured as Alignment).align(androidx.compose.ui.unit.IntSize.Zero, size, direction)
			}
			
			2 ->
			{
				val index = (p2 as Number).toInt()
				val state = captured as androidx.compose.foundation.pager.PagerState
				state.r.k(state.e(index))
				Unit
			}
			
			3 ->
			{
				java.util.Objects.requireNonNull(captured)
				n0.j0_2.a
				null
			}
			
			4 ->
			{
				// Kind 4 returns the text of the captured context-menu item from the context's
				// resources. Reading LocalConfiguration first ties the lookup to configuration
				// changes.
				val composer = p1 as Composer
				composer.startReplaceGroup(-1451087197)
				val id = (captured as androidx.compose.foundation.text.TextContextMenuItems).stringId
				composer.consume(androidx.compose.ui.platform.LocalConfiguration)
				val data = (composer.consume(androidx.compose.ui.platform.LocalContext) as Context).resources.getString(id)
				composer.endReplaceGroup()
				data
			}
			
			5 ->
			{
				(captured as androidx.compose.foundation.text.TextDragObserver).onDrag(p2 as androidx.compose.ui.geometry.Offset)
				Unit
			}
			
			7 ->
			{
				// Kind 7 builds the sheet's anchors from the measured size and the constraints'
				// maximum height. It returns them paired with the value the sheet should settle
				// on.
				val size = (p1 as androidx.compose.ui.unit.IntSize).packedValue
				val maxHeight = (p2 as androidx.compose.ui.unit.Constraints).maxHeight.toFloat()
				val sheetState = captured as androidx.compose.material3.SheetState
				val anchorsBuilder = t0.w0_2(maxHeight, size, sheetState)
				val temp = u0.v_2()
				anchorsBuilder.invoke(temp)
				val anchorMap = temp.a
				val anchors = u0.c0_2(anchorMap)
				val ordinal = (sheetState.anchoredDraggableState.targetValue as androidx.compose.material3.SheetValue).ordinal
				var fallback = androidx.compose.material3.SheetValue.Hidden
				// A target with ordinal 0 keeps Hidden. Ordinals 1 and 2 prefer PartiallyExpanded,
				// then Expanded, and fall back to Hidden when neither is anchored.
				if (ordinal != 0)
				{
					if (ordinal != 1 && ordinal != 2)
					{
						throw NoWhenBranchMatchedException()
					}
					if (anchorMap.containsKey(androidx.compose.material3.SheetValue.PartiallyExpanded))
					{
						fallback = androidx.compose.material3.SheetValue.PartiallyExpanded
					}
					else if (anchorMap.containsKey(androidx.compose.material3.SheetValue.Expanded))
					{
						fallback = androidx.compose.material3.SheetValue.Expanded
					}
				}
				Pair(anchors, fallback)
			}
			
			8, 9, 10 ->
			{
				emitAll(p1 as Set<*>)
				Unit
			}
			
			11 ->
			{
				// Kind 11 folds modifiers: a composed element is replaced by the modifier its
				// factory builds with the captured composer before it is chained onto the
				// accumulated one.
				val other = p1 as Modifier
				var element: Modifier = p2 as Modifier.Element
				if (element is androidx.compose.ui.ComposedModifier)
				{
					val factory = element.factory as Function3<Modifier, Composer, Int, Modifier>
					val composer = captured as Composer
					element = composer.materialize(factory.invoke(Modifier, composer, 0))
				}
				other.then(element)
			}
			
			12 ->
			{
				val canvas = p1 as Canvas
				val parentLayer = p2 as androidx.compose.ui.graphics.layer.GraphicsLayer?
				val coordinator = captured as androidx.compose.ui.node.NodeCoordinator
				// An unplaced coordinator is not drawn and is left with `lastLayerDrawingWasSkipped` set. A later placed
				// draw runs through the snapshot observer and clears it.
				if (coordinator.layoutNode.isPlaced)
				{
					val snapshotObserver = coordinator.layoutNode.requireOwner().snapshotObserver
					androidx.compose.ui.node.NodeCoordinator.Companion
					snapshotObserver.observeReads(coordinator, androidx.compose.ui.node.NodeCoordinator.onCommitAffectingLayer, { coordinator.drawContainedDrawModifiers(canvas, parentLayer) })
					coordinator.lastLayerDrawingWasSkipped = false
				}
				else
				{
					coordinator.lastLayerDrawingWasSkipped = true
				}
				Unit
			}
			
			14 ->
			{
				// Kind 14 compares two platform rectangles. A strategy value of 8 needs only an
				// overlap; any other value needs the second rectangle to contain the first's
				// center.
				val matcher = captured as androidx.compose.ui.text.TextInclusionStrategy
				val first = androidx.compose.ui.graphics.toComposeRect(p1 as RectF)
				val second = androidx.compose.ui.graphics.toComposeRect(p2 as RectF)
				when ((matcher as n0.q_2).a)
				{
					8 -> first.overlaps(second)
					else -> second.contains(first.center)
				}
			}
			
			16, 17 ->
			{
				addValues(p1 as String, p2 as List<String>)
				Unit
			}
			
			18 ->
			{
				// Kind 18 folds over an emission's context elements, counting those that match the
				// collector's context. For example, two matching elements and a Job give 3 when
				// the collector has a job. A mismatch yields Int.MIN_VALUE, so the total can no
				// longer equal the full element count.
				val count = (p1 as Number).toInt()
				val element = p2 as kotlin.coroutines.CoroutineContext.Element
				val key = element.key
				val collectElement = (captured as kotlinx.coroutines.flow.internal.SafeCollector<*>).collectContext.get(key)
				if (key === kotlinx.coroutines.Job)
				{
					// Checks that the emission comes from the collecting coroutine
					val collectJob = collectElement as kotlinx.coroutines.Job?
					var emissionParent: kotlinx.coroutines.Job? = null
					// Climbs the job chain past `ScopeCoroutine` instances. The first job that is the
					// collecting job, or is not a `ScopeCoroutine`, counts as the emitter's parent.
					var job = element as kotlinx.coroutines.Job?
					while (job != null)
					{
						if (job === collectJob || job !is kotlinx.coroutines.internal.ScopeCoroutine<*>)
						{
							emissionParent = job
							break
						}
						job = job.parent
					}
					// Throws when the emitter's nearest job that is not a ScopeCoroutine differs
					// from the collecting job.
					if (emissionParent !== collectJob)
					{
						throw IllegalStateException(
							"Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of "
								+ emissionParent + ", expected child of " + collectJob
								+ ".\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'")
					}
					// The Job element counts only when the collector's context has a job.
					if (collectJob != null) count + 1 else count
				}
				else
				{
					// Any other element counts only when it is the same instance as the
					// collector's element for that key.
					if (element !== collectElement) Int.MIN_VALUE else count + 1
				}
			}
			
			// These kinds render content, so the number in p2 becomes the changed flags and the
			// call returns Unit.
			6, 13, 15, 20, 22 ->
			{
				invoke(p1 as Composer, (p2 as Number).toInt())
				Unit
			}
			
			else ->
			{
				invoke(p1 as Composer, (p2 as Number).toInt())
				Unit
			}
		}
	}
	
	/**
	 * Emits the composable content chosen by kind into p1. Kinds outside 6, 13, 15, 20 and 22 emit
	 * nothing here.
	 */
	@Suppress("UNCHECKED_CAST")
	fun invoke(p1: Composer, p2: Int)
	{
		val baseModifier = Modifier
		when (kind)
		{
			6 ->
			{
				// When the changed flags' low two bits equal 2 and the composer is skipping, the
				// whole group is skipped and nothing below runs.
				if ((p2 and 3) == 2)
				{
					val composerImpl = p1 as Composer
					if (composerImpl.skipping)
					{
						composerImpl.skipToGroupEnd()
						return
					}
				}
				val content = captured as Function3<Any?, Composer, Int, Any?>
				// Lays out children top to bottom, aligned to the start edge.
				val measurePolicy = androidx.compose.foundation.layout.columnMeasurePolicy(Arrangement.Top, Alignment.Start, p1, 0)
				val composerImpl = p1 as Composer
				val compositeKeyHash = composerImpl.compoundKeyHash
				val localMap = composerImpl.currentCompositionLocalMap
				val modifier = p1.materialize( baseModifier)
				val constructor = ComposeUiNode.Constructor
				// Node creation requires an Applier; otherwise invalidApplier() raises an error
				// before any node is started.
				if (composerImpl.applier !is Applier)
				{
					androidx.compose.runtime.invalidApplier()
					throw NullPointerException()
				}
				composerImpl.startReusableNode()
				// A new node is created while inserting; otherwise the existing node at this
				// position is reused.
				if (composerImpl.inserting)
				{
					composerImpl.createNode(constructor)
				}
				else
				{
					composerImpl.useNode()
				}
				ui.set(p1, measurePolicy, ComposeUiNode.SetMeasurePolicy)
				ui.set(p1, localMap, ComposeUiNode.SetResolvedCompositionLocals)
				val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
				// The composite key hash is written only for a new node or when the remembered
				// hash differs, which avoids rewriting an unchanged node.
				if (composerImpl.inserting || composerImpl.rememberedValue() != compositeKeyHash)
				{
					ui.setCompositeKeyHash(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
				}
				ui.set(p1, modifier, ComposeUiNode.SetModifier)
				// The captured content receives the column scope, so its children are measured by
				// the column policy set above.
				content.invoke(ColumnScopeInstance, p1, 6)
				composerImpl.endNode()
			}
			
			13 ->
			{
				if ((p2 and 3) == 2)
				{
					val composerImpl = p1 as Composer
					if (composerImpl.skipping)
					{
						composerImpl.skipToGroupEnd()
						return
					}
				}
				(captured as androidx.compose.ui.platform.AbstractComposeView).Content(p1, 0)
			}
			
			15 ->
			{
				// Kinds 15, 20 and 22 test the changed flags with 0xb instead of 3 before
				// skipping.
				if ((p2 and 0xb) == 2)
				{
					val composerImpl = p1 as Composer
					if (composerImpl.skipping)
					{
						composerImpl.skipToGroupEnd()
						return
					}
				}
				// Kind 15 renders the back-stack entry's destination content, passing the entry
				// itself as its argument.
				val entry = captured as androidx.navigation.NavBackStackEntry
				(entry.destination as androidx.navigation.compose.ComposeNavigator.Destination).content.invoke(entry, p1, 8)
			}
			
			20 ->
			{
				if ((p2 and 0xb) == 2)
				{
					val composerImpl = p1 as Composer
					if (composerImpl.skipping)
					{
						composerImpl.skipToGroupEnd()
						return
					}
				}
				// Passes whether the captured show's trailer string is non-empty.
				h2.a1_2.F0((captured as Show).trailer.length > 0, p1, 0)
			}
			
			22 ->
			{
				if ((p2 and 0xb) == 2)
				{
					val composerImpl = p1 as Composer
					if (composerImpl.skipping)
					{
						composerImpl.skipToGroupEnd()
						return
					}
				}
				Text(
					(captured as t7.a).c,
					androidx.compose.foundation.layout.a.g(50f).fillMaxWidth(), 0L, 0L,
					null, null, null, 0L, null, TextAlign(5), 0L, 0, false, 0, 0, null, null, p1, 48, 0,
					130556)
			}
			
			// 19, 21, 23-26 and the rest are ComposeLambda's.
			else -> Unit
		}
	}
	
	companion object
	{
		// Reads the state's value as a Boolean; a value of any other type, or null, fails the
		// cast.
		@JvmStatic
		fun readBoolean(model: MutableState<*>): Boolean = model.value as Boolean
	}
}
