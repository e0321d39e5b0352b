/*
 * Click callback that forwards a tap to the model's own-books handler.
 */
package ru.telvolin.books.favorites.screens.main

internal class OwnBooksClick(
    private val model: FavoriteViewModel,
) : () -> Unit {
    override fun invoke() {
        model.onOwnBooksClicked()
    }
}
