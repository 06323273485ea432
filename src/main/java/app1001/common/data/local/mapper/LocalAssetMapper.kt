/*
 * Turns stored asset rows into Channel, Episode, Movie and Show domain objects, and turns those
 * objects back into rows for either the anonymous or the signed-in table. Each domain type has one
 * overload per table, and the two sides match except that the signed-in Episode row also carries
 * genres. Each write tags the row with a fixed type word and fills fields the domain type lacks
 * with zeros, nulls or the entity's defaults. A null consent code becomes an empty string on the
 * way in and on the way out.
 */
package app1001.common.data.local.mapper

import app1001.common.data.local.model.AnonLocalAssetEntity
import app1001.common.data.local.model.LocalAsset
import app1001.common.data.local.model.UserLocalAssetEntity
import app1001.common.domain.model.Channel
import app1001.common.domain.model.Episode
import app1001.common.domain.model.Movie
import app1001.common.domain.model.Show
import app1001.common.domain.model.ShowSubType

/**
 * Converts stored LocalAsset rows into domain models, and domain models into anonymous or
 * signed-in table entities. Stored assets are never Roya live channels, so every domain result
 * comes back with isRoyaLiveChannel false and an empty externalChannelId.
 */
class LocalAssetMapper {
	/**
	 * Only identity, text, images, favorite and access fields are read; any progress or episode
	 * fields in the row are ignored for a channel.
	 */
	fun mapToDomainChannel(localAsset: LocalAsset): Channel {
		return Channel(
			id = localAsset.id,
			title = localAsset.title,
			description = localAsset.description,
			images = localAsset.images,
			isFavorite = localAsset.isFavorite,
			premiumContentType = localAsset.premiumContentType,
			isFamilySafe = localAsset.isFamilySafe,
			requiredConsentCode = localAsset.requiredConsentCode.orEmpty(),
			isRoyaLiveChannel = false,
			externalChannelId = "",
		)
	}

	/**
	 * The fullest read: progress, numbering and show and season ids carry over, bookmarkUpdateDate
	 * becomes lastWatchedAt, and a null genres value becomes an empty one.
	 */
	fun mapToDomainEpisode(localEpisode: LocalAsset): Episode {
		return Episode(
			id = localEpisode.id,
			title = localEpisode.title,
			description = localEpisode.description,
			duration = localEpisode.totalDuration,
			watchedPosition = localEpisode.watchedPosition,
			episodeNumber = localEpisode.episodeNumber,
			seasonNumber = localEpisode.seasonNumber,
			isFavorite = localEpisode.isFavorite,
			images = localEpisode.images,
			mpegStreamDetails = localEpisode.mpegStreamDetails,
			premiumContentType = localEpisode.premiumContentType,
			isFamilySafe = localEpisode.isFamilySafe,
			requiredConsentCode = localEpisode.requiredConsentCode.orEmpty(),
			isRoyaLiveChannel = false,
			externalChannelId = "",
			seasonId = localEpisode.seasonId,
			showId = localEpisode.showId,
			lastWatchedAt = localEpisode.bookmarkUpdateDate,
			genres = localEpisode.genres.orEmpty()
		)
	}

	/**
	 * Keeps list order and size, and an empty list gives an empty list. Every row is read as an
	 * episode, whatever its type column says.
	 */
	fun mapToDomainEpisodes(localAssets: List<LocalAsset>): List<Episode> {
		return localAssets.map { mapToDomainEpisode(it) }
	}

	/**
	 * Like the episode read, but without numbering, show and season ids, bookmark time or genres.
	 */
	fun mapToDomainMovie(localAsset: LocalAsset): Movie {
		return Movie(
			id = localAsset.id,
			title = localAsset.title,
			description = localAsset.description,
			duration = localAsset.totalDuration,
			watchedPosition = localAsset.watchedPosition,
			isFavorite = localAsset.isFavorite,
			images = localAsset.images,
			mpegStreamDetails = localAsset.mpegStreamDetails,
			premiumContentType = localAsset.premiumContentType,
			isFamilySafe = localAsset.isFamilySafe,
			requiredConsentCode = localAsset.requiredConsentCode.orEmpty(),
			isRoyaLiveChannel = false,
			externalChannelId = "",
		)
	}

