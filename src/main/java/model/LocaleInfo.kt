package model

/** A locale the CMS publishes in. */
class LocaleInfo(
    @JvmField val code: String,
    @JvmField val displayName: String,
)
