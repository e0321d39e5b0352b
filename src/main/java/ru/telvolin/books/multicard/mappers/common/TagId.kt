/*
 * Wraps an Int tag id so the compiler keeps it apart from content ids.
 */
package ru.telvolin.books.multicard.mappers.common

@JvmInline
internal value class TagId(internal val id: Int)
