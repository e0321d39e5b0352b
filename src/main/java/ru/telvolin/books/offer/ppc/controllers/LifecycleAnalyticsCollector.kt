/*
 * Attaches analytics listeners to the coin-purchase and subscription road maps when the lifecycle
 * resumes, and removes them on pause. This ties road-map analytics reporting to the resume/pause
 * window of the screen.
 */
package ru.telvolin.books.offer.ppc.controllers

import kotlinx.coroutines.flow.FlowCollector
import ru.telvolin.books.core.utils.MixLifecycleEvent
import ru.telvolin.purchase.coins.roadmap.PurchaseByCoinsAnalyticListener
import ru.telvolin.subscription.roadmap.SubscriptionRoadMapAnalyticEventListener

internal class LifecycleAnalyticsCollector(
    private val controller: PaymentController,
) : FlowCollector<LifecycleAnalyticsState> {
    override suspend fun emit(state: LifecycleAnalyticsState) {
        // Lifecycle events other than ON_RESUME and ON_PAUSE leave the road-map listeners
        // untouched.
        when (state.lifeCycle) {
            MixLifecycleEvent.ON_RESUME -> {
                // The coin listener also receives the screen's content from params, alongside the
                // shared analytics API.
                state.purchaseByCoinsRoadMap.addListener(
                    PurchaseByCoinsAnalyticListener(
                        controller.offerAnalyticsApi,
                        state.params.content
                    )
                )
                state.subscriptionRoadMap.addListener(
                    SubscriptionRoadMapAnalyticEventListener(
                        controller.offerAnalyticsApi,
                    )
                )
            }

            // Pause clears the listeners on both road maps, undoing the pair added on resume.
            MixLifecycleEvent.ON_PAUSE -> {
                state.purchaseByCoinsRoadMap.clearListeners()
                state.subscriptionRoadMap.clearListener()
            }

            else -> {}
        }
    }
}
