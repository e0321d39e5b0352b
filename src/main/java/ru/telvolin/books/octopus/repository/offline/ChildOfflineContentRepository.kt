/*
 * Keeps a child profile's offline library in a local table through ChildOfflineContentDao, and
 * fetches missing cards from KidsGateway when only an id or a non-offline media item is given.
 * Adding content first checks whether the id is already stored. An OfflineContentKmm is then
 * mapped and inserted directly; any other item goes through getAndSaveContent, which requests a
 * multi-card for the current child age, picks the item with the matching id, maps it to
 * ChildOfflineContentEntity and inserts it. Reads map stored rows back to OfflineCardModelKmm,
 * while deletions, counts and migration are passed straight to the DAO.
 */
package ru.telvolin.books.octopus.repository.offline

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

import ru.telvolin.books.octopus.entity.kmm.content.MediaContentKmm
import ru.telvolin.books.octopus.entity.kmm.content.MyOfflineContentKmm
import ru.telvolin.books.octopus.entity.kmm.content.OfflineContentKmm
import ru.telvolin.books.octopus.entity.request.enum_.PodcastEpisodeSortOrderKmm
import ru.telvolin.books.octopus.entity.response.cards.OfflineCardModelKmm
import ru.telvolin.books.octopus.entity.response.cards.podcast.ListPodcastEpisodeModelKmm
import ru.telvolin.books.octopus.entity.response.enums.ContentTypeKmm
import ru.telvolin.books.octopus.entity.response.kids.KidsAudioBookModelKmm
import ru.telvolin.books.octopus.entity.response.kids.KidsComicsModelKmm
import ru.telvolin.books.octopus.entity.response.kids.KidsMultiCardContentKmm
import ru.telvolin.books.octopus.entity.response.kids.KidsTextBookModelKmm
import ru.telvolin.books.octopus.gateway.KidsGateway
import ru.telvolin.books.octopus.mappers.response.base.toEntity
import ru.telvolin.books.octopus.mappers.response.base.toKmm
import ru.telvolin.books.octopus.mappers.response.cards.toEntity
import ru.telvolin.books.octopus.mappers.response.cards.toKmm
import ru.telvolin.books.octopus.mappers.response.enums.toEntity
import ru.telvolin.books.octopus.mappers.response.enums.toKmm
import ru.telvolin.books.octopus.storage.dao.ChildOfflineContentDao
import ru.telvolin.books.octopus.storage.entity.offline.ChildOfflineContentEntity
import ru.telvolin.books.octopus.storage.ext.getUnixTimestampLong

/**
 * Детский вариант [LoadedInfoApi]. Хранит контент в таблице [ChildOfflineContentEntity],
 * а недостающие карточки загружает через [KidsGateway.getMultiCard].
 */
