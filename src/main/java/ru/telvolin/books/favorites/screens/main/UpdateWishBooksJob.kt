/*
 * Suspend callable job that asks the favorites view model to refresh wish books.
 */
package ru.telvolin.books.favorites.screens.main

internal class UpdateWishBooksJob(
    private val model: FavoriteViewModel
) {
    suspend operator fun invoke() {
        model.updateWishBooks()
    }
}
