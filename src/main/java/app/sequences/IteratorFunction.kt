/*
 * Adapts any sequence to a function that returns its iterator.
 */
package app.sequences

object IteratorFunction : (Sequence<Any?>) -> Iterator<Any?>
{
    override fun invoke(sequence: Sequence<Any?>): Iterator<Any?>
    {
        return sequence.iterator()
    }
}
