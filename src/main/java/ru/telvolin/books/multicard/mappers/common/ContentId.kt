/*
 * Wraps an Int content id in its own type, apart from other integer ids.
 */
package ru.telvolin.books.multicard.mappers.common

@JvmInline
internal value class ContentId(internal val id: Int)
