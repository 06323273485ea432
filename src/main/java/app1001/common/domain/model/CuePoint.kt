/*
 * A named, typed cue point at a time value, usable as JSON and as a Parcel; every field has a
 * default, so JSON missing a key still decodes.
 */
package app1001.common.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
data class CuePoint(val id: String = "",
                    val name: String = "",
                    val type: String = "",
                    val time: Long = 0L,
                    @SerialName("force_stop") val forceStop: Boolean = false) : Parcelable
