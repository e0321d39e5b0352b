/*
 * Keeps a local record of content saved for offline use, backed by one DAO for metadata rows and
 * two DAOs for file link rows (audio and podcast episodes). Adding content either maps a model the
 * caller already holds into an OfflineContentEntity, or fetches cards through CardsGateway and
 * maps the card that matches the id. A podcast episode also gets its link row and, when the parent
 * podcast card comes back, a row for that podcast. Reads map stored rows back to KMM models, once
 * or through the DAO's Flow. Removal deletes the metadata row first and then link rows chosen by
 * content type.
 */
package ru.telvolin.books.octopus.repository.offline

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import ru.telvolin.books.octopus.entity.kmm.content.MediaContentKmm
import ru.telvolin.books.octopus.entity.kmm.content.MyOfflineContentKmm
import ru.telvolin.books.octopus.entity.kmm.content.OfflineContentKmm
import ru.telvolin.books.octopus.entity.kmm.content.PodcastOfflineContentKmm
import ru.telvolin.books.octopus.entity.request.enum_.PodcastEpisodeSortOrderKmm
import ru.telvolin.books.octopus.entity.response.access.ContentAccessModelKmm
import ru.telvolin.books.octopus.entity.response.base.ImageUrlModelKmm
import ru.telvolin.books.octopus.entity.response.cards.MultiCardContentKmm
import ru.telvolin.books.octopus.entity.response.cards.OfflineCardModelKmm
import ru.telvolin.books.octopus.entity.response.cards.podcast.EpisodeParentModelKmm
import ru.telvolin.books.octopus.entity.response.cards.podcast.ListPodcastEpisodeModelKmm
import ru.telvolin.books.octopus.entity.response.cards.podcast.PodcastEpisodeModelKmm
import ru.telvolin.books.octopus.entity.response.cards.podcast.PodcastModelKmm
import ru.telvolin.books.octopus.entity.response.enums.ContentTypeKmm
import ru.telvolin.books.octopus.entity.response.files.ContentFileModelKmm
import ru.telvolin.books.octopus.gateway.CardsGateway
import ru.telvolin.books.octopus.mappers.response.base.toEntity
import ru.telvolin.books.octopus.mappers.response.base.toKmm
import ru.telvolin.books.octopus.mappers.response.cards.toEntity
import ru.telvolin.books.octopus.mappers.response.cards.toKmm
import ru.telvolin.books.octopus.mappers.response.enums.toEntity
import ru.telvolin.books.octopus.mappers.response.enums.toKmm
import ru.telvolin.books.octopus.storage.dao.AudioLinksDao
import ru.telvolin.books.octopus.storage.dao.OfflineContentDao
import ru.telvolin.books.octopus.storage.dao.PodcastEpisodeLinksDao
import ru.telvolin.books.octopus.storage.entity.offline.OfflineContentEntity
import ru.telvolin.books.octopus.storage.entity.offline.PodcastEpisodeLinksEntity
import ru.telvolin.books.octopus.storage.entity.offline.PodcastOfflineContentEntity
import ru.telvolin.books.octopus.storage.ext.unixTimestampLong

/**
 * Holds no state beyond its four collaborators; every read and write goes through them, and writes
 * stamp updateTime from unixTimestampLong except during migration.
 */
