/*
 * Common contract for content items that can be parcelled, Java-serialized and kotlinx-serialized.
 * Implementations supply the raw fields, and the interface derives the display title, tier,
 * package name and playability from them. An Episode's display title is its show title rather than
 * its own title, and canBePlayedBy delegates to the content type's canPlay check.
 */
package app1001.common.domain.model

import android.os.Parcelable
import app1001.common.domain.model.subscription.PackageType
import app1001.common.domain.model.subscription.PremiumContentType
import app1001.common.domain.model.subscription.canPlay
import java.io.Serializable

@kotlinx.serialization.Serializable
sealed interface Asset : Parcelable, Serializable {

    val id: String

    val title: String

    val description: String

    val images: List<Image>

    val externalUrl: String?

    val displayTitle: String
        get() = when (this) {
            is Channel -> title
            is Episode -> showTitle
            is Movie -> title
            is Trailer -> title
            else -> title
        }

    val requiredConsentCode: String?

    val cuePoints: List<CuePoint>

    val premiumContentType: PremiumContentType

    /**
     * A free package type yields "AVOD"; any other yields "SVOD".
     */
    val contentTier: String
        get() = if (premiumContentType.packageType.isFree) {
            "AVOD"
        } else {
            "SVOD"
        }

    val isFavorite: Boolean

    /**
     * Resolved through PackageType from the numeric package code, not from the package type object
     * itself.
     */
    val packageName: String
        get() = PackageType.packageName(premiumContentType.packageType.code)

    /**
     * @param userSubscriptionType Current user's subscription package type
     * @return True if asset can be played with [userSubscriptionType].
     */
    fun canBePlayedBy(userSubscriptionType: PackageType): Boolean =
        premiumContentType.canPlay(userSubscriptionType)

    val isFamilySafe: Boolean
}
