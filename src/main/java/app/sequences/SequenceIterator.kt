/*
 * Lazily walks a GeneratorSequence. It starts from the initial value, then derives each value from
 * the previous one, and stops at the first null. Before reading, hasNext and next both compute a
 * value if the state is below STATE_DONE.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.sequences

import java.util.NoSuchElementException
import kotlin.sequences.GeneratorSequence

internal class SequenceIterator<T: Any>(private val generator: GeneratorSequence<T>) : Iterator<T>
{
	private var value : T? = null
	private var state = STATE_INIT
	
	private fun computeNext()
	{
		value = if (state == STATE_INIT) generator.getInitialValue() else generator.getNextValue(value!!)
		state = if (value == null) STATE_DONE else STATE_READY
	}
	
	override operator fun hasNext() : Boolean
	{
		// INIT and GET_NEXT are negative, so they trigger a compute. READY stays put, so repeated
		// hasNext calls do not advance the sequence.
		if (state < STATE_DONE)
		{
			computeNext()
		}
		
		return state == STATE_READY
	}
	
	override operator fun next() : T
	{
		if (state < STATE_DONE) {
			computeNext()
		}
		if (state == STATE_DONE) {
			throw NoSuchElementException()
		}
		
		val answer = value as T
		// Marks the value as consumed, so the next call computes a new one from it.
		state = STATE_GET_NEXT
		
		return answer
	}
	
	internal companion object
	{
		const val STATE_INIT = -2
		const val STATE_DONE = 0
		const val STATE_READY = 1
		const val STATE_GET_NEXT = -1
	}
}
