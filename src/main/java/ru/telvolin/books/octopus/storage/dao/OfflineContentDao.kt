/*
 * Keeps offline-saved content in a SQLDelight database and converts between stored rows and domain
 * entities. Every public method of OfflineContentDao goes through one shared
 * OfflineContentEntityQueries handle. Private extension functions map rows to OfflineContentEntity
 * or PodcastOfflineContentEntity and back. Writes and deletes run inside runCatching, so their
 * exceptions are dropped and callers get no result. General list loads exclude podcast rows;
 * podcast episodes are read only through their own joined queries, which also carry file and
 * parent-podcast columns.
 */
package ru.telvolin.books.octopus.storage.dao

import app.cash.sqldelight.coroutines.asFlow
import app.cash.sqldelight.coroutines.mapToList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import ru.telvolin.books.octopus.storage.database.GetEpisodesByPodcastId
import ru.telvolin.books.octopus.storage.database.GetFullPodcastEpisodeById
import ru.telvolin.books.octopus.storage.database.OctopusDb
import ru.telvolin.books.octopus.storage.database.OfflineContentEntityQueries
import ru.telvolin.books.octopus.storage.entity.base.ContentTypeEntity
import ru.telvolin.books.octopus.storage.entity.base.FileTypeEntity
import ru.telvolin.books.octopus.storage.entity.base.ImageUrlModelEntity
import ru.telvolin.books.octopus.storage.entity.offline.Link
import ru.telvolin.books.octopus.storage.entity.offline.OfflineContentEntity
import ru.telvolin.books.octopus.storage.entity.offline.PodcastOfflineContentEntity
import ru.telvolin.books.octopus.storage.migrations.OfflineContentSqlEntity

