/*
 * Maps a ContentType to its event category with one branch per matched subtype; every unmatched
 * subtype falls back to RANDOM, so the result is never null.
 */
@file:JvmName("ContentEventTypeKt")

package ru.telvolin.books.core.navigation.events

import ru.telvolin.books.entity.pojo.book.ContentType

fun ContentType.toEventContentType(): ContentEventType = when (this) {
    is ContentType.BOOK -> ContentEventType.BOOK
    is ContentType.AUDIO -> ContentEventType.AUDIO
    is ContentType.PRESS -> ContentEventType.PRESS
    is ContentType.SUMMARY -> ContentEventType.SUMMARY
    is ContentType.PODCAST -> ContentEventType.PODCAST
    is ContentType.COMICS -> ContentEventType.COMICS
    else -> ContentEventType.RANDOM
}
