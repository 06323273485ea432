package regex

object NextMatchFunction : (MatchResult) -> MatchResult? {
    override fun invoke(item: MatchResult): MatchResult? {
        // MatchResult::next, the step of Regex.findAll.
        return (item as MatchResult).next()
    }
}
