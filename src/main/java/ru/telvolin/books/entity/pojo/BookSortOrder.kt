/*
 * Serializable sort choices for books, each with a fixed integer id.
 */
package ru.telvolin.books.entity.pojo

import java.io.Serializable

enum class BookSortOrder(val id: Int) : Serializable {
    ACTIVITY(1),
    NAME(2),
    CREATED(3),
    RATING(4)
}
