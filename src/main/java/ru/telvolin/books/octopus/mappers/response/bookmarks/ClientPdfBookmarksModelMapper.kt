package ru.telvolin.books.octopus.mappers.response.bookmarks

import ru.telvolin.books.octopus.entity.response.bookmarks.ClientPdfBookmarksModelKmm
import ru.telvolin.books.octopus.entity.response.bookmarks.PdfBookmarkKmm
import ru.telvolin.books.octopus.network.entity.response.bookmarks.ClientPdfBookmarksModelNet
import ru.telvolin.books.octopus.storage.entity.base.ModificationStateEntity
import ru.telvolin.books.octopus.storage.entity.bookmark.PdfBookmarkModelEntity

/**
 * Маппер для переноса данных из сетевой модели "Закладка pdf" в модель без привязки к фреймворкам
 */
internal fun ClientPdfBookmarksModelNet.toKmm(): ClientPdfBookmarksModelKmm? {
    // Only offset has a default: when it is missing it becomes 0. A missing id, bookId, timestamp
    // or page drops the bookmark.
    return ClientPdfBookmarksModelKmm(
        id = id ?: return null,
        bookId = bookId ?: return null,
        updatedTimestamp = updatedTimestamp ?: return null,
        page = page ?: return null,
        offset = offset ?: 0
    )
}

/**
 * Маппер для переноса данных из модели без привязки к фреймворкам "Закладка pdf" в entity
 * */
internal fun ClientPdfBookmarksModelKmm.toEntity(): PdfBookmarkModelEntity {
    // modificationState is always NONE, because the Kmm model carries no modification state.
    return PdfBookmarkModelEntity(
        id = id,
        contentId = bookId,
        page = page,
        offset = offset,
        updateTime = updatedTimestamp,
        modificationState = ModificationStateEntity.NONE,
    )
}

/**
 * Маппер для переноса данных из docs "Закладка pdf" в модель без привязки к фреймворкам
 * */
internal fun PdfBookmarkModelEntity.toKmm(): ClientPdfBookmarksModelKmm {
    return ClientPdfBookmarksModelKmm(
        id = id,
        bookId = contentId,
        page = page,
        offset = offset,
        updatedTimestamp = updateTime,
    )
}

/**
 * Маппер для переноса данных из модели "Закладка pdf" в базовую модель
 * */
internal fun ClientPdfBookmarksModelKmm.toBaseKmm(): PdfBookmarkKmm {
    // updatedTimestamp is not part of the base model and is dropped here.
    return PdfBookmarkKmm(
        id = id,
        bookId = bookId,
        page = page,
        offset = offset,
    )
}

/**
 * Маппер для переноса данных из документа базы данных "Закладка pdf" в базовую модель
 * */
internal fun PdfBookmarkModelEntity.toBaseKmm(): PdfBookmarkKmm {
    return PdfBookmarkKmm(
        id = id,
        bookId = contentId,
        page = page,
        offset = offset,
    )
}
