/*
 * Loads podcast and episode cards from CardsGateway and falls back to offline storage when the
 * network returns nothing. A card fetched successfully overwrites the stored copy, but only for
 * content already saved offline. Single-card loads run in the repository's own scope through
 * withBlockDuplicate, keyed by method name and content id, and the caller awaits the result.
 * Private mappers convert cards to OfflineContentEntity rows and rows back to cards, filling
 * absent values with fixed defaults.
 */
package ru.telvolin.books.octopus.repository

import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.telvolin.books.octopus.entity.kmm.content.OfflineContentKmm
import ru.telvolin.books.octopus.entity.request.enum_.PodcastEpisodeSortOrderKmm
import ru.telvolin.books.octopus.entity.response.access.ContentAccessModelKmm
import ru.telvolin.books.octopus.entity.response.cards.OfflineCardModelKmm
import ru.telvolin.books.octopus.entity.response.cards.common.BaseBookModelKmm
import ru.telvolin.books.octopus.entity.response.cards.podcast.EpisodeParentModelKmm
import ru.telvolin.books.octopus.entity.response.cards.podcast.ListPodcastEpisodeModelKmm
import ru.telvolin.books.octopus.entity.response.cards.podcast.PodcastEpisodeModelKmm
import ru.telvolin.books.octopus.entity.response.cards.podcast.PodcastModelKmm
import ru.telvolin.books.octopus.entity.response.enums.ContentTypeKmm
import ru.telvolin.books.octopus.entity.response.search.SearchNamedOutputModelKmm
import ru.telvolin.books.octopus.gateway.CardsGateway
import ru.telvolin.books.octopus.mappers.response.base.toEntity
import ru.telvolin.books.octopus.mappers.response.base.toKmm
import ru.telvolin.books.octopus.mappers.response.cards.toEntity
import ru.telvolin.books.octopus.mappers.response.cards.toKmm
import ru.telvolin.books.octopus.mappers.response.enums.toEntity
import ru.telvolin.books.octopus.mappers.response.enums.toKmm
import ru.telvolin.books.octopus.storage.dao.OfflineContentDao
import ru.telvolin.books.octopus.storage.entity.offline.OfflineContentEntity
import ru.telvolin.books.octopus.storage.entity.offline.PodcastOfflineContentEntity
import ru.telvolin.books.octopus.storage.ext.getUnixTimestampLong
import ru.telvolin.books.octopus.tools.getJobKeyForParams
import ru.telvolin.books.octopus.tools.withBlockDuplicate

const val VERTICAL_COLLECTION_SIZE = 200

