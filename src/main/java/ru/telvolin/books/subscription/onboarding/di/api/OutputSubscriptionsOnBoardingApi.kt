/*
 * Navigation out of the onboarding module into the subscriptions screen.
 */
package ru.telvolin.books.subscription.onboarding.di.api

interface OutputSubscriptionsOnBoardingApi {
    fun goToSubscriptions()
}
