/*
 * Click callback bound to one book: invoking it passes that book's id to the model's book-menu
 * handler.
 */
package ru.telvolin.books.favorites.screens.main

import ru.telvolin.books.entity.pojo.book.FavoriteBookWithFragmentInfo

internal class BookMenuClick(
    private val model: FavoriteViewModel,
    private val book: FavoriteBookWithFragmentInfo,
) : () -> Unit {
    override fun invoke() {
        model.onBookMenuClick(book.id)
    }
}
