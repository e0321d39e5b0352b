/*
 * Click callback that forwards a tap to the model's ended-books handler.
 */
package ru.telvolin.books.favorites.screens.main

internal class DoneWidgetEndedBooksClick(
    private val model: FavoriteViewModel,
) : () -> Unit {
    override fun invoke() {
        model.onEndedBooksClicked()
    }
}
