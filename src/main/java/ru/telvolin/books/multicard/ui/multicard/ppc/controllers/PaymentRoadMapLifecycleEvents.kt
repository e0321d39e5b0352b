/*
 * Attaches analytics to the subscription road map by screen lifecycle events collected inside the
 * controller's repeatOnLifecycle block. CREATED adds a SubscriptionRoadMapAnalyticEventListener,
 * STOPPED clears listeners, and other events change nothing.
 */
package ru.telvolin.books.multicard.ui.multicard.ppc.controllers

import ru.telvolin.books.core.utils.ViewModelScreenLifeCycleEvent
import ru.telvolin.books.core.utils.lifecycle.repeatOnLifecycle
import ru.telvolin.books.multicard.ui.multicard.payment.PaymentRoadMap
import ru.telvolin.subscription.roadmap.SubscriptionRoadMapAnalyticEventListener

suspend fun observeLifecycleEvents(
    controller: PaymentRoadMapController,
    paymentRoadMap: PaymentRoadMap
) {
    controller.repeatOnLifecycleProvider.repeatOnLifecycle {
        controller.lifeCycleObserveProvider.lifecycleState.collect { state ->
            when (state) {
                ViewModelScreenLifeCycleEvent.CREATED -> {
                    // Each CREATED event adds a new listener without clearing first; removal
                    // happens only on STOPPED.
                    paymentRoadMap.subscriptionRoadMap.addListener(
                        SubscriptionRoadMapAnalyticEventListener(controller.analyticMultiCardApi)
                    )
                }
                ViewModelScreenLifeCycleEvent.STOPPED -> {
                    // After STOPPED, analytics stay off until another CREATED event arrives.
                    paymentRoadMap.subscriptionRoadMap.clearListener()
                }
                else -> {}
            }
        }
    }
}
