/*
 * Three fixed values naming where the subscription onboarding opened from.
 */
package ru.telvolin.books.subscription.onboarding

enum class SubscriptionOnBoardingOpenedFrom {
    Feed,
    ClientOffer,
    SubscriptionManagement
}
