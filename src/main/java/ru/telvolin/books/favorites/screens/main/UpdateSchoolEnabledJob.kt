/*
 * Suspend callable job that asks the view model to refresh the school enabled state.
 */
package ru.telvolin.books.favorites.screens.main

internal class UpdateSchoolEnabledJob(
    private val model: FavoriteViewModel
) {
    suspend operator fun invoke() {
        model.updateSchoolEnabled()
    }
}
