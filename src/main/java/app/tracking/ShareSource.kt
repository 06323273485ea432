package app.tracking

/** Which details screen a share comes from. */
enum class ShareSource { MOVIE, SERIES, PROGRAM }
