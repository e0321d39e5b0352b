/*
 * Wraps the view model's avatar observation in an internal suspending extension.
 */
package ru.telvolin.books.profile.screens.main

internal suspend fun ProfileViewModel.observeAvatar() {
    startObserveForAvatar()
}
