/*
 * Carries book search hits grouped as collections, with their total count; @Keep stops code
 * shrinkers from removing or renaming the members.
 */
package ru.telvolin.books.entity.pojo.search.books

import androidx.annotation.Keep
import ru.telvolin.books.entity.pojo.book.BaseBookItemCollection

@Keep
class BookSearchResult(
    private val sortOrder: Int,
    val items: List<BaseBookItemCollection>,
    val totalCount: Int
)