class ChildOfflineContentRepository(
    private val offlineContentDao: ChildOfflineContentDao,
    private val kidsGateway: KidsGateway,
    private val childAge: suspend () -> Int,
) : LoadedInfoApi {

    /**
     * Returns null when no row with this id is stored.
     */
    override suspend fun getContentById(id: Int): OfflineContentKmm? =
        offlineContentDao.loadOfflineContentById(id)?.toKmm()

    override suspend fun addContent(content: MediaContentKmm): Boolean {
        // An id that is already stored returns false, and neither the existing row nor its
        // updateTime is changed.
        if (offlineContentDao.isOfflineContentExist(content.id)) return false
        // An OfflineContentKmm already carries every stored field, so it is saved without a
        // network call, with updateTime set to the current time by toKidsEntity.
        if (content is OfflineContentKmm) {
            offlineContentDao.insertOfflineContent(content.toKidsEntity())
            return true
        }
        // Other media items are resolved through the gateway, using only their id.
        return getAndSaveContent(content.id, content.contentType)
    }

    override suspend fun addContent(contentId: Int, contentTypeKmm: ContentTypeKmm): Boolean {
        if (offlineContentDao.isOfflineContentExist(contentId)) return false
        return getAndSaveContent(contentId, contentTypeKmm)
    }

    /**
     * Returns false on every failure path: a gateway exception is caught by runCatching, and
     * missing data or items, or no matching card, yields no entity. For example, for id 42, items
     * holding a textBook with id 42 store that text book. childAge is invoked on each call, so the
     * age sent is read at that moment.
     */
    private suspend fun getAndSaveContent(id: Int, contentTypeKmm: ContentTypeKmm?): Boolean {
        val result = runCatching { kidsGateway.getMultiCard(id, childAge.invoke()) }.getOrNull()
        // findCard and toOfflineEntity both compare ids, so a found card always yields an entity
        // from the slot that holds the requested id.
        val card = result?.data?.items?.findCard(id)
        val entity = card?.toOfflineEntity(id) ?: return false
        offlineContentDao.insertOfflineContent(entity)
        return true
    }

    /**
     * Only a full refresh touches the timestamp, and only for ids already stored; no row is ever
     * created here.
     */
    override suspend fun refreshUpdateTime(id: Int, isFull: Boolean) {
        if (isFull && offlineContentDao.isOfflineContentExist(id)) {
            offlineContentDao.updateTimeOfflineContent(id, getUnixTimestampLong())
        }
    }

    /**
     * Each list emitted by the DAO is mapped row by row to card models. A null filter is passed to
     * the DAO as null.
     */
    override fun observe(contentTypeKmm: ContentTypeKmm?): Flow<List<MyOfflineContentKmm>> =
        offlineContentDao.loadListOfflineContentFlow(contentTypeKmm?.toEntity())
            .map { list -> list.map { it.toKmm() } }

    /**
     * This is a non-suspending read that uses the same row mapping as observe.
     */
    override fun load(contentTypeKmm: ContentTypeKmm?): List<MyOfflineContentKmm> =
        offlineContentDao.loadOfflineContentList(contentTypeKmm?.toEntity()).map { it.toKmm() }

    override suspend fun contains(id: Int): Boolean = offlineContentDao.isOfflineContentExist(id)

    override suspend fun removeContentByContentType(contentTypeKmm: ContentTypeKmm) {
        offlineContentDao.deleteOfflineContentByContentType(contentTypeKmm.toEntity())
    }

    override suspend fun removeContent(content: MediaContentKmm) {
        offlineContentDao.deleteOfflineContentById(content.id)
    }

    override suspend fun removeContent(contentId: Int) {
        offlineContentDao.deleteOfflineContentById(contentId)
    }

    override suspend fun clearAll() {
        offlineContentDao.deleteAllOfflineContent()
    }

    /**
     * Migrated rows keep the updateTime they arrive with, unlike the other mappings, which stamp
     * the current time.
     */
    override suspend fun migrateCardList(list: List<MyOfflineContentKmm>) {
        offlineContentDao.migrateExistingData(list.map { it.toMigrationKidsEntities() })
    }

    /**
     * A null type counts every row; otherwise only rows of the converted storage type are counted.
     */
    override suspend fun getTotalCount(contentTypeKmm: ContentTypeKmm?): Long {
        return if (contentTypeKmm == null) {
            offlineContentDao.getTotalCount()
        } else {
            offlineContentDao.getTotalCountByContentType(contentTypeKmm.toEntity())
        }
    }

    override suspend fun getEpisodesByPodcastId(
        podcastId: Int,
        sortOrder: PodcastEpisodeSortOrderKmm
    ): List<ListPodcastEpisodeModelKmm> {
        TODO("Interface LoadedInfoApi stub, do not use")
    }

    /**
     * Copies the fields one to one and keeps the source updateTime, so migrated items retain their
     * original time. The content type is stored together with its subType.
     */
    private fun MyOfflineContentKmm.toMigrationKidsEntities() = ChildOfflineContentEntity(
        id = id,
        title = title,
        contentType = contentType.toEntity(subType),
        fileType = fileType.toEntity(),
        catalogId = catalogId,
        stars = stars,
        annotation = annotation,
        authors = authors.toEntity(),
        imageUrl = imageUrl.toEntity(),
        updateTime = updateTime,
        duration = duration,
        writtenYear = writtenYear,
        parentId = parentId,
        numberInParent = numberInParent
    )

    /**
     * This mapping mirrors the migration mapping, except that updateTime is stamped with the
     * current Unix timestamp at insertion.
     */
    private fun OfflineContentKmm.toKidsEntity() = ChildOfflineContentEntity(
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
        duration = duration,
        writtenYear = writtenYear,
        parentId = parentId,
        numberInParent = numberInParent
    )

    private fun ChildOfflineContentEntity.toKmm(): OfflineCardModelKmm {
        // contentType.toKmm() gives a type and subtype pair or null. When it is null, the row is
        // shown as a BOOK with no subtype, and missing duration or writtenYear become 0 in the
        // card.
        val (type, subType) = contentType.toKmm() ?: (ContentTypeKmm.BOOK to null)
        return OfflineCardModelKmm(
            id = id,
            title = title,
            contentType = type,
            subType = subType,
            fileType = fileType.toKmm(),
            catalogId = catalogId,
            annotation = annotation,
            authors = authors.toKmm(),
            stars = stars,
            imageUrl = imageUrl.toKmm(),
            updateTime = updateTime,
            duration = duration ?: 0,
            writtenYear = writtenYear ?: 0,
            numberInParent = numberInParent,
            parentId = parentId,
        )
    }

    /**
     * Matches an id in any of the three nullable slots. When several items share the id, the first
     * one in the list wins.
     */
    private fun List<KidsMultiCardContentKmm>.findCard(id: Int): KidsMultiCardContentKmm? =
        firstOrNull { it.audioBook?.id == id || it.textBook?.id == id || it.comics?.id == id }

    /**
     * The local vals let smart casts apply after the null checks. When more than one slot holds
     * the id, the audiobook is checked first, then the text book, then the comic.
     */
    private fun KidsMultiCardContentKmm.toOfflineEntity(id: Int): ChildOfflineContentEntity? {
        val textBook = textBook
        val audioBook = audioBook
        val comics = comics
        return when {
            audioBook != null && audioBook.id == id -> audioBook.toEntity()
            textBook != null && textBook.id == id -> textBook.toEntity()
            comics != null && comics.id == id -> comics.toEntity()
            else -> null
        }
    }

    /**
     * For audiobooks, the stored duration is taken from audioSeconds, and updateTime is set to
     * now.
     */
    private fun KidsAudioBookModelKmm.toEntity() = ChildOfflineContentEntity(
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
        duration = audioSeconds,
        writtenYear = writtenYear,
        parentId = parentId,
        numberInParent = numberInParent
    )

    /**
     * For text books, the stored duration is taken from readSeconds.
     */
    private fun KidsTextBookModelKmm.toEntity() = ChildOfflineContentEntity(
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
        duration = readSeconds,
        writtenYear = writtenYear,
        parentId = parentId,
        numberInParent = numberInParent
    )

    /**
     * Comics also store readSeconds as their duration, and updateTime is set to the current time.
     */
    private fun KidsComicsModelKmm.toEntity() = ChildOfflineContentEntity(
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
        duration = readSeconds,
        writtenYear = writtenYear,
        parentId = parentId,
        numberInParent = numberInParent
    )
}
