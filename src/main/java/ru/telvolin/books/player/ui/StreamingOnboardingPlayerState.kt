/*
 * Models the streaming onboarding dialog as visible or hidden, carrying no data.
 */
package ru.telvolin.books.player.ui

sealed class StreamingOnboardingPlayerState {
    object Visible : StreamingOnboardingPlayerState()

    object Hidden : StreamingOnboardingPlayerState()
}
