package app.replay3

import java.security.MessageDigest

/** The digest that names background images (MD5, as [toHashString] hashes bitmaps). */
object Hashing {
    @JvmField
    val digest: Lazy<MessageDigest> = lazy { MessageDigest.getInstance("MD5") }
}
