/*
 * Combiner for the onboarding flow that returns the needed flag unchanged; the list state and
 * login flag only decide when a result is emitted.
 */
package ru.telvolin.books.payment.subscription.ppc.controllers

import ru.telvolin.books.payment.subscription.ppc.providers.SubscriptionsListState

internal class OnBoardingNeededCombiner :
    suspend (Boolean, SubscriptionsListState.Success, Boolean) -> Boolean {
    override suspend fun invoke(
        isNeeded: Boolean,
        state: SubscriptionsListState.Success,
        isLoggedIn: Boolean
    ): Boolean = isNeeded
}
