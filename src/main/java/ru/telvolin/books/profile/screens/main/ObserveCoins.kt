/*
 * Wraps the view model's coin analytics observation in a suspending extension.
 */
package ru.telvolin.books.profile.screens.main

internal suspend fun ProfileViewModel.observeCoinsForAnalytics() {
    startObserveCoinsForAnalytics()
}
