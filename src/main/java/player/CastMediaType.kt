package player

/**
 * Kind of the media on the cast receiver. The order follows the Cast metadata media types
 * (0 generic, 1 movie, 2 TV show, 3 music track); CastMetadataMapper relies on it.
 */
enum class CastMediaType { GENERIC, MOVIE, TV_SHOW, MUSIC }
