/*
 * Delegates to startObserveRefresh through an internal suspend extension on ProfileViewModel,
 * result unchanged.
 */
package ru.telvolin.books.profile.screens.main

internal suspend fun ProfileViewModel.observeRefresh() = startObserveRefresh()
