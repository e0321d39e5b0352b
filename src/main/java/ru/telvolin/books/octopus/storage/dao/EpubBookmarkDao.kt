package ru.telvolin.books.octopus.storage.dao

import app.cash.sqldelight.coroutines.mapToList
import app.cash.sqldelight.coroutines.asFlow as toFlow
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import ru.telvolin.books.octopus.storage.database.OctopusDb
import ru.telvolin.books.octopus.storage.entity.base.ModificationStateEntity
import ru.telvolin.books.octopus.storage.entity.bookmark.EpubBookmarkModelEntity
import ru.telvolin.books.octopus.storage.entity.bookmark.EpubBookmarkSyncModelEntity
import ru.telvolin.books.octopus.storage.entity.position.EpubRootPositionModelEntity
import ru.telvolin.books.octopus.storage.entity.position.EpubTagPositionModelEntity
import ru.telvolin.books.octopus.storage.migrations.EpubBookmarksSqlEntity

class EpubBookmarkDao(db: OctopusDb) {

    private val queries = db.bookmarkEntityQueries

    /**
     * Получение EPUB закладки по идентификатору контента и позиции.
     * @param contentId - идентификатор контента
     * @param tagPosition - позиция тега
     * @param rootPosition -рут позиция тега
     * @return найденная [закладка][EpubBookmarkModelEntity]. Если ничего не найдено - возвращается null.
     */
    suspend fun findBookmark(
        contentId: Int,
        tagPosition: EpubTagPositionModelEntity?,
        rootPosition: EpubRootPositionModelEntity?
    ): EpubBookmarkModelEntity? {
        return safeExecuteAsOneOrNull(queries.findBookmarkEntity(contentId, tagPosition, rootPosition))?.toEntity()
    }

    /**
     * Получение всех EPUB закладок, не содержащих состояния [ModificationStateEntity.NONE].
     * @return список закладок
     */
    suspend fun getBookmarksForServer(): List<EpubBookmarkModelEntity> =
        safeExecuteAsList(queries.getAll()).filter { it.modificationState != ModificationStateEntity.NONE }.toEntity()

    /**
     * Подписка на добавление/удаление/изменение EPUB закладок.
     * @return  список [EPUB закладок][EpubBookmarkModelEntity] для всех произведений или пустой список, если информация отсутствует.
     */
    fun observeAll(): Flow<List<EpubBookmarkModelEntity>> {
        return queries.getAll()
            .toFlow()
            .catch { /* silent fail */ }
            .mapToList(Dispatchers.IO)
            .map {
                // DELETED rows stay in the table until synced but are hidden from observers.
                it.filter { content -> content.modificationState != ModificationStateEntity.DELETED }
                    .toEntity()
            }
            .distinctUntilChanged()
    }

    /**
     * Подписка на добавление/удаление/изменение  закладок по ID произведения или подкаста
     * @param contentId id произведения или подкаста
     * @return список [закладок][EpubBookmarkModelEntity] по ID произведения или пустой список, если информация отсутствует.
     */
    fun observeBookmarks(contentId: Int): Flow<List<EpubBookmarkModelEntity>> {
        return queries.getBookmarksForContent(contentId)
            .toFlow()
            .catch { /* silent fail */ }
            .mapToList(Dispatchers.IO)
            .map {
                it.filter { content -> content.modificationState != ModificationStateEntity.DELETED }
                    .toEntity()
            }
            .distinctUntilChanged()
    }

