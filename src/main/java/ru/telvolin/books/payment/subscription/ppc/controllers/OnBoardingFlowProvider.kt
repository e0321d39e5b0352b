/*
 * Builds the flow that says whether the subscription onboarding banner is needed, from the
 * payment-side flag, the first successful subscriptions list and the login state.
 */
package ru.telvolin.books.payment.subscription.ppc.controllers

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.take

internal class OnBoardingFlowProvider(
    private val controller: SubscriptionsController
) : () -> Flow<Boolean> {
    /**
     * combine emits nothing until every source has emitted once, so no result appears before the
     * list first succeeds; take(1) stops later list updates from re-triggering it.
     */
    override fun invoke(): Flow<Boolean> =
        combine(
            controller.paymentInputApi.observeIsNeedSubscriptionOnBoarding(),
            SuccessFilterFlow(controller.subscriptionsListObserveProvider.state).take(1),
            controller.loginObserveProvider.state,
            OnBoardingNeededCombiner()
        )
}
