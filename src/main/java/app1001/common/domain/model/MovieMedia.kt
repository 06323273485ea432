/*
 * Wraps a movie for playback with a resume position. It parcels itself by delegating the movie to
 * Movie's own parcel code and then appending the position.
 */
package app1001.common.domain.model

import android.os.Parcel
import android.os.Parcelable

data class MovieMedia(
        override val asset: Movie,
        // Resume only from a partially watched position
        override val watchedPosition: Long = if (asset.watchedProgress > 0.0f && asset.watchedProgress < 1.0f) asset.watchedPosition else 0L
) : Media() {

    override fun describeContents(): Int = 0

    override fun writeToParcel(p: Parcel, flags: Int) {
        // createFromParcel reads in this same order, the movie first and then the long.
        asset.writeToParcel(p, flags)
        p.writeLong(watchedPosition)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MovieMedia> = object : Parcelable.Creator<MovieMedia> {
            override fun createFromParcel(p: Parcel): MovieMedia = MovieMedia(
                    Movie.CREATOR.createFromParcel(p),
                    p.readLong(),
            )
            override fun newArray(size: Int): Array<MovieMedia?> = arrayOfNulls(size)
        }
    }
}
