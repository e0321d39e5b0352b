/*
 * Connects one subscription road map to the providers the subscription screens observe and to
 * analytics. The road map is built in the constructor on the shared scope, but nothing runs until
 * create launches five collectors there. They publish the road map, relay observed road map state
 * to the event producer, and map road map events to SubscribeProcess. They also report every
 * subscription result to analytics and request a Reload after each successful one. All five run
 * until the scope is cancelled.
 */
package ru.telvolin.books.payment.subscription.ppc.controllers

import ru.telvolin.books.payment.subscription.ppc.providers.SubscribeProcess
import ru.telvolin.subscription.roadmap.RoadMapEvent
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import ru.telvolin.books.entity.pojo.subscriptions.isTrial
import ru.telvolin.books.payment.di.api.PaymentAnalyticsApi
import ru.telvolin.books.payment.di.controllers.Controller
import ru.telvolin.books.payment.subscription.SubscriptionsCoroutineScope
import ru.telvolin.books.payment.subscription.ppc.producers.SubscriptionRoadMapEventProducer
import ru.telvolin.books.payment.subscription.ppc.providers.CommonInteraction
import ru.telvolin.books.payment.subscription.ppc.providers.CommonInteractionEventProvider
import ru.telvolin.books.payment.subscription.ppc.providers.SubscribeProcessEventProvider
import ru.telvolin.books.payment.subscription.ppc.providers.SubscriptionRoadMapEventProvider
import ru.telvolin.books.payment.subscription.ppc.providers.SubscriptionRoadMapObserveProvider
import ru.telvolin.books.payment.subscription.ppc.providers.SubscriptionsPlaceObserveProvider
import ru.telvolin.subscription.roadmap.SubscriptionRoadMap
import ru.telvolin.subscription.roadmap.SubscriptionRoadMapResult

/**
 * Maps each road map event to the same-named SubscribeProcess. The when has no else branch, so a
 * new RoadMapEvent value stops compilation here until it is mapped.
 */
fun RoadMapEvent.toProcess(): SubscribeProcess = when (this) {
    RoadMapEvent.Init -> SubscribeProcess.Init
    RoadMapEvent.Loading -> SubscribeProcess.Loading
    RoadMapEvent.Success -> SubscribeProcess.Success
}

internal class PurchaseController(
    private val scope: SubscriptionsCoroutineScope,
    private val paymentAnalyticsApi: PaymentAnalyticsApi,
    internal val subscriptionRoadMapEventProducer: SubscriptionRoadMapEventProducer,
    private val subscriptionRoadMapObserveProvider: SubscriptionRoadMapObserveProvider,
    private val subscriptionRoadMapEventProvider: SubscriptionRoadMapEventProvider,
    internal val subscribeProcessEventProvider: SubscribeProcessEventProvider,
    private val subscriptionsPlaceObserveProvider: SubscriptionsPlaceObserveProvider,
    internal val commonInteractionEventProvider: CommonInteractionEventProvider,
    subscriptionRoadMapFactory: SubscriptionRoadMap.Factory,
) : Controller {

    /**
     * Created once per controller, so every collector in create works with this same instance.
     */
    private val subscriptionRoadMap = subscriptionRoadMapFactory.create(scope)

    override fun create() {
        scope.launch {
            // Publishes this instance once through the event provider, where other code can pick
            // it up.
            subscriptionRoadMapEventProvider.emit(subscriptionRoadMap)
        }

        scope.launch {
            // Passes each state from the observe provider on to the road map event producer
            // unchanged.
            subscriptionRoadMapObserveProvider.state.collect {
                subscriptionRoadMapEventProducer.emit(it)
            }
        }

        scope.launch {
            subscriptionRoadMap.observeEvents()
                .map { it.toProcess() }
                .collect {
                    // Each mapped event goes out in arrival order, for example Loading followed by
                    // Success.
                    subscribeProcessEventProvider.emit(it)
                }
        }

        scope.launch {
            subscriptionRoadMap.observeSubscriptionResult()
                .collect {
                    // Sees failed results too, so analytics gets both outcomes, while the Reload
                    // collector below keeps successes only.
                    onGetSubscriptionResult(it)
                }
        }

        // Reload after a successful subscription
        scope.launch {
            // A second, independent collection of the result flow; only Success values pass the
            // filter.
            subscriptionRoadMap.observeSubscriptionResult()
                .filter { it is SubscriptionRoadMapResult.Success }
                .collect {
                    commonInteractionEventProvider.emit(CommonInteraction.Reload)
                }
        }
    }

    private fun onGetSubscriptionResult(subscriptionResult: SubscriptionRoadMapResult) {
        // Any result type other than Success is reported as a failure.
        val isSuccess = subscriptionResult is SubscriptionRoadMapResult.Success
        // Read when the result arrives, not when the purchase began.
        val place = subscriptionsPlaceObserveProvider.placeState.value
        // A subscription with a null price reports 0f here and an empty currency symbol below.
        val price = subscriptionResult.subscription.price?.value ?: 0f
        val subscriptionId = subscriptionResult.subscription.id
        val productName = subscriptionResult.subscription.name
        val billingType = subscriptionResult.billingType
        val currencySymbol = subscriptionResult.subscription.price?.symbol.orEmpty()
        val isTrial = subscriptionResult.subscription.isTrial()

        paymentAnalyticsApi.onSubscribeFromSubscriptionScreen(
            isSuccess,
            place,
            price,
            subscriptionId,
            productName,
            currencySymbol,
            billingType,
            isTrial,
        )
    }
}
