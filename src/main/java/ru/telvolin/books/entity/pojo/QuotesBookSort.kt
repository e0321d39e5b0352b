/*
 * Sort keys for books with quotes: updated, name or count.
 */
package ru.telvolin.books.entity.pojo

enum class QuotesBookSort {
    UPDATED, NAME, COUNT
}
