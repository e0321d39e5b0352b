/*
 * Forwards to startObserveForSubscriptionBanner via an internal suspend ProfileViewModel
 * extension, returning its result.
 */
package ru.telvolin.books.profile.screens.main

internal suspend fun ProfileViewModel.observeForSubscriptionBanner() =
    startObserveForSubscriptionBanner()