class PodcastRepository(
    private val gateway: CardsGateway,
    private val offlineContentDao: OfflineContentDao
) {

    /**
     * This is the repository's own scope on Dispatchers.Default, and withBlockDuplicate runs the
     * card loads inside it. The CoroutineName carries the class name so these coroutines can be
     * identified when debugging.
     */
    private val scope =
        CoroutineScope(Dispatchers.Default + CoroutineName(PodcastRepository::class.simpleName.orEmpty()))

    suspend fun getPodcast(contentId: Int): PodcastModelKmm? {
        // The key combines the method name and contentId, so calls for different ids, or from
        // different methods, get different keys.
        val key = getJobKeyForParams(::getPodcast.name, contentId)
        return scope.withBlockDuplicate(key) {
            withContext(Dispatchers.IO) {
                (try {
                    gateway.getPodcastCard(contentId).data
                } catch (e: Exception) {
                    null
                })?.also {
                    // Refresh the stored copy only when the content is already saved offline
                    if (offlineContentDao.isOfflineContentExist(contentId)) {
                        offlineContentDao.insertOfflineContent(it.toEntity())
                    }
                } ?: getPodcastFromStorage(contentId)
            }
        }.await()
    }

    /**
     * Follows the same path as getPodcast. Its fallback reads the joined episode row from
     * getFullPodcastEpisodeById, and that row converts to null when it lacks a parent id or a
     * position.
     */
    suspend fun getPodcastEpisode(contentId: Int): PodcastEpisodeModelKmm? {
        val key = getJobKeyForParams(::getPodcastEpisode.name, contentId)
        return scope.withBlockDuplicate(key) {
            withContext(Dispatchers.IO) {
                (try {
                    gateway.getPodcastEpisodeCard(contentId, 20).data
                } catch (e: Exception) {
                    null
                })?.also {
                    // Refresh the stored copy only when the content is already saved offline
                    if (offlineContentDao.isOfflineContentExist(contentId)) {
                        offlineContentDao.insertOfflineContent(it.toEntity())
                    }
                } ?: getPodcastEpisodeFromStorage(contentId)
            }
        }.await()
    }

    suspend fun getPodcastSimilarContent(
        id: Int,
        count: Int,
        page: Int,
        isFilter: Boolean
    ): SearchNamedOutputModelKmm<BaseBookModelKmm>? = withContext(Dispatchers.IO) {
        // Any Exception from the request becomes null instead of reaching the caller; isFilter is
        // passed through as onlyAccessible.
        try {
            gateway.getSimilarContent(
                id = id,
                count = count,
                page = page,
                onlyAccessible = isFilter,
            ).data
        } catch (e: Exception) {
            null
        }
    }

    suspend fun getPagingListPodcastEpisode(
        id: Int,
        count: Int = 200,
        page: Int,
        sortOrder: PodcastEpisodeSortOrderKmm,
        excludedBookId: Int? = null,
        onlyNotListened: Boolean,
        onlyAccessible: Boolean
    ): SearchNamedOutputModelKmm<ListPodcastEpisodeModelKmm>? = withContext(Dispatchers.IO) {
        // This call has no try/catch, unlike the other loaders, so gateway exceptions reach the
        // caller. Only the response data is returned, with count defaulting to 200 items per page.
        gateway.getPagingListPodcastEpisode(
            id,
            count,
            page,
            sortOrder,
            excludedBookId,
            onlyNotListened,
            onlyAccessible
        ).data
    }

    /**
     * Reads the stored row, maps it to OfflineCardModelKmm and then to PodcastModelKmm; a missing
     * row gives null.
     */
    private suspend fun getPodcastFromStorage(contentId: Int): PodcastModelKmm? = withContext(Dispatchers.IO) {
        offlineContentDao.loadOfflineContentById(contentId)?.toKmm()?.toPodcastModelKmm()
    }

    private suspend fun getPodcastEpisodeFromStorage(contentId: Int): PodcastEpisodeModelKmm? =
        withContext(Dispatchers.IO) {
            offlineContentDao.getFullPodcastEpisodeById(contentId)?.toPodcastEpisodeModelKmm()
        }

    /**
     * The parent and publish fields are stored as null for a podcast. updateTime is stamped with
     * the current time on every save, so it records the latest refresh and not the server's time.
     */
    private fun PodcastModelKmm.toEntity(): OfflineContentEntity =
        OfflineContentEntity(
            id = id,
            title = title,
            contentType = contentType.toEntity(subType),
            fileType = fileType.toEntity(),
            catalogId = catalogId,
            stars = stars,
            annotation = annotation,
            authors = authors.toEntity(),
            imageUrl = imageUrl.toEntity(),
            updateTime = getUnixTimestampLong(),
            parentId = null,
            numberInParent = null,
            publishedTimestamp = null,
            publishedDateTimeUtc = null
        )

    /**
     * Episode rows keep their parent id, position and publish time, and are also restamped with
     * the current time on each save.
     */
    private fun PodcastEpisodeModelKmm.toEntity(): OfflineContentEntity =
        OfflineContentEntity(
            id = id,
            title = title,
            contentType = contentType.toEntity(subType),
            fileType = fileType.toEntity(),
            catalogId = catalogId,
            stars = stars,
            annotation = annotation,
            authors = authors.toEntity(),
            imageUrl = imageUrl.toEntity(),
            updateTime = getUnixTimestampLong(),
            parentId = parentId,
            numberInParent = numberInParent,
            publishedTimestamp = publishedTimestamp,
            publishedDateTimeUtc = publishedDateTimeUtc
        )

    private fun OfflineContentEntity.toKmm(): OfflineCardModelKmm {
        // A content type that maps to null falls back to BOOK with no subtype. A missing duration
        // or writtenYear becomes 0.
        val (contentTypeKmm, subTypeKmm) = contentType.toKmm() ?: (ContentTypeKmm.BOOK to null)
        return OfflineCardModelKmm(
            id = id,
            title = title,
            contentType = contentTypeKmm,
            subType = subTypeKmm,
            fileType = fileType.toKmm(),
            catalogId = catalogId,
            stars = stars,
            annotation = annotation,
            authors = authors.toKmm(),
            imageUrl = imageUrl.toKmm(),
            updateTime = updateTime,
            duration = duration ?: 0,
            writtenYear = writtenYear ?: 0,
            parentId = parentId,
            numberInParent = numberInParent,
        )
    }

    /**
     * Values that storage does not hold get defaults: parent id and position become 0 when null,
     * access is a default ContentAccessModelKmm, isAdult is false and canSell is null.
     */
    private fun OfflineContentKmm.toPodcastModelKmm(): PodcastModelKmm =
        PodcastModelKmm(
            id = id,
            title = title,
            contentType = contentType,
            subType = subType,
            fileType = fileType,
            catalogId = catalogId,
            stars = stars,
            annotation = annotation,
            authors = authors,
            imageUrl = imageUrl,
            parentId = parentId ?: 0,
            numberInParent = numberInParent ?: 0,
            access = ContentAccessModelKmm(),
            isAdult = false,
            canSell = null,
        )

    private fun PodcastOfflineContentEntity.toPodcastEpisodeModelKmm(): PodcastEpisodeModelKmm? {
        // A row without a position or parent id cannot form an EpisodeParentModelKmm. In that case
        // the whole conversion returns null, so getPodcastEpisode returns null after a failed
        // network call.
        val numberInParentValue = numberInParent ?: return null
        val parentIdValue = parentId ?: return null

        val (contentTypeKmm, subTypeKmm) = contentType.toKmm() ?: (ContentTypeKmm.BOOK to null)
        // The parent is built from the row's parent title and image. duration fills both duration
        // and audioSeconds, using 0 when null; for example, a stored duration of 1800 gives 1800
        // for both.
        return PodcastEpisodeModelKmm(
            id = id,
            title = title,
            contentType = contentTypeKmm,
            subType = subTypeKmm,
            fileType = fileType.toKmm(),
            catalogId = catalogId,
            stars = stars,
            annotation = annotation,
            authors = authors.toKmm(),
            imageUrl = imageUrl.toKmm(),
            duration = duration ?: 0,
            fileInfo = fileInfo.toKmm(),
            parent = EpisodeParentModelKmm(
                id = parentIdValue,
                title = parentTitle,
                numberInParent = numberInParentValue,
                imageUrl = parentImageUrl.toKmm()
            ),
            parentId = parentIdValue,
            numberInParent = numberInParentValue,
            access = ContentAccessModelKmm(),
            audioSeconds = duration ?: 0,
            isAdult = false,
            canSell = null,
        )
    }
}
