package search;

/**
 * An event of the search screen (SubmitQuery, FetchFullAsset, InvalidateSearch,
 * SearchLoadMoreAssetsCombined, SearchAnalyticsLogs).
 */
public interface SearchViewEvent {
}
