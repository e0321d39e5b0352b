/*
 * Translates content types between the domain ContentType and the UI enums in both directions.
 * Each mapping is a when expression used as a value, so the compiler requires every case on the
 * source side to be handled.
 */
package ru.telvolin.books.mappersui.mappers

import ru.telvolin.books.entity.pojo.book.ContentType
import ru.telvolin.books.ui.compose.entity.ContentTypeUIEntity
import ru.telvolin.books.ui.compose.entity.CoverType

fun ContentType.toContentTypeUIEntity() =
    when (this) {
        is ContentType.BOOK -> ContentTypeUIEntity.BOOK
        is ContentType.AUDIO -> ContentTypeUIEntity.AUDIO
        is ContentType.PRESS -> ContentTypeUIEntity.PRESS
        is ContentType.SUMMARY -> ContentTypeUIEntity.SUMMARY
        is ContentType.PODCAST -> ContentTypeUIEntity.PODCAST
        is ContentType.COMICS -> ContentTypeUIEntity.COMICS
        is ContentType.PODCAST_EPISODE -> ContentTypeUIEntity.PODCAST_EPISODE
    }

/**
 * MIX has no single content type and yields null, so callers must handle a null result.
 */
fun CoverType.toContentType(): ContentType? =
    when (this) {
        CoverType.PRESS -> ContentType.PRESS
        CoverType.AUDIO -> ContentType.AUDIO
        CoverType.BOOK -> ContentType.BOOK
        // Unlike the other cases, COMICS is constructed with (), so each call creates a new
        // instance; code that inspects the result should check it by type with is, as
        // toContentTypeUIEntity does.
        CoverType.COMICS -> ContentType.COMICS()
        CoverType.PODCAST -> ContentType.PODCAST
        CoverType.MIX -> null
    }

/**
 * Reverses toContentTypeUIEntity case by case, so mapping a value to the UI and back gives the
 * same kind of content.
 */
fun ContentTypeUIEntity.toApp() =
    when (this) {
        ContentTypeUIEntity.BOOK -> ContentType.BOOK
        ContentTypeUIEntity.AUDIO -> ContentType.AUDIO
        ContentTypeUIEntity.PRESS -> ContentType.PRESS
        ContentTypeUIEntity.SUMMARY -> ContentType.SUMMARY
        ContentTypeUIEntity.PODCAST -> ContentType.PODCAST
        ContentTypeUIEntity.COMICS -> ContentType.COMICS()
        ContentTypeUIEntity.PODCAST_EPISODE -> ContentType.PODCAST_EPISODE
    }
