/*
 * Moves a user book and its saved EPUB and PDF positions between the app types and the model
 * types, in both directions. Most book fields are copied directly. Three are not: the author
 * changes name, the cover goes through mapToImageState on the way in and mapToString on the way
 * out, and the file type is switched value by value. EPUB positions reuse the position mappers for
 * their optional tag and root parts.
 */
package ru.telvolin.books.source.octopus.mappers.userbook

import ru.telvolin.books.entity.pojo.UserBookEpubPosition
import ru.telvolin.books.entity.pojo.UserBookPdfPosition
import ru.telvolin.books.entity.pojo.book.UserBook
import ru.telvolin.books.entity.pojo.book.mapToImageState
import ru.telvolin.books.entity.pojo.book.mapToString
import ru.telvolin.books.octopus.entity.kmm.userbook.UserBookEpubPositionKmm
import ru.telvolin.books.octopus.entity.kmm.userbook.UserBookFileTypeKmm
import ru.telvolin.books.octopus.entity.kmm.userbook.UserBookKmm
import ru.telvolin.books.octopus.entity.kmm.userbook.UserBookPdfPositionKmm
import ru.telvolin.books.source.octopus.mappers.position.toKmm
import ru.telvolin.books.source.octopus.mappers.position.toMyAppData

fun UserBookKmm.toAppData(): UserBook =
    UserBook(
        fileName = fileName,
        title = title,
        author = authorName,
        coverState = coverPath.mapToImageState(),
        fileType = when (fileType) {
            UserBookFileTypeKmm.EPUB -> UserBook.FileType.EPUB
            UserBookFileTypeKmm.PDF -> UserBook.FileType.PDF
        },
        readTime = readTime,
        uploadTime = uploadTime
    )

fun UserBook.toKmm(): UserBookKmm =
    UserBookKmm(
        fileName = fileName,
        title = title,
        authorName = author,
        coverPath = coverState.mapToString(),
        fileType = when (fileType) {
            UserBook.FileType.EPUB -> UserBookFileTypeKmm.EPUB
            UserBook.FileType.PDF -> UserBookFileTypeKmm.PDF
        },
        readTime = readTime,
        uploadTime = uploadTime
    )

fun UserBookEpubPosition.toKmm(): UserBookEpubPositionKmm =
    UserBookEpubPositionKmm(
        fileName = fileName,
        tagPosition = tagPosition?.toKmm(),
        rootPosition = rootPosition?.toKmm()
    )

/**
 * A null tag or root position stays null, and only a present one is converted.
 */
fun UserBookEpubPositionKmm.toAppData(): UserBookEpubPosition =
    UserBookEpubPosition(
        fileName = fileName,
        tagPosition = tagPosition?.toMyAppData(),
        rootPosition = rootPosition?.toMyAppData()
    )

fun UserBookPdfPosition.toKmm(): UserBookPdfPositionKmm =
    UserBookPdfPositionKmm(
        fileName = fileName,
        page = page
    )

/**
 * Copies the file name and page in the reverse direction of the toKmm mapping above.
 */
fun UserBookPdfPositionKmm.toAppData(): UserBookPdfPosition =
    UserBookPdfPosition(
        fileName = fileName,
        page = page
    )
