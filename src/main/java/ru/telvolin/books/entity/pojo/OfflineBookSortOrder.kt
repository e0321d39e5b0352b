/*
 * Three ways to order offline books: activity, name or rating.
 */
package ru.telvolin.books.entity.pojo

import java.io.Serializable

enum class OfflineBookSortOrder : Serializable {
    ACTIVITY,
    NAME,
    RATING
}
