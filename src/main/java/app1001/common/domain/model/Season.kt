/*
 * A season as an Asset: the shared asset fields plus season number, parent show id, episodes and
 * episode count, serializable through kotlinx, Java Serializable and Android Parcelable.
 */
package app1001.common.domain.model

import android.os.Parcelable
import app1001.common.domain.model.subscription.PremiumContentType
import java.io.Serializable
import kotlinx.parcelize.Parcelize

/**
 * Every field except id has a default, so a Season can be built from an id alone; episodeCount is
 * stored on its own and is not computed from episodes.
 */
@kotlinx.serialization.Serializable
@Parcelize
data class Season(
  override val id: String,
  override val title: String = "",
  override val description: String = "",
  override val images: List<Image> = emptyList(),
  override val isFavorite: Boolean = false,
  override val cuePoints: List<CuePoint> = emptyList(),
  override val premiumContentType: PremiumContentType = PremiumContentType.Free(),
  override val externalUrl: String? = null,
  override val isFamilySafe: Boolean = true,
  override val requiredConsentCode: String? = null,
  val seasonNumber: Int = 0,
  val showId: String = "",
  val episodes: List<Episode> = emptyList(),
  val episodeCount: Int = 0,
) : Asset, Serializable, Parcelable
