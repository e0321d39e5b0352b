/*
 * Wraps the view model's banner analytics observation in a suspending extension.
 */
package ru.telvolin.books.profile.screens.main

internal suspend fun ProfileViewModel.observeBannersForAnalyticEvent() {
    startObserveBannersForAnalyticEvent()
}
