/*
 * Suspend callable job that asks the view model to refresh read-and-listen data.
 */
package ru.telvolin.books.favorites.screens.main

internal class UpdateReadAndListenJob(
    private val model: FavoriteViewModel
) {
    suspend operator fun invoke() {
        model.updateReadAndListen()
    }
}
