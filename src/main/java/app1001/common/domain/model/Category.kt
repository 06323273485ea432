/*
 * A movie or show category that acts as an Asset and can be passed in a Parcel. Only id and type
 * must be supplied; every other field has a default, so a new category starts free, family-safe,
 * not a favorite and with no consent code.
 */
package app1001.common.domain.model

import android.os.Parcelable
import app1001.common.domain.model.subscription.PremiumContentType
import kotlinx.parcelize.Parcelize

@Parcelize
data class Category(override val id: String,
                    override val title: String = "",
                    override val description: String = "",
                    override val images: List<Image> = emptyList(),
                    override val isFavorite: Boolean = false,
                    override val cuePoints: List<CuePoint> = emptyList(),
                    override val premiumContentType: PremiumContentType = PremiumContentType.free(),
                    override val isFamilySafe: Boolean = true,
                    override val requiredConsentCode: String? = null,
                    val type: Type,
                    override val externalUrl: String? = null
): Asset, Parcelable {

  /**
   * type is the one field that is not an Asset override and has no default.
   */
  enum class Type { MOVIE, SHOW; }
}
