/*
 * Converts EPUB and PDF bookmarks between the app types and the model types. Plain bookmarks go
 * both ways. Client bookmark models go only to the app types and also carry the model's
 * updatedTimestamp as updateTime. EPUB bookmarks pass their optional tag and root positions
 * through the position mappers, and a missing part stays null.
 */
package ru.telvolin.books.source.octopus.mappers.wish

import ru.telvolin.books.entity.pojo.bookmarks.EpubBookmark
import ru.telvolin.books.entity.pojo.bookmarks.MyEpubBookmark
import ru.telvolin.books.entity.pojo.bookmarks.MyPdfBookmark
import ru.telvolin.books.entity.pojo.bookmarks.PdfBookmark
import ru.telvolin.books.octopus.entity.response.bookmarks.ClientEpubBookmarksModelKmm
import ru.telvolin.books.octopus.entity.response.bookmarks.ClientPdfBookmarksModelKmm
import ru.telvolin.books.octopus.entity.response.bookmarks.EpubBookmarkKmm
import ru.telvolin.books.octopus.entity.response.bookmarks.PdfBookmarkKmm
import ru.telvolin.books.source.octopus.mappers.position.toKmm
import ru.telvolin.books.source.octopus.mappers.position.toMyAppData

/**
 * The model's updatedTimestamp is kept as updateTime. The plain EpubBookmark mapping below passes
 * no time at all.
 */
fun ClientEpubBookmarksModelKmm.toAppData(): MyEpubBookmark =
    MyEpubBookmark(
        id = id,
        bookId = bookId,
        tagPosition = tagPosition?.toMyAppData(),
        rootPosition = rootPosition?.toMyAppData(),
        chapterName = chapterName,
        text = text,
        updateTime = updatedTimestamp
    )

fun EpubBookmarkKmm.toAppData(): EpubBookmark =
    EpubBookmark(
        id = id,
        bookId = bookId,
        tagPosition = tagPosition?.toMyAppData(),
        rootPosition = rootPosition?.toMyAppData(),
        chapterName = chapterName,
        text = text
    )

fun EpubBookmark.toKmm(): EpubBookmarkKmm =
    EpubBookmarkKmm(
        id = id,
        bookId = bookId,
        tagPosition = tagPosition?.toKmm(),
        rootPosition = rootPosition?.toKmm(),
        chapterName = chapterName,
        text = text
    )

fun PdfBookmarkKmm.toAppData(): PdfBookmark =
    PdfBookmark(
        id = id,
        bookId = bookId,
        page = page
    )

/**
 * The fourth argument is passed by position as the constant 0, so nothing from the app bookmark
 * reaches it.
 */
fun PdfBookmark.toKmm(): PdfBookmarkKmm =
    PdfBookmarkKmm(
        id = id,
        bookId = bookId,
        page = page,
        0
    )

/**
 * Same fields as the PDF bookmark mapping, plus updatedTimestamp kept as updateTime.
 */
fun ClientPdfBookmarksModelKmm.toAppData(): MyPdfBookmark =
    MyPdfBookmark(
        id = id,
        bookId = bookId,
        page = page,
        updateTime = updatedTimestamp
    )
