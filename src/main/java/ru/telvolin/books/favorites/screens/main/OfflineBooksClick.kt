/*
 * Click callback that forwards a tap to the model's offline-books handler.
 */
package ru.telvolin.books.favorites.screens.main

internal class OfflineBooksClick(private val model: FavoriteViewModel) : () -> Unit {
    override fun invoke() {
        model.onOfflineBooksClicked()
    }
}
