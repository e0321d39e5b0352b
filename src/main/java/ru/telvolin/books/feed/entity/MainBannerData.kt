/*
 * Main banner states: a closable free-books-ended notice with text, an onboarding subscription
 * notice, or hidden.
 */
package ru.telvolin.books.feed.entity

sealed class MainBannerData {
    data class EndFreeBooks(
        val text: String,
        val onCloseClick: () -> Unit
    ) : MainBannerData()

    object OnboardingSubscriptionAvailability : MainBannerData()

    object Hide : MainBannerData()
}
