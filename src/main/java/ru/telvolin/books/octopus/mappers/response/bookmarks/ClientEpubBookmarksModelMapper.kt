package ru.telvolin.books.octopus.mappers.response.bookmarks

import ru.telvolin.books.octopus.entity.response.bookmarks.ClientEpubBookmarksModelKmm
import ru.telvolin.books.octopus.entity.response.bookmarks.ClientEpubBookmarksSyncModelKmm
import ru.telvolin.books.octopus.entity.response.bookmarks.EpubBookmarkKmm
import ru.telvolin.books.octopus.mappers.request.enum_.toEntity
import ru.telvolin.books.octopus.mappers.response.position.toEntity
import ru.telvolin.books.octopus.mappers.response.position.toKmm
import ru.telvolin.books.octopus.network.entity.response.bookmarks.ClientEpubBookmarksModelNet
import ru.telvolin.books.octopus.storage.entity.base.ModificationStateEntity
import ru.telvolin.books.octopus.storage.entity.bookmark.EpubBookmarkModelEntity
import ru.telvolin.books.octopus.storage.entity.bookmark.EpubBookmarkSyncModelEntity

/**
 * Маппер для переноса данных из сетевой модели "Закладка Epub" в модель без привязки к фреймворкам
 */
internal fun ClientEpubBookmarksModelNet.toKmm(): ClientEpubBookmarksModelKmm? {
    // Any missing required field yields null, so a partial bookmark is never built.
    val idNN = id ?: return null
    val bookIdNN = bookId ?: return null
    val updatedTimestampNN = updatedTimestamp ?: return null
    val textNN = text ?: return null
    val chapterNameNN = chapterName ?: return null
    // Each position is optional on its own. The check below only rejects the case where both are
    // absent.
    val tagPositionKmm = tagPosition?.toKmm()
    val rootPositionKmm = rootPosition?.toKmm()
    // Закладка без какой-либо позиции не имеет смысла
    if (tagPositionKmm == null && rootPositionKmm == null) return null
    return ClientEpubBookmarksModelKmm(
        id = idNN,
        bookId = bookIdNN,
        updatedTimestamp = updatedTimestampNN,
        text = textNN,
        chapterName = chapterNameNN,
        tagPosition = tagPositionKmm,
        rootPosition = rootPositionKmm,
    )
}

/**
 * Маппер для переноса данных из модели без привязки к фреймворкам "Закладка Epub" в entity
 * */
internal fun ClientEpubBookmarksModelKmm.toEntity(): EpubBookmarkModelEntity {
    // modificationState is always NONE, so a bookmark stored through this mapper is not marked as
    // locally modified.
    return EpubBookmarkModelEntity(
        id = id,
        contentId = bookId,
        tagPosition = tagPosition?.toEntity(),
        rootPosition = rootPosition?.toEntity(),
        chapterName = chapterName,
        text = text,
        updateTime = updatedTimestamp,
        modificationState = ModificationStateEntity.NONE
    )
}
/**
 * Маппер для переноса данных из модели без привязки к фреймворкам "Закладка Epub" в базовую модель
 * */
internal fun ClientEpubBookmarksModelKmm.toBaseKmm(): EpubBookmarkKmm {
        // The base model keeps the content and positions only. updatedTimestamp is dropped.
        return EpubBookmarkKmm(
            id = id,
            bookId = bookId,
            text = text,
            chapterName = chapterName,
            tagPosition = tagPosition,
            rootPosition = rootPosition,
        )
}

/**
 * Маппер для переноса данных из модели без привязки к фреймворкам "Закладка в синхронизации с сервером" в entity
 * */
internal fun ClientEpubBookmarksSyncModelKmm.toEntity(): EpubBookmarkSyncModelEntity {
    // Unlike the plain model, this keeps isSync and takes the model's own modificationState
    // instead of forcing NONE.
    return EpubBookmarkSyncModelEntity(
        id = id,
        contentId = bookId,
        tagPosition = tagPosition?.toEntity(),
        rootPosition = rootPosition?.toEntity(),
        chapterName = chapterName,
        text = text,
        updateTime = updatedTimestamp,
        isSync = isSync,
        modificationState = modificationState.toEntity(),
    )
}

/**
 * Маппер для переноса данных из entity "Закладка Epub" в модель без привязки к фреймворкам
 * */
internal fun EpubBookmarkModelEntity.toKmm(): ClientEpubBookmarksModelKmm {
    // Every field round-trips with toEntity except modificationState, which the Kmm model does not
    // carry.
    return ClientEpubBookmarksModelKmm(
        id = id,
        bookId = contentId,
        text = text,
        chapterName = chapterName,
        tagPosition = tagPosition?.toKmm(),
        rootPosition = rootPosition?.toKmm(),
        updatedTimestamp = updateTime,
    )
}

/**
 * Маппер для переноса данных из документа базы данных "Закладка Epub" в базовую модель
 * */
internal fun EpubBookmarkModelEntity.toBaseKmm(): EpubBookmarkKmm {
    // Gives the same result as toKmm followed by toBaseKmm. The update time is not kept.
    return EpubBookmarkKmm(
        id = id,
        bookId = contentId,
        text = text,
        chapterName = chapterName,
        tagPosition = tagPosition?.toKmm(),
        rootPosition = rootPosition?.toKmm(),
    )
}
