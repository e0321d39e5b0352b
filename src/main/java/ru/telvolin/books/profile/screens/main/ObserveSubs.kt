/*
 * Wraps the view model's subscription analytics observation in a suspending extension.
 */
package ru.telvolin.books.profile.screens.main

internal suspend fun ProfileViewModel.observeSubsForAnalyticEvent() {
    startObserveSubsForAnalyticEvent()
}
