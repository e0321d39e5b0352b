/*
 * Click callback that forwards a tap to the model's onAllMyClick handler.
 */
package ru.telvolin.books.favorites.screens.main

internal class AllMyBooksClick(private val model: FavoriteViewModel) : () -> Unit {
    override fun invoke() {
        model.onAllMyClick()
    }
}
