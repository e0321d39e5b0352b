/*
 * Click callback that routes a tap to the same ended-books handler on the model.
 */
package ru.telvolin.books.favorites.screens.main

internal class DoneWidgetEndedBooksClickCopy(
    private val model: FavoriteViewModel,
) : () -> Unit {
    override fun invoke() {
        model.onEndedBooksClicked()
    }
}
