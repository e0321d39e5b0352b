/*
 * Converts reading positions between the app types and the model types by copying each field under
 * the same name. PDF positions and whole EPUB positions are converted only from model to app. Tag,
 * root and quote positions are converted both ways, so they can also be sent back. An EPUB
 * position is built from optional tag and root parts, and a quote is built from its start and end
 * positions.
 */
package ru.telvolin.books.source.octopus.mappers.position

import ru.telvolin.books.entity.pojo.EpubPosition
import ru.telvolin.books.entity.pojo.EpubQuotePosition
import ru.telvolin.books.entity.pojo.EpubRootPosition
import ru.telvolin.books.entity.pojo.EpubTagPosition
import ru.telvolin.books.entity.pojo.PdfPosition
import ru.telvolin.books.octopus.entity.response.position.EpubPositionModelKmm
import ru.telvolin.books.octopus.entity.response.position.EpubQuotePositionModelKmm
import ru.telvolin.books.octopus.entity.response.position.EpubRootPositionModelKmm
import ru.telvolin.books.octopus.entity.response.position.EpubTagPositionModelKmm
import ru.telvolin.books.octopus.entity.response.position.PdfPositionModelKmm

fun PdfPositionModelKmm.toMyAppData(): PdfPosition =
    PdfPosition(
        readProgress = readProgress,
        page = page,
        updatedTimestamp = updatedTimestamp,
    )

/**
 * tagPosition and rootPosition are each nullable, and a null part stays null instead of being
 * mapped, so a position may carry either part, both or neither.
 */
fun EpubPositionModelKmm.toMyAppData(): EpubPosition =
    EpubPosition(
        readProgress = readProgress,
        tagPosition = tagPosition?.toMyAppData(),
        rootPosition = rootPosition?.toMyAppData(),
        updatedTimestamp = updatedTimestamp,
    )

fun EpubTagPositionModelKmm.toMyAppData(): EpubTagPosition =
    EpubTagPosition(
        partPath = partPath,
        tagIndexes = tagIndexes,
        offset = offset,
    )

/**
 * The userbook and wish bookmark mappers import this to send tag positions back, and so does the
 * quote mapping below.
 */
fun EpubTagPosition.toKmm(): EpubTagPositionModelKmm =
    EpubTagPositionModelKmm(
        partPath = partPath,
        tagIndexes = tagIndexes,
        offset = offset,
    )

/**
 * Both ends are required here: unlike the EPUB position parts, they are mapped without any null
 * check.
 */
fun EpubQuotePositionModelKmm.toMyAppData(): EpubQuotePosition =
    EpubQuotePosition(
        startPosition = startPosition.toMyAppData(),
        endPosition = endPosition.toMyAppData(),
    )

fun EpubQuotePosition.toKmm(): EpubQuotePositionModelKmm =
    EpubQuotePositionModelKmm(
        startPosition = startPosition.toKmm(),
        endPosition = endPosition.toKmm(),
    )

fun EpubRootPositionModelKmm.toMyAppData(): EpubRootPosition =
    EpubRootPosition(
        rootIndex = rootIndex,
        offset = offset,
    )

fun EpubRootPosition.toKmm(): EpubRootPositionModelKmm =
    EpubRootPositionModelKmm(
        rootIndex = rootIndex,
        offset = offset,
    )
