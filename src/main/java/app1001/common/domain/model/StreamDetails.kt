/*
 * Carries a stream's URL, protection scheme and pid, serializable and Parcelable across Android
 * components.
 */
package app1001.common.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
data class StreamDetails constructor(
    val streamingUrl: String,
    val protectionScheme: String,
    val pid: String
) : Parcelable
