/*
 * Defines the Room row for a locally stored user asset, exposing show, episode, watch-progress,
 * display and access fields through LocalAsset.
 */
package app1001.common.data.local.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import app1001.common.domain.model.Genre
import app1001.common.domain.model.Image
import app1001.common.domain.model.StreamDetails
import app1001.common.domain.model.subscription.PremiumContentType

/**
 * Rows live in table user_local_asset, keyed by id, with premiumContentType stored in column
 * is_premium. Season and episode numbers default to -1, bookmarkUpdateDate to construction time,
 * and images to one default Image; isFamilySafe has no default. Room can store the list,
 * stream-details and premium fields only through type converters.
 */
@Entity(tableName = "user_local_asset")
data class UserLocalAssetEntity(
    @PrimaryKey override val id: String,
    override val showId: String = "",
    override val seasonId: String = "",
    override val seasonNumber: Int = -1,
    override val episodeNumber: Int = -1,
    override val watchedPosition: Long = 0,
    override val totalDuration: Long = 0,
    override val bookmarkUpdateDate: Long = System.currentTimeMillis(),
    override val title: String = "",
    override val description: String = "",
    override val images: List<Image> = listOf(Image()),
    override val type: String = "",
    override val isFavorite: Boolean = false,
    override val subtype: String = "",
    @ColumnInfo(name = "is_premium") override val premiumContentType: PremiumContentType = PremiumContentType.free(),
    override val mpegStreamDetails: StreamDetails? = null,
    override val genres: List<Genre> = emptyList(),
    override val isFamilySafe: Boolean,
    override val requiredConsentCode: String = ""
) : LocalAsset