internal class OfflineContentRepository(
    private val offlineContentDao: OfflineContentDao,
    private val audioLinksDao: AudioLinksDao,
    private val podcastEpisodeLinksDao: PodcastEpisodeLinksDao,
    private val cardsGateway: CardsGateway,
) : LoadedInfoApi {
    /**
     * Returns null when the DAO finds no row for the id; otherwise the stored row is mapped back
     * to a KMM model.
     */
    override suspend fun getContentById(contentId: Int): OfflineContentKmm? =
        offlineContentDao.loadOfflineContentById(contentId)?.toKmm()

    /**
     * Rows that map to null are dropped before sorting. Both sorts are stable, so episodes with
     * equal timestamps keep the order the DAO returned them in.
     */
    override suspend fun getEpisodesByPodcastId(podcastId: Int, sortOrder: PodcastEpisodeSortOrderKmm): List<ListPodcastEpisodeModelKmm> =
        offlineContentDao.getEpisodesByPodcastId(podcastId).mapNotNull { entity ->
            entity.toKmm()
        }.let { episodes ->
            when (sortOrder) {
                // Largest timestamp first: stored timestamps 300, 100, 200 come out as 300, 200,
                // 100, and OLD below gives 100, 200, 300.
                PodcastEpisodeSortOrderKmm.NEW -> episodes.sortedByDescending { it?.publishedTimestamp }
                PodcastEpisodeSortOrderKmm.OLD -> episodes.sortedBy { it?.publishedTimestamp }
            }
        }

    override suspend fun addContent(content: MediaContentKmm): Boolean {
        // Returns false and writes nothing when a row with this id already exists; this check
        // covers only the content's own id, not its parent podcast.
        return if (offlineContentDao.isOfflineContentExist(content.id)) {
            false
        } else {
            when (content) {
                is PodcastOfflineContentKmm -> {
                    // The episode's file link row is written first and keyed by the episode id,
                    // not by the file id.
                    podcastEpisodeLinksDao.addContentLinks(content.fileInfo.toEntity(content.id))
                    val parentId = content.parentId
                    if (parentId != null) {
                        // This gateway call is not inside runCatching as in getAndSaveContent, so
                        // a thrown exception reaches the caller after the link row is written and
                        // before the episode row is.
                        val podcast = cardsGateway.getPodcastCard(parentId).data
                        if (podcast != null) {
                            val podcastOfflineEntity = podcast.toOfflineEntity()
                            if (podcastOfflineEntity != null) {
                                // Stores the parent podcast's card next to its episode, stamped
                                // with the current time.
                                offlineContentDao.insertOfflineContent(podcastOfflineEntity)
                            }
                        }
                    }
                    // The episode row is written last, so the method returns true only after every
                    // write above has finished.
                    offlineContentDao.insertOfflineContent(content.toEntity())
                    true
                }

                is OfflineContentKmm -> {
                    // A model already in offline form is written as is, apart from updateTime,
                    // which is reset to now.
                    offlineContentDao.insertOfflineContent(content.toEntity())
                    true
                }

                else -> {
                    // Any other model is fetched by id and type, and the result of that fetch and
                    // save is returned.
                    getAndSaveContent(contentId = content.id, contentType = content.contentType)
                }
            }
        }
    }

    override suspend fun addContent(contentId: Int, contentType: ContentTypeKmm): Boolean {
        // Unlike the overload that takes a model, this skips the existence check, so an id that is
        // already stored is fetched and inserted again.
        return getAndSaveContent(contentId, contentType)
    }

    private suspend fun getAndSaveContent(contentId: Int, contentType: ContentTypeKmm): Boolean {
        // Every gateway call and mapping step runs inside runCatching, so any exception turns into
        // a null content and a false result. Writes made inside the block before the exception are
        // kept. The final insert below is outside the block, so an exception from it still reaches
        // the caller.
        val content = runCatching {
            when (contentType) {
                ContentTypeKmm.BOOK,
                ContentTypeKmm.AUDIO,
                ContentTypeKmm.PRESS,
                ContentTypeKmm.SUMMARY,
                ContentTypeKmm.COMICS,
                    -> {
                    // A multi-card container can hold several formats of one title; its items are
                    // searched for the card that has this id in any format slot.
                    val container = cardsGateway.getMultiCard(contentId).data
                    val items = container?.items
                    if (items != null) {
                        val content = items.findCard(contentId)
                        // Returns null when the card was found by findCard but toOfflineEntity
                        // below picks no slot, which leads to a false result.
                        content?.toOfflineEntity(contentId)
                    } else {
                        null
                    }
                }

                ContentTypeKmm.PODCAST -> {
                    // A podcast is stored as a single row; no link rows are written for it.
                    cardsGateway.getPodcastCard(contentId).data?.toOfflineEntity()
                }

                ContentTypeKmm.EPISODE -> {
                    // The episode's link row and its parent podcast row are written inside this
                    // block, before the episode entity is returned for the insert below.
                    cardsGateway.getPodcastEpisodeCard(contentId, 20).data?.let { podcastEpisodeModel ->
                        podcastEpisodeLinksDao.addContentLinks(
                            podcastEpisodeModel.fileInfo.toEntity(podcastEpisodeModel.id),
                        )
                        val podcast = cardsGateway.getPodcastCard(podcastEpisodeModel.parentId).data
                        if (podcast != null) {
                            val podcastOfflineEntity = podcast.toOfflineEntity()
                            if (podcastOfflineEntity != null) {
                                offlineContentDao.insertOfflineContent(podcastOfflineEntity)
                            }
                        }
                        // This entity is the value inserted after runCatching, and the only one of
                        // the three branches that also carries publication time fields.
                        podcastEpisodeModel.toOfflineEntity()
                    }
                }
            }
        }.getOrNull()
        return if (content != null) {
            offlineContentDao.insertOfflineContent(content)
            true
        } else {
            false
        }
    }

    override fun observe(contentType: ContentTypeKmm?): Flow<List<MyOfflineContentKmm>> {
        // A null type is passed on to the DAO as null; each list the Flow emits is mapped row by
        // row.
        return offlineContentDao.loadListOfflineContentFlow(contentType?.toEntity()).map { list ->
            list.map {
                it.toKmm()
            }
        }
    }

    /**
     * Обновить дату/время загрузки;
     * Если нужно и контент уже сохранён офлайн
     */
    override suspend fun refreshUpdateTime(contentId: Int, isFull: Boolean) {
        // Both conditions must hold: with isFull false, or with no stored row, nothing is written,
        // so this never creates a row.
        if (isFull && offlineContentDao.isOfflineContentExist(contentId)) {
            offlineContentDao.updateTimeOfflineContent(contentId, unixTimestampLong)
        }
    }

    override fun load(contentType: ContentTypeKmm?): List<MyOfflineContentKmm> {
        // Same mapping as observe, but a single non-suspending read instead of a stream.
        return offlineContentDao.loadOfflineContentList(contentType?.toEntity()).map { it.toKmm() }
    }

    override suspend fun contains(contentId: Int): Boolean {
        return offlineContentDao.isOfflineContentExist(contentId)
    }

    override suspend fun removeContentByContentType(contentType: ContentTypeKmm) {
        // When AUDIO or EPISODE is removed, both link tables are emptied completely, so removing
        // AUDIO also wipes every podcast episode link. The when has to be exhaustive, so a new
        // ContentTypeKmm value needs a branch here.
        offlineContentDao.deleteOfflineContentByContentType(contentType.toEntity())
        when (contentType) {
            ContentTypeKmm.AUDIO,
            ContentTypeKmm.EPISODE,
                -> {
                audioLinksDao.deleteAllContentLinks()
                podcastEpisodeLinksDao.deleteAllContentLinks()
            }

            ContentTypeKmm.BOOK,
            ContentTypeKmm.PODCAST,
            ContentTypeKmm.PRESS,
            ContentTypeKmm.SUMMARY,
            ContentTypeKmm.COMICS,
                -> Unit
        }
    }

    override suspend fun removeContent(content: MediaContentKmm) {
        // Only the link table that matches the content's type loses rows; books, podcasts and
        // other types have no link rows to clear.
        offlineContentDao.deleteOfflineContentById(content.id)
        when (content.contentType) {
            ContentTypeKmm.AUDIO -> {
                audioLinksDao.deleteContentLinks(content.id)
            }

            ContentTypeKmm.EPISODE -> {
                podcastEpisodeLinksDao.deleteContentLinks(content.id)
            }

            else -> Unit
        }
    }

    override suspend fun removeContent(contentId: Int) {
        // Without a type it cannot tell which link table holds the id, so it deletes from both.
        offlineContentDao.deleteOfflineContentById(contentId)
        podcastEpisodeLinksDao.deleteContentLinks(contentId)
        audioLinksDao.deleteContentLinks(contentId)
    }

    override suspend fun clearAll() {
        // Empties the metadata table and both link tables.
        offlineContentDao.deleteAllOfflineContent()
        audioLinksDao.deleteAllContentLinks()
        podcastEpisodeLinksDao.deleteAllContentLinks()
    }

    override suspend fun migrateCardList(data: List<MyOfflineContentKmm>) {
        // Each card keeps its incoming updateTime instead of the current time, and the whole list
        // goes to the DAO in one call.
        val migratedEntities = data.map { card -> card.toMigrationEntities() }
        offlineContentDao.migrateExistingData(migratedEntities)
    }

    override suspend fun getTotalCount(contentType: ContentTypeKmm?): Long {
        // A null type counts every stored row; otherwise only rows of that type are counted.
        return if (contentType != null) {
            offlineContentDao.getTotalCountByContentType(contentType.toEntity())
        } else {
            offlineContentDao.getTotalCount()
        }
    }

    /**
     * The field-by-field mapping matches OfflineContentKmm.toEntity except that updateTime comes
     * from the card being migrated.
     */
    private fun MyOfflineContentKmm.toMigrationEntities(): OfflineContentEntity {
        return OfflineContentEntity(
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
            parentId = parentId,
            numberInParent = numberInParent,
            duration = duration,
            writtenYear = writtenYear,
        )
    }

    /**
     * updateTime is the time of writing, so adding the same model again refreshes it.
     */
    private fun OfflineContentKmm.toEntity(): OfflineContentEntity =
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
            updateTime = unixTimestampLong,
            parentId = parentId,
            numberInParent = numberInParent,
            duration = duration,
            writtenYear = writtenYear,
        )

    private fun OfflineContentEntity.toKmm(): OfflineCardModelKmm {
        // A stored type that toKmm cannot map is read back as BOOK with no subtype. A missing
        // duration or writtenYear below becomes 0.
        val (type, subType) = contentType.toKmm() ?: (ContentTypeKmm.BOOK to null)
        return OfflineCardModelKmm(
            id = id,
            title = title,
            contentType = type,
            subType = subType,
            fileType = fileType.toKmm(),
            catalogId = catalogId,
            stars = stars,
            annotation = annotation,
            authors = authors.toKmm(),
            imageUrl = imageUrl.toKmm(),
            updateTime = updateTime,
            duration = duration ?: 0,
            writtenYear = writtenYear ?: 0,
            numberInParent = numberInParent,
            parentId = parentId,
        )
    }

    /**
     * True for a card when any of its five format slots has the requested id. Example: with id 7,
     * a card whose summary has id 7 matches even though its audioBook is null.
     */
    private fun List<MultiCardContentKmm>.findCard(contentId: Int): MultiCardContentKmm? = find { card ->
        listOf(
            card.audioBook?.id == contentId,
            card.summary?.id == contentId,
            card.pressa?.id == contentId,
            card.textBook?.id == contentId,
            card.comics?.id == contentId,
        ).any { it }
    }

    private fun MultiCardContentKmm.toOfflineEntity(contentId: Int): OfflineContentEntity? {
        // Slots are tried in order audioBook, textBook, comics, summary, pressa. A slot that is
        // empty or has a different id yields null, so the elvis chain moves on, and the first
        // match wins. Duration comes from audioSeconds for audio and from readSeconds for text,
        // comics and summary; pressa gets none and takes writtenYear from publishedYear, while
        // summary gets no writtenYear.
        return audioBook?.let { book ->
            if (book.id == contentId) {
                OfflineContentEntity(
                    id = book.id,
                    title = book.title,
                    contentType = book.contentType.toEntity(book.subType),
                    fileType = book.fileType.toEntity(),
                    catalogId = book.catalogId,
                    stars = book.stars,
                    annotation = book.annotation,
                    authors = book.authors.toEntity(),
                    imageUrl = book.imageUrl.toEntity(),
                    updateTime = unixTimestampLong,
                    duration = book.audioSeconds,
                    writtenYear = book.writtenYear,
                    parentId = book.parentId,
                    numberInParent = book.numberInParent,
                )
            } else {
                null
            }
        } ?: textBook?.let { book ->
            if (book.id == contentId) {
                OfflineContentEntity(
                    id = book.id,
                    title = book.title,
                    contentType = book.contentType.toEntity(book.subType),
                    fileType = book.fileType.toEntity(),
                    catalogId = book.catalogId,
                    stars = book.stars,
                    annotation = book.annotation,
                    authors = book.authors.toEntity(),
                    imageUrl = book.imageUrl.toEntity(),
                    updateTime = unixTimestampLong,
                    duration = book.readSeconds,
                    writtenYear = book.writtenYear,
                    parentId = book.parentId,
                    numberInParent = book.numberInParent,
                )
            } else {
                null
            }
        } ?: comics?.let { comics ->
            if (comics.id == contentId) {
                OfflineContentEntity(
                    id = comics.id,
                    title = comics.title,
                    contentType = comics.contentType.toEntity(comics.subType),
                    fileType = comics.fileType.toEntity(),
                    catalogId = comics.catalogId,
                    stars = comics.stars,
                    annotation = comics.annotation,
                    authors = comics.authors.toEntity(),
                    imageUrl = comics.imageUrl.toEntity(),
                    updateTime = unixTimestampLong,
                    duration = comics.readSeconds,
                    writtenYear = comics.writtenYear,
                    parentId = comics.parentId,
                    numberInParent = comics.numberInParent,
                )
            } else {
                null
            }
        } ?: summary?.let { summary ->
            if (summary.id == contentId) {
                OfflineContentEntity(
                    id = summary.id,
                    title = summary.title,
                    contentType = summary.contentType.toEntity(summary.subType),
                    fileType = summary.fileType.toEntity(),
                    catalogId = summary.catalogId,
                    stars = summary.stars,
                    annotation = summary.annotation,
                    authors = summary.authors.toEntity(),
                    imageUrl = summary.imageUrl.toEntity(),
                    updateTime = unixTimestampLong,
                    duration = summary.readSeconds,
                    parentId = summary.parentId,
                    numberInParent = summary.numberInParent,
                )
            } else {
                null
            }
        } ?: pressa?.let { pressa ->
            if (pressa.id == contentId) {
                OfflineContentEntity(
                    id = pressa.id,
                    title = pressa.title,
                    contentType = pressa.contentType.toEntity(pressa.subType),
                    fileType = pressa.fileType.toEntity(),
                    catalogId = pressa.catalogId,
                    stars = pressa.stars,
                    annotation = pressa.annotation,
                    authors = pressa.authors.toEntity(),
                    imageUrl = pressa.imageUrl.toEntity(),
                    updateTime = unixTimestampLong,
                    writtenYear = pressa.publishedYear,
                    parentId = pressa.parentId,
                    numberInParent = pressa.numberInParent,
                )
            } else {
                null
            }
        }
    }

    /**
     * A podcast row has no duration, writtenYear or publication time.
     */
    private fun PodcastModelKmm.toOfflineEntity(): OfflineContentEntity {
        return OfflineContentEntity(
            id = id,
            title = title,
            contentType = contentType.toEntity(subType),
            fileType = fileType.toEntity(),
            catalogId = catalogId,
            stars = stars,
            annotation = annotation,
            authors = authors.toEntity(),
            imageUrl = imageUrl.toEntity(),
            updateTime = unixTimestampLong,
            parentId = parentId,
            numberInParent = numberInParent,
        )
    }

    /**
     * Keeps publishedTimestamp and publishedDateTimeUtc, which are the fields
     * getEpisodesByPodcastId later sorts on.
     */
    private fun PodcastEpisodeModelKmm.toOfflineEntity(): OfflineContentEntity {
        return OfflineContentEntity(
            id = id,
            title = title,
            contentType = contentType.toEntity(subType),
            fileType = fileType.toEntity(),
            catalogId = catalogId,
            stars = stars,
            annotation = annotation,
            authors = authors.toEntity(),
            imageUrl = imageUrl.toEntity(),
            updateTime = unixTimestampLong,
            duration = audioSeconds,
            parentId = parentId,
            numberInParent = numberInParent,
            publishedTimestamp = publishedTimestamp,
            publishedDateTimeUtc = publishedDateTimeUtc,
        )
    }

    private fun PodcastOfflineContentEntity.toKmm(): ListPodcastEpisodeModelKmm? {
        // Copied into locals so the null checks below smart-cast them. A row missing either value
        // maps to null and is dropped by getEpisodesByPodcastId.
        val numberInParent = this.numberInParent
        val parentId = this.parentId
        return if (numberInParent == null || parentId == null) {
            null
        } else {
            // An unmapped stored type falls back to BOOK; the subtype is discarded because the
            // model below sets subType to null.
            val (type, _) = contentType.toKmm() ?: (ContentTypeKmm.BOOK to null)
            ListPodcastEpisodeModelKmm(
                id = id,
                title = title,
                contentType = type,
                fileType = fileType.toKmm(),
                catalogId = catalogId,
                authors = authors.toKmm(),
                imageUrl = imageUrl.toKmm(),
                liveImageUrl = ImageUrlModelKmm(),
                publishedDateTimeUtc = publishedDateTimeUtc ?: "",
                publishedTimestamp = publishedTimestamp ?: 0L,
                parentId = parentId,
                parent = EpisodeParentModelKmm(
                    id = parentId,
                    title = parentTitle,
                    numberInParent = numberInParent,
                    imageUrl = parentImageUrl.toKmm(),
                ),
                numberInParent = numberInParent,
                annotation = annotation,
                subType = null,
                fileInfo = fileInfo.toKmm(),
                access = ContentAccessModelKmm(),
                canSell = null,
            )
        }
    }

    /**
     * The link row is keyed by the content id passed in, while the file's own id is kept in
     * fileId.
     */
    private fun ContentFileModelKmm.toEntity(contentId: Int): PodcastEpisodeLinksEntity =
        PodcastEpisodeLinksEntity(
            id = contentId,
            fileId = fileId,
            seconds = seconds,
            fileSize = fileSize,
        )
}
