/*
 * Two badge display kinds; every BadgeAccessModel carries exactly one.
 */
package ru.telvolin.books.entity.pojo.book.access

enum class BadgeAccessType {
    SOLID,
    TRANSPARENT
}
