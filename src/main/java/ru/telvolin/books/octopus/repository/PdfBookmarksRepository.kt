package ru.telvolin.books.octopus.repository

import ru.telvolin.books.octopus.mappers.request.enum_.toEntity
import ru.telvolin.books.octopus.mappers.request.enum_.toKmm
import ru.telvolin.books.octopus.storage.entity.bookmark.PdfBookmarkModelEntity

/**
 * page and offset are both Int and passed positionally, so swapping them still compiles.
 */
fun MyPdfBookmarkKmm.toEntity() = PdfBookmarkModelEntity(
    id,
    bookId,
    page,
    offset,
    updateTime,
    modificationState.toEntity()
)
/**
 * contentId maps back to bookId.
 */
fun PdfBookmarkModelEntity.toMyKmm() = MyPdfBookmarkKmm(
    id,
    contentId,
    updateTime,
    modificationState.toKmm(),
    page,
    offset
)
