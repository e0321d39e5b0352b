/*
 * Enumerates the two icon kinds that a BadgeAccessModel can carry.
 */
package ru.telvolin.books.entity.pojo.book.access

enum class BadgeAccessIconType {
    STROKI, CLOCK
}
