/*
 * Pairs a trailer's MediaAsset with its watched position, which defaults to zero.
 */
package app1001.common.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class TrailerMedia(
    override val asset: MediaAsset,
    override val watchedPosition: Long = 0,
) : Media(), Parcelable
