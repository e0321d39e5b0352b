/*
 * Two-state flag saying whether the subscriptions onboarding banner is shown or hidden.
 */
package ru.telvolin.books.offer

enum class SubscriptionsOnBoardingBannerState {
    SHOW, HIDE
}
