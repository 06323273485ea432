package regex

object NextMatchFunction : (MatchItem) -> MatchItem? {
    override fun invoke(item: MatchItem): MatchItem? {
        // Accepts only items built by MatchResultImpl. Any other MatchItem throws
        // ClassCastException.
        return (item as MatchResultImpl).next()
    }
}