	/**
	 * The stored subtype text is turned back into a ShowSubType by getSubtype, paired with
	 * encodeSubtype in the write overloads, so both must agree on the stored form.
	 */
	fun mapToDomainShow(localAsset: LocalAsset): Show {
		return Show(
			id = localAsset.id,
			title = localAsset.title,
			description = localAsset.description,
			images = localAsset.images,
			isFavorite = localAsset.isFavorite,
			subtype = ShowSubType.getSubtype(localAsset.subtype),
			premiumContentType = localAsset.premiumContentType,
			isFamilySafe = localAsset.isFamilySafe,
			requiredConsentCode = localAsset.requiredConsentCode.orEmpty(),
			isRoyaLiveChannel = false,
			externalChannelId = "",
		)
	}

	/**
	 * A channel has no playback progress, so position and duration are written as 0 and no stream
	 * details are stored; the word "channel" marks the row's kind.
	 */
	fun mapToLocalAssetAnon(domainChannel: Channel): AnonLocalAssetEntity {
		return AnonLocalAssetEntity(
			id = domainChannel.id,
			watchedPosition = 0L,
			totalDuration = 0L,
			title = domainChannel.title,
			description = domainChannel.description,
			images = domainChannel.images,
			type = "channel",
			isFavorite = domainChannel.isFavorite,
			premiumContentType = domainChannel.premiumContentType,
			mpegStreamDetails = null,
			isFamilySafe = domainChannel.isFamilySafe,
			requiredConsentCode = domainChannel.requiredConsentCode.orEmpty(),
		)
	}

	/**
	 * Show, season and number fields are kept so mapToDomainEpisode can read them back; genres is
	 * not passed, so the anonymous row keeps the entity's default.
	 */
	fun mapToLocalAssetAnon(domainEpisode: Episode): AnonLocalAssetEntity {
		return AnonLocalAssetEntity(
			id = domainEpisode.id,
			title = domainEpisode.title,
			description = domainEpisode.description,
			watchedPosition = domainEpisode.watchedPosition,
			totalDuration = domainEpisode.duration,
			showId = domainEpisode.showId,
			seasonId = domainEpisode.seasonId,
			seasonNumber = domainEpisode.seasonNumber,
			episodeNumber = domainEpisode.episodeNumber,
			images = domainEpisode.images,
			type = "episode",
			isFavorite = domainEpisode.isFavorite,
			premiumContentType = domainEpisode.premiumContentType,
			mpegStreamDetails = domainEpisode.mpegStreamDetails,
			isFamilySafe = domainEpisode.isFamilySafe,
			requiredConsentCode = domainEpisode.requiredConsentCode.orEmpty(),
		)
	}

	/**
	 * Episode-only fields are left to the entity defaults because a movie has none.
	 */
	fun mapToLocalAssetAnon(domainMovie: Movie): AnonLocalAssetEntity {
		return AnonLocalAssetEntity(
			id = domainMovie.id,
			title = domainMovie.title,
			description = domainMovie.description,
			watchedPosition = domainMovie.watchedPosition,
			totalDuration = domainMovie.duration,
			images = domainMovie.images,
			type = "movie",
			isFavorite = domainMovie.isFavorite,
			premiumContentType = domainMovie.premiumContentType,
			mpegStreamDetails = domainMovie.mpegStreamDetails,
			isFamilySafe = domainMovie.isFamilySafe,
			requiredConsentCode = domainMovie.requiredConsentCode.orEmpty(),
		)
	}

