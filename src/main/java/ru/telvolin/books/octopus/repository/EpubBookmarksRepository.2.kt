package ru.telvolin.books.octopus.repository

import ru.telvolin.books.octopus.mappers.request.enum_.toEntity
import ru.telvolin.books.octopus.mappers.request.enum_.toKmm
import ru.telvolin.books.octopus.mappers.response.position.toEntity
import ru.telvolin.books.octopus.mappers.response.position.toKmm
import ru.telvolin.books.octopus.storage.entity.bookmark.EpubBookmarkModelEntity

/**
 * Arguments are positional, and the entity orders fields differently from MyEpubBookmarkKmm, so a
 * reorder can silently swap same-typed fields such as text and chapterName.
 */
fun MyEpubBookmarkKmm.toEntity() = EpubBookmarkModelEntity(
    id,
    bookId,
    tagPosition?.toEntity(),
    rootPosition?.toEntity(),
    chapterName,
    text,
    updateTime,
    modificationState.toEntity()
)
/**
 * The entity's contentId becomes bookId; null positions stay null.
 */
fun EpubBookmarkModelEntity.toMyKmm() = MyEpubBookmarkKmm(
    id,
    contentId,
    updateTime,
    modificationState.toKmm(),
    text,
    chapterName,
    tagPosition?.toKmm(),
    rootPosition?.toKmm()
)
