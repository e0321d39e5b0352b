package ru.telvolin.books.entity.pojo.kids

import ru.telvolin.books.entity.pojo.book.MyContentWithProgress

/**
 * Nothing ties totalCount to books.size.
 */
data class ClientReadBookListModel(
    val totalCount: Int,
    val books: List<MyContentWithProgress>
)
