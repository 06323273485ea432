package app.navigation4

/**
 * Maps one model to another.
 */
interface Mapper<in I, out O> {
    fun map(input: I): O
}
