/*
 * Wraps the current episode together with its episode list so playback can step to a neighbouring
 * episode. The current episode is found in the list by matching id. Each step builds a new
 * EpisodeMedia from the same list, so the resume position is worked out again from the new
 * episode's own progress. The Parcel form writes the asset, then a count, then each episode, then
 * the position, and the creator reads them back in that order.
 */
package app1001.common.domain.model

import android.os.Parcel
import android.os.Parcelable

data class EpisodeMedia(
	override val asset: Episode,
	val episodes: List<Episode>,
	// Resume only episodes that were started but not finished.
	override val watchedPosition: Long = if (asset.watchedProgress > 0f && asset.watchedProgress < 1f) asset.watchedPosition else 0
) : Media() {
	override fun hasNext(): Boolean {
		// Gives false both when the current id is missing from the list and when it is the last
		// entry.
		val index = episodes.indexOfFirst { it.id == asset.id }
		return index != -1 && index + 1 < episodes.size
	}

	override fun next(): EpisodeMedia? {
		val index = episodes.indexOfFirst { it.id == asset.id }
		if (index == -1) return null
		if (index + 1 < episodes.size) {
			// The new media takes the default watchedPosition, so a next episode at progress 0.4
			// resumes at its saved position, while one at 1.0 starts at 0.
			return EpisodeMedia(episodes[index + 1], episodes)
		}
		return null
	}
	override fun previous(): EpisodeMedia? {
		val index = episodes.indexOfFirst { it.id == asset.id }
		// Index 0 (first episode) and -1 (not found) both give no previous episode.
		if (index <= 0) return null
		if (index - 1 >= 0) {
			return EpisodeMedia(episodes[index - 1], episodes)
		}
		return null
	}

	override fun describeContents() = 0

	override fun writeToParcel(out: Parcel, flags: Int) {
		asset.writeToParcel(out, flags)
		// The count tells createFromParcel how many episodes to read back before the position.
		out.writeInt(episodes.size)
		episodes.forEach {
			it.writeToParcel(out, flags)
		}
		
		out.writeLong(watchedPosition)
	}

	companion object {
		@JvmField
		@Suppress("unused")
		val CREATOR = object : Parcelable.Creator<EpisodeMedia> {
			override fun createFromParcel(parcel: Parcel): EpisodeMedia {
				val asset = Episode.CREATOR.createFromParcel(parcel)
				val count = parcel.readInt()
				val episodes = ArrayList<Episode>(count).apply {
					repeat(count) {
						add(Episode.CREATOR.createFromParcel(parcel))
					}
				}
				return EpisodeMedia(
					asset,
					episodes,
					parcel.readLong()
				)
			}

			override fun newArray(size: Int) = arrayOfNulls<EpisodeMedia>(size)
		}
	}
}