    /**
     * Сохранение в базу данных информации о закладках.
     * @param bookmarks список [закладок][EpubBookmarkModelEntity], новые закладки сохраняются
     * со статусом синхронизации false
     */
    suspend fun updateBookmarks(bookmarks: List<EpubBookmarkModelEntity>) {
        coroutineScope {
            val state = bookmarks.map { it.mapToSqlEntity(isSync = false) }
            // Each bookmark is looked up and written in its own coroutine, outside any
            // transaction, so writes are not atomic across the list and a failed write is
            // swallowed by runCatching while the others still apply.
            state.map { sqlEntity ->
                async {
                    val localEntity = safeExecuteAsOneOrNull(
                        queries.findBookmarkEntity(
                            sqlEntity.contentId,
                            sqlEntity.tagPosition,
                            sqlEntity.rootPosition
                        )
                    )
                    when {
                        localEntity == null -> runCatching {
                            queries.saveBookmark(sqlEntity)
                        }

                        // несинхронизированная локальная закладка удаляется сразу
                        !localEntity.isSync &&
                            (sqlEntity.modificationState == ModificationStateEntity.DELETED) -> runCatching {
                            queries.deleteBookmark(
                                sqlEntity.contentId,
                                sqlEntity.tagPosition,
                                sqlEntity.rootPosition
                            )
                        }

                        else -> runCatching {
                            // The last three arguments come from the stored row, not from the
                            // incoming bookmark.
                            queries.updateBookmark(
                                sqlEntity.updateTimeStamp,
                                sqlEntity.modificationState,
                                sqlEntity.tagPosition,
                                sqlEntity.rootPosition,
                                sqlEntity.chapterName,
                                localEntity.contentId,
                                localEntity.text,
                                localEntity.updateTimeStamp
                            )
                        }
                    }
                }
            }.awaitAll()
        }
    }

    /**
     * Сброс информации о ранее загруженных данным на сервер.
     */
    suspend fun markAllIsSync() {
        // Failures are swallowed, so callers cannot tell whether the flags were reset.
        runCatching {
            queries.markAllIsSync()
        }
    }

    /**
     * Удаляет все данные о закладках.
     */
    suspend fun deleteAll() {
        // Failures are swallowed; callers get no signal if rows remain.
        runCatching {
            queries.deleteAll()
        }
    }

    /**
     * Сохраняет список данных о закладках.
     *
     * @param bookmarks список данных [EpubBookmarkSyncModelEntity] для сохранения.
     */
    suspend fun migrateExistingData(bookmarks: List<EpubBookmarkSyncModelEntity>) {
        runCatching {
            // All rows are inserted in one transaction, so a failure saves none of them; isSync is
            // copied from each source item rather than forced.
            queries.transaction {
                bookmarks.map { bookmark ->
                    EpubBookmarksSqlEntity(
                        id = bookmark.id,
                        contentId = bookmark.contentId,
                        tagPosition = bookmark.tagPosition,
                        rootPosition = bookmark.rootPosition,
                        chapterName = bookmark.chapterName,
                        text = bookmark.text,
                        isSync = bookmark.isSync,
                        updateTimeStamp = bookmark.updateTime,
                        modificationState = bookmark.modificationState
                    )
                }.forEach(queries::saveBookmark)
            }
        }
    }

    /**
     * Сбрасывает старые данные о закладках и сохраняет новые.
     *
     * @param list список новых данных [EpubBookmarkModelEntity] для сохранения.
     */
    suspend fun updateAll(list: List<EpubBookmarkModelEntity>) {
        coroutineScope {
            runCatching {
                // Deleting and inserting share one transaction, so a failure while saving rolls
                // back the delete and the old rows stay; the error is then swallowed.
                queries.transaction {
                    queries.deleteAll()
                    // Everything written here is marked as synced, unlike updateBookmarks, which
                    // maps with isSync = false.
                    val entities = list.map { bookmark -> bookmark.mapToSqlEntity(isSync = true) }
                    entities.forEach { entity -> queries.saveBookmark(entity) }
                }
            }
        }
    }

    private fun EpubBookmarkModelEntity.mapToSqlEntity(isSync: Boolean): EpubBookmarksSqlEntity {
        return EpubBookmarksSqlEntity(
            id = id,
            contentId = contentId,
            tagPosition = tagPosition,
            rootPosition = rootPosition,
            chapterName = chapterName,
            text = text,
            isSync = isSync,
            updateTimeStamp = updateTime,
            modificationState = modificationState
        )
    }

    private fun EpubBookmarksSqlEntity.toEntity(): EpubBookmarkModelEntity {
        return EpubBookmarkModelEntity(
            id = id,
            contentId = contentId,
            tagPosition = tagPosition,
            rootPosition = rootPosition,
            chapterName = chapterName,
            text = text,
            updateTime = updateTimeStamp,
            modificationState = modificationState,
        )
    }

    private fun List<EpubBookmarksSqlEntity>.toEntity(): List<EpubBookmarkModelEntity> = map { it.toEntity() }
}
