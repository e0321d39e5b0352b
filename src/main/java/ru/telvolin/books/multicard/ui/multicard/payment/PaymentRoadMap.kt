/*
 * Brings three purchase routes (subscription, coin purchase and money purchase) into one payment
 * screen. Events from each route are mapped into MulticardRoadMapEvent, merged, and combined with
 * the incoming screen state to produce the state the UI shows. Subscription and coin outcomes are
 * merged into a separate result stream. The click handlers read the current client offer and start
 * the matching route. The state flow and both created roadmaps are bound to the one scope passed
 * at construction.
 */
package ru.telvolin.books.multicard.ui.multicard.payment

import ru.telvolin.books.pay.roadmap.PayRoadMapEvent
import ru.telvolin.purchase.coins.roadmap.PurchaseByCoinsEvent
import ru.telvolin.subscription.roadmap.RoadMapEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.stateIn
import ru.telvolin.books.entity.pojo.common.MediaContent
import ru.telvolin.books.entity.pojo.pay.roadmap.toPayAnalyticData
import ru.telvolin.books.entity.pojo.subscriptions.offer.ClientOffer
import ru.telvolin.books.entity.pojo.subscriptions.offer.Offer
import ru.telvolin.books.multicard.entity.PaymentInfoUiEntity
import ru.telvolin.books.multicard.ui.payment.MulticardOfferWidgetState
import ru.telvolin.books.pay.roadmap.InitPurchasePlace
import ru.telvolin.books.pay.roadmap.PayRoadmap
import ru.telvolin.purchase.coins.roadmap.PurchaseCoinsRoadMap
import ru.telvolin.subscription.roadmap.SubscriptionRoadMap

/**
 * Maps each subscription roadmap event one-to-one; the when has no else branch, so any new
 * RoadMapEvent subtype must be added here before it compiles.
 */
internal fun RoadMapEvent.toClientOfferRoadMap(): MulticardRoadMapEvent {
    return when (this) {
        is RoadMapEvent.Init -> MulticardRoadMapEvent.Init
        is RoadMapEvent.Success -> MulticardRoadMapEvent.Success
        is RoadMapEvent.Loading -> MulticardRoadMapEvent.Loading
    }
}

/**
 * Error and user cancellation both map to Init, which clears the loading flag in
 * observePaymentInfo just like any other non-Loading event.
 */
internal fun PurchaseByCoinsEvent.toClientOfferRoadMap(): MulticardRoadMapEvent {
    return when (this) {
        is PurchaseByCoinsEvent.Init -> MulticardRoadMapEvent.Init
        is PurchaseByCoinsEvent.Success -> MulticardRoadMapEvent.Success
        is PurchaseByCoinsEvent.Loading -> MulticardRoadMapEvent.Loading
        is PurchaseByCoinsEvent.Error -> MulticardRoadMapEvent.Init
        is PurchaseByCoinsEvent.UserCancelPurchaseProcess -> MulticardRoadMapEvent.Init
    }
}

/**
 * Only the money route produces PaymentAwait and StartPurchaseFlow; Init, Error and user
 * cancellation all collapse to Init.
 */
internal fun PayRoadMapEvent.toClientOfferRoadMap(): MulticardRoadMapEvent {
    return when (this) {
        is PayRoadMapEvent.Init,
        PayRoadMapEvent.Error,
        -> MulticardRoadMapEvent.Init
        is PayRoadMapEvent.Success -> MulticardRoadMapEvent.Success
        is PayRoadMapEvent.Loading -> MulticardRoadMapEvent.Loading
        is PayRoadMapEvent.PaymentAwait -> MulticardRoadMapEvent.PaymentAwait
        is PayRoadMapEvent.StartPurchaseFlow -> MulticardRoadMapEvent.StartPurchaseFlow
        is PayRoadMapEvent.UserCancelPurchaseFlow -> MulticardRoadMapEvent.Init
    }
}

/**
 * Creates its own coin and subscription roadmaps but receives the money roadmap from outside;
 * payRoadmap is public, so callers can reach it directly.
 */
