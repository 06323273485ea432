package app.browse;

/**
 * What a category or view-all grid holds: movies or shows (decides the card and the details route).
 */
public enum AssetType {
    MOVIE,
    SHOW
}
