/*
 * Builds a SubscriptionUiState from the combined subscription data and the button pair, without
 * suspending.
 */
package ru.telvolin.books.profile.screens.main

internal suspend fun combineSubscriptionUiState(combined: SubscriptionUiCombined, buttons: ButtonPair): SubscriptionUiState =
    SubscriptionUiState(
        combined,
        buttons
    )
