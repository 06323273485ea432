/*
 * Presents a java.util.regex Matcher that sits on a successful match as a Kotlin MatchResult.
 * Group values are created only when first read.
 */
package regex

import java.util.regex.Matcher

internal class MatchResultImpl(
    val matcher: Matcher,
    val input: CharSequence
) : MatchResult {
    var groupValues_: Groups? = null

    override val range: IntRange get() = matcher.start() until matcher.end()

    override val groupValues: List<String>
        get() {
            if (groupValues_ == null) groupValues_ = Groups(this)
            return groupValues_!!
        }

    override fun next(): MatchResult? {
        // An empty match advances by one. For example, a match with start and end both 3 resumes
        // the search at 4.
        val nextIndex = matcher.end() + if (matcher.end() == matcher.start()) 1 else 0
        if (nextIndex > input.length)
            return null

        val nextMatcher = matcher.pattern().matcher(input)
        return if (nextMatcher.find(nextIndex)) MatchResultImpl(nextMatcher, input) else null
    }
}