public class OfflineContentDao(
    db: OctopusDb,
) {
    /**
     * The only state the DAO holds; every query and transaction below runs on this handle.
     */
    private val offlineQueries: OfflineContentEntityQueries = db.offlineContentEntityQueries

    /**
     * A null from the helper is reported as false, so "no answer" and "does not exist" look the
     * same to callers.
     */
    public fun isOfflineContentExist(id: Int): Boolean = offlineQueries
        .isOfflineContentExist(id)
        .safeExecuteAsOne() ?: false

    /**
     * Exceptions from the insert or from toSqlEntity are swallowed, so a failed write is
     * indistinguishable from a successful one.
     */
    public fun insertOfflineContent(offlineContentEntity: OfflineContentEntity) {
        runCatching {
            offlineQueries.addOfflineContent(offlineContentEntity.toSqlEntity())
        }
    }

    /**
     * Arguments are passed by position with updateTime first and id second, which must match the
     * generated update's parameter order.
     */
    public fun updateTimeOfflineContent(id: Int, updateTime: Long) {
        runCatching { offlineQueries.update(updateTime, id) }
    }

    public fun getTotalCount(): Long {
        // A null count is turned into 0L, so an empty table and an unanswered query both give
        // zero.
        return offlineQueries.getTotalCount().safeExecuteAsOne() ?: 0L
    }

    public fun getTotalCountByContentType(contentType: ContentTypeEntity): Long {
        return offlineQueries.getTotalCountByContentType(contentType).safeExecuteAsOne() ?: 0L
    }

    /**
     * Uses a dedicated query whose rows hold the episode's file columns and its parent podcast's
     * title and images, unlike getAll rows.
     */
    public fun getEpisodesByPodcastId(podcastId: Int): List<PodcastOfflineContentEntity> {
        return offlineQueries
            .getEpisodesByPodcastId(podcastId)
            .safeExecuteAsList()
            .map { it.toEntity() }
    }

    public fun getFullPodcastEpisodeById(contentId: Int): PodcastOfflineContentEntity? {
        return offlineQueries
            .getFullPodcastEpisodeById(contentId)
            .safeExecuteAsOneOrNull()
            ?.toEntity()
    }

    /**
     * One-off snapshot: all rows are read and filtered in memory, so contentType null gives every
     * non-podcast item and PODCAST gives an empty list.
     */
    public fun loadOfflineContentList(
        contentType: ContentTypeEntity?,
    ): List<OfflineContentEntity> {
        return offlineQueries
            .getAll()
            .safeExecuteAsList()
            .mapWithFilter(contentType)
    }

    /**
     * Reactive form of loadOfflineContentList: asFlow re-queries and emits a new list each time
     * the observed table changes.
     */
    public fun loadListOfflineContentFlow(
        contentType: ContentTypeEntity?,
    ): Flow<List<OfflineContentEntity>> {
        return offlineQueries
            .getAll()
            .asFlow()
            .catch { }
            .mapToList(Dispatchers.IO)
            .map { it.mapWithFilter(contentType) }
    }

    public fun loadOfflineContentById(id: Int): OfflineContentEntity? =
        offlineQueries
            .getById(id)
            .safeExecuteAsOneOrNull()
            ?.toEntity()

    public fun deleteOfflineContentById(id: Int) {
        runCatching { offlineQueries.delete(id) }
    }

    public fun deleteOfflineContentByContentType(contentTypeEntity: ContentTypeEntity) {
        runCatching { offlineQueries.deleteContentType(contentTypeEntity) }
    }

    public fun deleteAllOfflineContent() {
        runCatching { offlineQueries.deleteAll() }
    }

    /**
     * Unlike loadOfflineContentList(null), this applies no filter, so podcast rows are included.
     */
    public fun getAll(): List<OfflineContentEntity> = offlineQueries
        .getAll()
        .safeExecuteAsList()
        .map { it.toEntity() }

    public suspend fun migrateExistingData(
        list: List<OfflineContentEntity>,
    ) {
        runCatching {
            // All inserts share one transaction: if any insert throws, the whole batch is rolled
            // back and runCatching hides the error, so either every item is written or none.
            offlineQueries.transaction {
                list.forEach {
                    offlineQueries.addOfflineContent(it.toSqlEntity())
                }
            }
        }
    }

    // Podcasts are never returned here; otherwise keeps all items or only the requested type
    private fun List<OfflineContentSqlEntity>.mapWithFilter(
        contentType: ContentTypeEntity?,
    ): List<OfflineContentEntity> = map {
        // Every row is mapped before filtering, so a row whose stored fileType no longer matches a
        // FileTypeEntity name throws even if it would be filtered out.
        it.toEntity()
    }.filter {
        // Example: rows of types BOOK and PODCAST with contentType null keep only BOOK; with
        // contentType BOOK they keep BOOK; with contentType PODCAST the second condition fails for
        // every row and the result is empty.
        it.contentType != ContentTypeEntity.PODCAST &&
            contentType != ContentTypeEntity.PODCAST &&
            (contentType == null || it.contentType == contentType)
    }

    /**
     * fileType is stored as the enum constant's name, and toEntity reads it back with valueOf, so
     * renaming a FileTypeEntity constant breaks reading rows already saved.
     */
    private fun OfflineContentEntity.toSqlEntity() = OfflineContentSqlEntity(
        id = id,
        title = title,
        contentType = contentType,
        fileType = fileType.name,
        catalogId = catalogId,
        stars = stars,
        annotationStr = annotation,
        authors = authors,
        imageUrl_extraSmall = imageUrl.extraSmall,
        imageUrl_small = imageUrl.small,
        imageUrl_middle = imageUrl.middle,
        imageUrl_large = imageUrl.large,
        imageUrl_extraLarge = imageUrl.extraLarge,
        updateTime = updateTime,
        duration = duration,
        writtenYear = writtenYear,
        parentId = parentId,
        numberInParent = numberInParent,
        publishedTimestamp = publishedTimestamp,
        publishedDateTimeUtc = publishedDateTimeUtc
    )

    /**
     * The five image URL columns are regrouped into one ImageUrlModelEntity; a field added to
     * OfflineContentEntity must be handled here and in toSqlEntity to survive a save and load.
     */
    private fun OfflineContentSqlEntity.toEntity() = OfflineContentEntity(
        id = id,
        title = title,
        contentType = contentType,
        fileType = FileTypeEntity.valueOf(fileType),
        catalogId = catalogId,
        stars = stars,
        annotation = annotationStr,
        authors = authors,
        imageUrl = ImageUrlModelEntity(
            extraSmall = imageUrl_extraSmall,
            small = imageUrl_small,
            middle = imageUrl_middle,
            large = imageUrl_large,
            extraLarge = imageUrl_extraLarge,
        ),
        updateTime = updateTime,
        parentId = parentId,
        numberInParent = numberInParent,
        publishedTimestamp = publishedTimestamp,
        publishedDateTimeUtc = publishedDateTimeUtc,
        duration = duration,
        writtenYear = writtenYear
    )

    /**
     * The episode's fileId, fileSize and seconds columns are packed into a Link, and the parent
     * podcast's title and image columns fill parentTitle and parentImageUrl.
     */
    private fun GetEpisodesByPodcastId.toEntity() = PodcastOfflineContentEntity(
        id = id,
        title = title,
        contentType = contentType,
        fileType = FileTypeEntity.valueOf(fileType),
        catalogId = catalogId,
        stars = stars,
        annotation = annotationStr,
        authors = authors,
        imageUrl = ImageUrlModelEntity(
            extraSmall = imageUrl_extraSmall,
            small = imageUrl_small,
            middle = imageUrl_middle,
            large = imageUrl_large,
            extraLarge = imageUrl_extraLarge,
        ),
        updateTime = updateTime,
        parentId = parentId,
        numberInParent = numberInParent,
        fileInfo = Link(0, fileId, fileSize, seconds),
        publishedDateTimeUtc = publishedDateTimeUtc,
        publishedTimestamp = publishedTimestamp,
        parentTitle = parentTitle,
        parentImageUrl = ImageUrlModelEntity(
            extraSmall = parentImageUrlExtraSmall,
            small = parentImageUrlSmall,
            middle = parentImageUrlMiddle,
            large = parentImageUrlLarge,
            extraLarge = parentImageUrlExtraLarge,
        ),
    )

    /**
     * Same mapping as for GetEpisodesByPodcastId; the two generated row types are separate
     * classes, so a change to one mapping has to be repeated in the other.
     */
    private fun GetFullPodcastEpisodeById.toEntity() = PodcastOfflineContentEntity(
        id = id,
        title = title,
        contentType = contentType,
        fileType = FileTypeEntity.valueOf(fileType),
        catalogId = catalogId,
        stars = stars,
        annotation = annotationStr,
        authors = authors,
        imageUrl = ImageUrlModelEntity(
            extraSmall = imageUrl_extraSmall,
            small = imageUrl_small,
            middle = imageUrl_middle,
            large = imageUrl_large,
            extraLarge = imageUrl_extraLarge,
        ),
        updateTime = updateTime,
        parentId = parentId,
        numberInParent = numberInParent,
        fileInfo = Link(0, fileId, fileSize, seconds),
        publishedDateTimeUtc = publishedDateTimeUtc,
        publishedTimestamp = publishedTimestamp,
        parentTitle = parentTitle,
        parentImageUrl = ImageUrlModelEntity(
            extraSmall = parentImageUrlExtraSmall,
            small = parentImageUrlSmall,
            middle = parentImageUrlMiddle,
            large = parentImageUrlLarge,
            extraLarge = parentImageUrlExtraLarge,
        ),
    )
}
