/*
 * Maps a nullable content type or a cover type to a collection event type, which event screens
 * then use in their names.
 */
@file:JvmName("CollectionEventTypeKt")

package ru.telvolin.books.core.navigation.events

import ru.telvolin.books.entity.pojo.book.ContentType
import ru.telvolin.books.ui.compose.entity.CoverType

/**
 * Null and any ContentType not listed here fall back to MIXED.
 */
fun ContentType?.toEventCollectionType(): CollectionEventType = when (this) {
    is ContentType.BOOK -> CollectionEventType.BOOK
    is ContentType.AUDIO -> CollectionEventType.AUDIO
    is ContentType.PRESS -> CollectionEventType.PRESS
    is ContentType.SUMMARY -> CollectionEventType.SUMMARY
    is ContentType.PODCAST -> CollectionEventType.PODCAST
    is ContentType.COMICS -> CollectionEventType.COMICS
    else -> CollectionEventType.MIXED
}

/**
 * This when has no else branch, so as an expression it must cover every CoverType. MIX maps to
 * MIXED.
 */
fun CoverType.toEventCollectionType(): CollectionEventType = when(this) {
    CoverType.BOOK -> CollectionEventType.BOOK
    CoverType.MIX -> CollectionEventType.MIXED
    CoverType.AUDIO -> CollectionEventType.AUDIO
    CoverType.PRESS -> CollectionEventType.PRESS
    CoverType.COMICS -> CollectionEventType.COMICS
    CoverType.PODCAST -> CollectionEventType.PODCAST
}
