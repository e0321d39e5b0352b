/*
 * Holds a user-added book's title, author and cover image state, each nullable.
 */
package ru.telvolin.books.epub

import ru.telvolin.books.entity.pojo.book.ImageState

data class UserBookMetadata(
    val title: String?,
    val author: String?,
    val coverState: ImageState?
)
