@file:JvmName("CollectionRecomendedListKt")

package ru.telvolin.books.feed.ui.collections.recomended

import ru.telvolin.books.core.navigation.events.ContentEventType

// Screen type 2 is books, 3 is audiobooks, anything else is a mixed collection
internal fun Int.toEventContentType(): ContentEventType = when (this) {
    // This mapping also picks the event path segment in CollectionRecomendedList.
    2 -> ContentEventType.BOOK
    3 -> ContentEventType.AUDIO
    else -> ContentEventType.RANDOM
}
