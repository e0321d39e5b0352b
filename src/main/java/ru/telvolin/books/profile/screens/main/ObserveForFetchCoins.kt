/*
 * Exposes startObserveForFetchCoins as an internal suspend extension on ProfileViewModel, passing
 * its result through.
 */
package ru.telvolin.books.profile.screens.main

internal suspend fun ProfileViewModel.observeForFetchCoins() = startObserveForFetchCoins()
