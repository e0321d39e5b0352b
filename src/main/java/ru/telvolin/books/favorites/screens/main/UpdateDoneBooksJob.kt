/*
 * Suspend callable job that asks the favorites view model to refresh done books.
 */
package ru.telvolin.books.favorites.screens.main

internal class UpdateDoneBooksJob(
    private val model: FavoriteViewModel
) {
    suspend operator fun invoke() {
        model.updateDoneBooks()
    }
}
