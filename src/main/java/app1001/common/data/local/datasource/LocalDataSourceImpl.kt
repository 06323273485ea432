/*
 * Every method picks the user or the anonymous DAO call from loggedIn, so the two tables never
 * mix. Writes read the stored row, or map the domain asset to a new row through the mapper, then
 * copy in the changed fields and insert it. Reads are DAO flows whose rows are turned back into
 * domain assets by their type string.
 */
package app1001.common.data.local.datasource

import app1001.common.data.local.dao.LocalAssetDao
import app1001.common.data.local.mapper.LocalAssetMapper
import app1001.common.data.local.model.AnonLocalAssetEntity
import app1001.common.data.local.model.LocalAsset
import app1001.common.data.local.model.UserLocalAssetEntity
import app1001.common.domain.model.Asset
import app1001.common.domain.model.Channel
import app1001.common.domain.model.Episode
import app1001.common.domain.model.Movie
import app1001.common.domain.model.Show
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext

/**
 * The Room-backed [LocalDataSource]. A write replaces the whole row: progress keeps the stored
 * favourite flag, a favourite change keeps the stored progress. Assets other than channels,
 * episodes, movies and shows are not stored.
 */
class LocalDataSourceImpl @Inject constructor(
    private val assetDao: LocalAssetDao,
    private val mapper: LocalAssetMapper,
) : LocalDataSource {

    override suspend fun updateWatchedProgress(asset: Asset, currentTime: Long, watchedTime: Long, loggedIn: Boolean) =
        withContext(Dispatchers.IO) {
            // Taken once, so bookmarkUpdateDate records the time of this write whichever table
            // gets it.
            val now = System.currentTimeMillis()
            if (loggedIn) {
                // The stored row comes first so its favourite flag survives. Only with no row is
                // the asset mapped. An asset of a type other than the four gives null, and the
                // method returns without writing.
                val entity = assetDao.getUserAsset(asset.id) ?: toUserEntity(asset) ?: return@withContext
                assetDao.insertUserAsset(entity.copy(watchedPosition = currentTime, totalDuration = watchedTime, bookmarkUpdateDate = now))
            } else {
                // Same order as the signed-in branch. A new anonymous row starts from the mapper's
                // defaults, apart from the fields copied below.
                val entity = assetDao.getAnonAsset(asset.id) ?: toAnonEntity(asset) ?: return@withContext
                assetDao.insertAnonAsset(entity.copy(watchedPosition = currentTime, totalDuration = watchedTime, bookmarkUpdateDate = now))
            }
        }

    override suspend fun updateFavorite(asset: Asset, isFavorite: Boolean, loggedIn: Boolean) =
        withContext(Dispatchers.IO) {
            if (loggedIn) {
                // Reusing the stored row keeps its watchedPosition and totalDuration. Only
                // isFavorite changes, and bookmarkUpdateDate is left as it was.
                val entity = assetDao.getUserAsset(asset.id) ?: toUserEntity(asset) ?: return@withContext
                assetDao.insertUserAsset(entity.copy(isFavorite = isFavorite))
            } else {
                val entity = assetDao.getAnonAsset(asset.id) ?: toAnonEntity(asset) ?: return@withContext
                assetDao.insertAnonAsset(entity.copy(isFavorite = isFavorite))
            }
        }

    /**
     * No stored row reads as not favourite: a null asset maps to false.
     */
    override fun observeFavoriteContent(id: String, loggedIn: Boolean): Flow<Boolean> =
        observeAsset(id, loggedIn).map { it?.isFavorite ?: false }

    override fun observeAsset(id: String, loggedIn: Boolean): Flow<Asset?> =
        if (loggedIn) {
            assetDao.observeUserAsset(id).map { it?.let(::toDomain) }
        } else {
            assetDao.observeAnonAsset(id).map { it?.let(::toDomain) }
        }

    override fun observeFavorites(loggedIn: Boolean): Flow<List<Asset>> =
        if (loggedIn) {
            assetDao.observeUserFavorites(true).map { rows -> rows.map(::toDomain) }
        } else {
            assetDao.observeAnonFavorites(true).map { rows -> rows.map(::toDomain) }
        }

    override fun observeWatchedAssets(loggedIn: Boolean): Flow<List<Asset>> =
        if (loggedIn) {
            // The DAO receives 0L as is; which rows count as watched is decided by its query, not
            // here.
            assetDao.observeUserWatched(0L).map { rows -> rows.map(::toDomain) }
        } else {
            assetDao.observeAnonWatched(0L).map { rows -> rows.map(::toDomain) }
        }

    override fun observeWatchedEpisodes(showId: String, loggedIn: Boolean): Flow<List<Episode>> =
        if (loggedIn) {
            assetDao.observeUserShowAssets(showId, EPISODE).map(mapper::mapToDomainEpisodes)
        } else {
            assetDao.observeAnonShowAssets(showId, EPISODE).map(mapper::mapToDomainEpisodes)
        }

    /**
     * Each branch smart-casts the asset so the matching mapper overload is chosen. The null from
     * else is what makes the write methods skip the asset.
     */
    private fun toUserEntity(asset: Asset): UserLocalAssetEntity? = when (asset) {
        is Movie -> mapper.mapToLocalAssetUser(asset)
        is Episode -> mapper.mapToLocalAssetUser(asset)
        is Show -> mapper.mapToLocalAssetUser(asset)
        is Channel -> mapper.mapToLocalAssetUser(asset)
        else -> null
    }

    private fun toAnonEntity(asset: Asset): AnonLocalAssetEntity? = when (asset) {
        is Movie -> mapper.mapToLocalAssetAnon(asset)
        is Episode -> mapper.mapToLocalAssetAnon(asset)
        is Show -> mapper.mapToLocalAssetAnon(asset)
        is Channel -> mapper.mapToLocalAssetAnon(asset)
        else -> null
    }

    /**
     * Any type string other than episode, show or channel maps to a Movie. A row typed "trailer",
     * for example, comes back as a Movie.
     */
    private fun toDomain(localAsset: LocalAsset): Asset = when (localAsset.type) {
        EPISODE -> mapper.mapToDomainEpisode(localAsset)
        "show" -> mapper.mapToDomainShow(localAsset)
        "channel" -> mapper.mapToDomainChannel(localAsset)
        else -> mapper.mapToDomainMovie(localAsset)
    }

    private companion object {
        const val EPISODE = "episode"
    }
}
