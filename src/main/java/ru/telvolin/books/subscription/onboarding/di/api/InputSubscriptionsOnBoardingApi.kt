/*
 * A suspending hook that the module calls when onboarding ends.
 */
package ru.telvolin.books.subscription.onboarding.di.api

interface InputSubscriptionsOnBoardingApi {
    /**
     * Callers need a coroutine to invoke this.
     */
    suspend fun onOnBoardingFinished()
}