class PaymentRoadMap(
    private val coroutineScope: CoroutineScope,
    private val observeState: StateFlow<PaymentInfoUiEntity>,
    private val clientOffer: Flow<ClientOffer?>,
    val payRoadmap: PayRoadmap,
    subscriptionRoadMapFactory: SubscriptionRoadMap.Factory,
    purchaseByCoinsRoadMapFactory: PurchaseCoinsRoadMap.Factory
) {
    val subscriptionRoadMap = subscriptionRoadMapFactory.create(coroutineScope)
    val purchaseByCoinsRoadMap = purchaseByCoinsRoadMapFactory.create(coroutineScope)

    /**
     * Money payments have no entry here; only subscription and coin outcomes are wrapped and
     * merged, in arrival order.
     */
    val observePaymentResult = merge(
        subscriptionRoadMap.observeSubscriptionResult().map(PaymentResult::SubscriptionResult),
        purchaseByCoinsRoadMap.observePurchasedResult().map(PaymentResult::PurchasedByCoinsResult)
    )

    /**
     * combine waits until both sides have emitted, so the value stays Placeholder until some
     * roadmap sends its first event, even if observeState already holds data. After that, each new
     * event or state reruns the block with the latest of both.
     */
    val observePaymentInfo = merge(
        subscriptionRoadMap.observeEvents().map { it.toClientOfferRoadMap() },
        purchaseByCoinsRoadMap.observeEvents().map { it.toClientOfferRoadMap() },
        payRoadmap.observeEvents().map { it.toClientOfferRoadMap() },
    ).combine(observeState) { event, entity ->
        when {
            // PaymentAwait replaces the whole screen state, ignoring the entity until a later
            // event reruns the block.
            event is MulticardRoadMapEvent.PaymentAwait -> PaymentInfoUiEntity.AwaitPayment

            else -> entity.let {
                // Only a Data entity whose widget is also Data gets its loading flag updated;
                // other entities pass through unchanged. Example: a Loading event sets isLoading
                // to true, then a Success or Init event sets it back to false.
                if (it is PaymentInfoUiEntity.Data && it.multicardOfferWidgetData is MulticardOfferWidgetState.Data) {
                    it.copy(
                        multicardOfferWidgetData = it.multicardOfferWidgetData
                            .copy(isLoading = event is MulticardRoadMapEvent.Loading)
                    )
                } else it
            }
        }
    }.stateIn(
        scope = coroutineScope,
        started = SharingStarted.Eagerly,
        initialValue = PaymentInfoUiEntity.Placeholder
    )

    /**
     * Suspends until clientOffer yields a value, then starts the route matching the priority
     * offer; a null offer or a null priorityOffer does nothing.
     */
    suspend fun onSubscriptionClick(content: MediaContent) {
        clientOffer.first()?.priorityOffer?.let { offer ->
            when (offer) {
                is Offer.OfferSubscription -> subscriptionRoadMap.subscribe(offer.subscription)

                is Offer.PurchaseByMoney -> payRoadmap.init(
                    offer.price, InitPurchasePlace.MultiCard, content.toPayAnalyticData()
                )

                is Offer.PurchaseByCoins -> purchaseByCoinsRoadMap.purchaseByCoinsClicked(
                    content.id, offer
                )
            }
        }
    }

    /**
     * Ignores the priority offer and uses the first coin offer in allOffers. Example: for [money,
     * coins A, coins B] it purchases with A; with no coin offer nothing happens.
     */
    suspend fun onPurchaseByCoins(contentId: Int) {
        clientOffer.first()?.allOffers?.let { offers ->
            offers.filterIsInstance<Offer.PurchaseByCoins>().firstOrNull()?.let { offer ->
                purchaseByCoinsRoadMap.purchaseByCoinsClicked(contentId, offer)
            }
        }
    }

    /**
     * Same lookup as onPurchaseByCoins, but for the first money offer, started from the multicard
     * place with the content's analytics data.
     */
    suspend fun onPurchaseByMoney(content: MediaContent) {
        clientOffer.first()?.allOffers?.let { offers ->
            offers.filterIsInstance<Offer.PurchaseByMoney>().firstOrNull()?.let { offer ->
                payRoadmap.init(
                    offer.price, InitPurchasePlace.MultiCard, content.toPayAnalyticData()
                )
            }
        }
    }

    /**
     * Supplies the per-screen inputs: the scope that bounds the state flow and both created
     * roadmaps, the screen state, and the offer stream.
     */
    interface Factory {
        fun create(
            scope: CoroutineScope,
            observeState: StateFlow<PaymentInfoUiEntity>,
            clientOffer: Flow<ClientOffer?>
        ): PaymentRoadMap
    }
}
