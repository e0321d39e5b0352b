/*
 * Builds the onboarding banner flow from the auth-change stream of the offer input API, running
 * OnBoardUiStateTransform for each Boolean it emits.
 */
package ru.telvolin.books.offer.ppc.controllers

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.transformLatest
import ru.telvolin.books.offer.SubscriptionsOnBoardingBannerState

internal class OnBoardBannerFlowProvider(
    private val controller: PaymentController
) : () -> Flow<SubscriptionsOnBoardingBannerState> {
    // Restarts the banner observation on every auth change.
    override operator fun invoke(): Flow<SubscriptionsOnBoardingBannerState> {
        // transformLatest cancels the running transform when a new auth value arrives, so a banner
        // from the previous auth state is not emitted after the change.
        return controller.offerInputApi.observeAuthChanging()
            .transformLatest<Boolean, SubscriptionsOnBoardingBannerState> { value ->
                OnBoardUiStateTransform(controller)(this, value)
            }
    }
}
