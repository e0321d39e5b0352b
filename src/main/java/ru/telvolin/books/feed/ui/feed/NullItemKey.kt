package ru.telvolin.books.feed.ui.feed

/**
 * It holds no state, so one shared instance serves every list.
 */
object NullItemKey

// No key for any item, so the list falls back to its default keys.
operator fun NullItemKey.invoke(item: Any?): Nothing? = null
