package ru.telvolin.books.entity.pojo.kids

import ru.telvolin.books.entity.pojo.book.MyContentWithProgress

/**
 * Nothing ties totalCount to books.size; though private, it still counts in equals.
 */
data class ClientReadBookListModel(
    private val totalCount: Int,
    val books: List<MyContentWithProgress>
)
