/*
 * Reads and writes offline child-content records through the SQLDelight queries of OctopusDb. Two
 * private mappers at the end convert between the app entity and the generated row type. Writes and
 * deletes run inside runCatching, so a failing query is swallowed and the caller gets no signal.
 * One-shot reads go through the safeExecute helpers and fall back to false, zero or null when a
 * helper returns null. Both list readers, the one-shot and the Flow, map every row and then apply
 * the same content-type filter.
 */
package ru.telvolin.books.octopus.storage.dao

import app.cash.sqldelight.coroutines.asFlow
import app.cash.sqldelight.coroutines.mapToList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import ru.telvolin.books.octopus.storage.database.OctopusDb
import ru.telvolin.books.octopus.storage.entity.base.ContentTypeEntity
import ru.telvolin.books.octopus.storage.entity.base.FileTypeEntity
import ru.telvolin.books.octopus.storage.entity.base.ImageUrlModelEntity
import ru.telvolin.books.octopus.storage.entity.offline.ChildOfflineContentEntity
import ru.telvolin.books.octopus.storage.migrations.ChildOfflineContentSqlEntity

class ChildOfflineContentDao(
    db: OctopusDb
) {

    /**
     * Every method uses this one query holder, and the class keeps no other state.
     */
    private val offlineQueries = db.childOfflineContentEntityQueries

    fun isOfflineContentExist(id: Int): Boolean {
        // A null result from the helper is reported as false.
        return safeExecuteAsOne(offlineQueries.isOfflineContentExist(id)) ?: false
    }

    fun insertOfflineContent(childOfflineContentEntity: ChildOfflineContentEntity) {
        runCatching {
            // The conversion to the row type also runs inside runCatching, so an exception from it
            // is swallowed along with any insert failure.
            offlineQueries.addOfflineContent(childOfflineContentEntity.toSqlEntity())
        }
    }

    fun updateTimeOfflineContent(id: Int, updateTime: Long) {
        runCatching {
            // The generated update query takes the time first and the id second.
            offlineQueries.update(updateTime, id)
        }
    }

    fun loadOfflineContentList(contentType: ContentTypeEntity?): List<ChildOfflineContentEntity> {
        // All rows are loaded and filtered in memory rather than by the query; for example,
        // passing BOOK, if such a type exists, keeps only rows whose contentType equals BOOK.
        return safeExecuteAsList(offlineQueries.getAll())
            .map { it.toEntity() }
            .filter { entity ->
                // A podcast request yields nothing; a null type keeps every entry
                when {
                    contentType == ContentTypeEntity.PODCAST -> false
                    contentType == null -> true
                    else -> entity.contentType == contentType
                }
            }
    }

    fun deleteOfflineContentByContentType(contentTypeEntity: ContentTypeEntity) {
        runCatching {
            offlineQueries.deleteContentType(contentTypeEntity)
        }
    }

    fun getTotalCount(): Long {
        // Zero is returned whenever the helper yields null.
        return safeExecuteAsOne(offlineQueries.getTotalCount()) ?: 0L
    }

    fun getTotalCountByContentType(contentType: ContentTypeEntity): Long {
        return safeExecuteAsOne(offlineQueries.getTotalCountByContentType(contentType)) ?: 0L
    }

    fun loadListOfflineContentFlow(contentType: ContentTypeEntity?): Flow<List<ChildOfflineContentEntity>> {
        // asFlow emits again whenever the table's queries notify a change, and mapToList runs each
        // re-query on Dispatchers.IO. The catch with an empty body ends the flow quietly on an
        // upstream error instead of passing it to the collector.
        return offlineQueries
            .getAll()
            .asFlow()
            .catch { }
            .mapToList(Dispatchers.IO)
            .map { sqlEntities ->
                sqlEntities
                    .map { it.toEntity() }
                    .filter { entity ->
                        // A podcast request yields nothing; a null type keeps every entry
                        when {
                            contentType == ContentTypeEntity.PODCAST -> false
                            contentType == null -> true
                            else -> entity.contentType == contentType
                        }
                    }
            }
    }

    fun loadOfflineContentById(id: Int): ChildOfflineContentEntity? {
        // Null covers both a missing id and a null from the helper.
        return safeExecuteAsOneOrNull(offlineQueries.getById(id))?.toEntity()
    }

    fun deleteOfflineContentById(id: Int) {
        runCatching {
            offlineQueries.delete(id)
        }
    }

    fun deleteAllOfflineContent() {
        runCatching {
            offlineQueries.deleteAll()
        }
    }

    suspend fun migrateExistingData(list: List<ChildOfflineContentEntity>) {
        runCatching {
            // All inserts share one transaction, so a throw partway through rolls back the rows
            // already added from this list, and runCatching then hides the error.
            offlineQueries.transaction {
                list.forEach { entity ->
                    offlineQueries.addOfflineContent(entity.toSqlEntity())
                }
            }
        }
    }

    /**
     * The fileType enum is stored by its name string, and the nested imageUrl is flattened into
     * five separate columns.
     */
    private fun ChildOfflineContentEntity.toSqlEntity(): ChildOfflineContentSqlEntity {
        return ChildOfflineContentSqlEntity(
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
            publishedDateTimeUtc = publishedDateTimeUtc,
        )
    }

    /**
     * FileTypeEntity.valueOf throws IllegalArgumentException when the stored name matches no
     * constant, so stored names must keep matching the enum's constant names for rows to read
     * back.
     */
    private fun ChildOfflineContentSqlEntity.toEntity(): ChildOfflineContentEntity {
        return ChildOfflineContentEntity(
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
                extraLarge = imageUrl_extraLarge
            ),
            updateTime = updateTime,
            duration = duration,
            writtenYear = writtenYear,
            parentId = parentId,
            numberInParent = numberInParent,
            publishedTimestamp = publishedTimestamp,
            publishedDateTimeUtc = publishedDateTimeUtc,
        )
    }
}