	/**
	 * Shows store no progress or stream; the subtype is written in encoded form for
	 * mapToDomainShow to decode.
	 */
	fun mapToLocalAssetAnon(domainShow: Show): AnonLocalAssetEntity {
		return AnonLocalAssetEntity(
			id = domainShow.id,
			title = domainShow.title,
			description = domainShow.description,
			images = domainShow.images,
			type = "show",
			isFavorite = domainShow.isFavorite,
			subtype = ShowSubType.encodeSubtype(domainShow.subtype),
			premiumContentType = domainShow.premiumContentType,
			mpegStreamDetails = null,
			isFamilySafe = domainShow.isFamilySafe,
			requiredConsentCode = domainShow.requiredConsentCode.orEmpty(),
		)
	}

	/**
	 * Same values as the anonymous channel overload, written to the signed-in entity instead.
	 */
	fun mapToLocalAssetUser(domainChannel: Channel): UserLocalAssetEntity {
		return UserLocalAssetEntity(
			id = domainChannel.id,
			watchedPosition = 0L,
			totalDuration = 0L,
			title = domainChannel.title,
			description = domainChannel.description,
			images = domainChannel.images,
			type = "channel",
			isFavorite = domainChannel.isFavorite,
			premiumContentType = domainChannel.premiumContentType,
			mpegStreamDetails = null,
			isFamilySafe = domainChannel.isFamilySafe,
			requiredConsentCode = domainChannel.requiredConsentCode.orEmpty(),
		)
	}

	/**
	 * Unlike the anonymous overload, genres is passed through, so only signed-in episode rows keep
	 * it.
	 */
	fun mapToLocalAssetUser(domainEpisode: Episode): UserLocalAssetEntity {
		return UserLocalAssetEntity(
			id = domainEpisode.id,
			title = domainEpisode.title,
			description = domainEpisode.description,
			watchedPosition = domainEpisode.watchedPosition,
			totalDuration = domainEpisode.duration,
			showId = domainEpisode.showId,
			seasonId = domainEpisode.seasonId,
			seasonNumber = domainEpisode.seasonNumber,
			episodeNumber = domainEpisode.episodeNumber,
			images = domainEpisode.images,
			type = "episode",
			isFavorite = domainEpisode.isFavorite,
			premiumContentType = domainEpisode.premiumContentType,
			mpegStreamDetails = domainEpisode.mpegStreamDetails,
			isFamilySafe = domainEpisode.isFamilySafe,
			requiredConsentCode = domainEpisode.requiredConsentCode.orEmpty(),
			genres = domainEpisode.genres
		)
	}

	/**
	 * Mirrors the anonymous movie overload field for field.
	 */
	fun mapToLocalAssetUser(domainMovie: Movie): UserLocalAssetEntity {
		return UserLocalAssetEntity(
			id = domainMovie.id,
			title = domainMovie.title,
			description = domainMovie.description,
			watchedPosition = domainMovie.watchedPosition,
			totalDuration = domainMovie.duration,
			images = domainMovie.images,
			type = "movie",
			isFavorite = domainMovie.isFavorite,
			premiumContentType = domainMovie.premiumContentType,
			mpegStreamDetails = domainMovie.mpegStreamDetails,
			isFamilySafe = domainMovie.isFamilySafe,
			requiredConsentCode = domainMovie.requiredConsentCode.orEmpty(),
		)
	}

	/**
	 * Mirrors the anonymous show overload, including the encoded subtype.
	 */
	fun mapToLocalAssetUser(domainShow: Show): UserLocalAssetEntity {
		return UserLocalAssetEntity(
			id = domainShow.id,
			title = domainShow.title,
			description = domainShow.description,
			images = domainShow.images,
			type = "show",
			isFavorite = domainShow.isFavorite,
			subtype = ShowSubType.encodeSubtype(domainShow.subtype),
			premiumContentType = domainShow.premiumContentType,
			mpegStreamDetails = null,
			isFamilySafe = domainShow.isFamilySafe,
			requiredConsentCode = domainShow.requiredConsentCode.orEmpty(),
		)
	}
}
