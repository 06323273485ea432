@file:JvmName("BitmapHashing")

package app.replay3

import android.graphics.Bitmap
import java.nio.ByteBuffer
import java.security.MessageDigest

/** The hex MD5 of the bitmap's size and pixels; equal pictures give equal hashes. */
fun Bitmap.toHashString(): String {
    val pixels = ByteBuffer.allocate(byteCount)
    copyPixelsToBuffer(pixels)
    val digest = MessageDigest.getInstance("MD5")
    digest.update("${width}x$height".toByteArray())
    digest.update(pixels.array())
    return digest.digest().joinToString("") { "%02x".format(it) }
}
