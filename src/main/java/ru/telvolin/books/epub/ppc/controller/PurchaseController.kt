/*
 * Links the reader's purchase requests to two purchase road maps, one for coins and one for money,
 * and relays their progress back. create launches four coroutines. One publishes both road map
 * instances, and one dispatches each purchase request to a coins purchase, a money purchase or
 * offer navigation. Another merges both road maps' event streams into EpubPurchaseEvent for the
 * process provider, and the last reports coins purchase results to analytics. A money purchase
 * without a known price fetches the client offer and takes its first PurchaseByMoney price; a
 * missing offer emits Error.
 */
package ru.telvolin.books.epub.ppc.controller

import ru.telvolin.books.pay.roadmap.PayRoadMapEvent
import ru.telvolin.purchase.coins.roadmap.PurchaseByCoinsEvent
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.launch
import ru.telvolin.books.entity.pojo.common.MediaContentWithAuthors
import ru.telvolin.books.entity.pojo.pay.roadmap.toPayAnalyticData
import ru.telvolin.books.entity.pojo.subscriptions.PriceValueHolder
import ru.telvolin.books.entity.pojo.subscriptions.offer.Offer
import ru.telvolin.books.epub.di.api.EpubAnalyticsApi
import ru.telvolin.books.epub.di.api.EpubInputApi
import ru.telvolin.books.epub.di.api.EpubOfferPlace
import ru.telvolin.books.epub.di.api.EpubOutputApi
import ru.telvolin.books.epub.ppc.producer.PaymentRoadMapEventProducer
import ru.telvolin.books.epub.ppc.producer.PurchaseByCoinsRoadMapEventProducer
import ru.telvolin.books.epub.ppc.provider.PurchaseEvent
import ru.telvolin.books.epub.ppc.provider.PurchaseObserveProvider
import ru.telvolin.books.epub.ppc.provider.PurchaseProcessEventProvider
import ru.telvolin.books.epub.ui.screens.readers.EpubCoroutineScope
import ru.telvolin.books.pay.roadmap.InitPurchasePlace
import ru.telvolin.books.pay.roadmap.PayRoadMapAnalyticsEvents
import ru.telvolin.books.pay.roadmap.PayRoadmap
import ru.telvolin.purchase.coins.roadmap.PurchaseByCoinsRoadMapResult
import ru.telvolin.purchase.coins.roadmap.PurchaseCoinsRoadMap

/**
 * Maps coins road map states one to one onto reader purchase events, with user cancellation
 * becoming CancelPurchaseFlow; this side has no PaymentAwait or StartPurchaseFlow state.
 */
private fun PurchaseByCoinsEvent.toEpubPurchaseEvent() = when (this) {
    PurchaseByCoinsEvent.Init -> EpubPurchaseEvent.Init
    PurchaseByCoinsEvent.Loading -> EpubPurchaseEvent.Loading
    PurchaseByCoinsEvent.Success -> EpubPurchaseEvent.Success
    PurchaseByCoinsEvent.Error -> EpubPurchaseEvent.Error
    PurchaseByCoinsEvent.UserCancelPurchaseProcess -> EpubPurchaseEvent.CancelPurchaseFlow
}

/**
 * Same mapping for the money road map, which also has PaymentAwait and StartPurchaseFlow states.
 */
private fun PayRoadMapEvent.toEpubPurchaseEvent() = when (this) {
    PayRoadMapEvent.Init -> EpubPurchaseEvent.Init
    PayRoadMapEvent.Loading -> EpubPurchaseEvent.Loading
    PayRoadMapEvent.PaymentAwait -> EpubPurchaseEvent.PaymentAwait
    PayRoadMapEvent.Success -> EpubPurchaseEvent.Success
    PayRoadMapEvent.Error -> EpubPurchaseEvent.Error
    PayRoadMapEvent.StartPurchaseFlow -> EpubPurchaseEvent.StartPurchaseFlow
    PayRoadMapEvent.UserCancelPurchaseFlow -> EpubPurchaseEvent.CancelPurchaseFlow
}

class PurchaseController(
    private val content: MediaContentWithAuthors,
    private val scope: EpubCoroutineScope,
    private val purchaseObserveProvider: PurchaseObserveProvider,
    private val outputApi: EpubOutputApi,
    private val inputApi: EpubInputApi,
    private val purchaseProcessEventProvider: PurchaseProcessEventProvider,
    private val payRoadmap: PayRoadmap,
    private val purchaseByCoinsRoadMapEventProducer: PurchaseByCoinsRoadMapEventProducer,
    private val paymentRoadMapEventProducer: PaymentRoadMapEventProducer,
    private val analyticsApi: EpubAnalyticsApi,
    purchaseByCoinsRoadMapFactory: PurchaseCoinsRoadMap.Factory
) : Controller {

    /**
     * Created once per controller and bound to the same scope, so its work is tied to the reader's
     * coroutine scope.
     */
    private val purchaseByCoinsRoadMap = purchaseByCoinsRoadMapFactory.create(scope)

    override fun create(startSessionTime: Long) {
        scope.launch {
            // Publishes the exact instances this controller drives, so consumers of these
            // producers act on the same road maps.
            purchaseByCoinsRoadMapEventProducer.emit(purchaseByCoinsRoadMap)
            paymentRoadMapEventProducer.emit(payRoadmap)
        }
        scope.launch {
            // Requests are handled inside collect one by one, so a money purchase that suspends on
            // the offer request delays the next request.
            purchaseObserveProvider.purchaseFlow.collect { event ->
                when (event) {
                    is PurchaseEvent.BuyByCoins -> buyByCoinsProcess()
                    is PurchaseEvent.BuyByMoney -> buyByMoneyProcess(event.price)
                    is PurchaseEvent.OpenOffers -> changeSubscriptionsProcess(event.offerPlace)
                }
            }
        }

        scope.launch {
            val coinsFlow = purchaseByCoinsRoadMap.observeEvents().map { it.toEpubPurchaseEvent() }
            val payFlow = payRoadmap.observeEvents().map { it.toEpubPurchaseEvent() }
            // merge interleaves both streams as events arrive; after mapping, the provider cannot
            // tell which road map an event came from.
            merge(coinsFlow, payFlow).collect {
                purchaseProcessEventProvider.emit(it)
            }
        }

        scope.launch {
            // Each coins purchase result, successful or not, is wrapped and passed to the
            // analytics report.
            purchaseByCoinsRoadMap.observePurchasedResult()
                .map { EpubPaymentResult.EpubPurchasedByCoinsResult(it) }
                .collect(::onGetPaymentResult)
        }
    }

    private fun buyByCoinsProcess() {
        // Starts a coins purchase for this content; progress comes back through the merged event
        // stream set up in create.
        purchaseByCoinsRoadMap.purchaseByCoins(content.id)
    }

    private suspend fun buyByMoneyProcess(price: PriceValueHolder?) {
        initRoadMap(price)
    }

    private fun changeSubscriptionsProcess(fromPlace: EpubOfferPlace) {
        outputApi.goToOffer(content, fromPlace)
    }

    private suspend fun initRoadMap(price: PriceValueHolder?) {
        // A known price starts the money road map at once; without one, the price is looked up
        // from the client offer.
        if (price != null) {
            payRoadmap.init(price, InitPurchasePlace.Fragment, content.toPayAnalyticData())
        } else {
            // Loading is emitted straight to the provider before the request, because the road map
            // has not been started yet and sends no events of its own.
            purchaseProcessEventProvider.emit(EpubPurchaseEvent.Loading)
            // A missing result at either level gives null and ends in Error.
            val clientOffer = inputApi.getClientOffer(content.id).data()?.data
            if (clientOffer != null) {
                // Only the first PurchaseByMoney offer in the list is used; other offer types are
                // skipped.
                val purchaseByMoney = clientOffer.allOffers.firstOrNull { it is Offer.PurchaseByMoney }
                if (purchaseByMoney is Offer.PurchaseByMoney) {
                    payRoadmap.init(
                        price = purchaseByMoney.price,
                        initPurchasePlace = InitPurchasePlace.Fragment,
                        payRoadMapData = content.toPayAnalyticData()
                    )
                } else {
                    onErrorOffer()
                }
            } else {
                onErrorOffer()
            }
        }
    }

    /**
     * Error is emitted directly to the provider because the road map was never initialised for
     * this attempt.
     */
    private suspend fun onErrorOffer() = purchaseProcessEventProvider.emit(EpubPurchaseEvent.Error)

    /**
     * Success is taken from the result's type. Money results report their own price value and
     * symbol, while coins purchases report a fixed price of 1 and no currency.
     */
    private fun onGetPaymentResult(it: EpubPaymentResult) {
        when (it) {
            is EpubPaymentResult.EpubPayResult -> analyticsApi.onBuyContent(
                content = content,
                isSuccess = it.result is PayRoadMapAnalyticsEvents.Success,
                price = it.result.price.value,
                isBuyByCoins = false,
                currency = it.result.price.symbol
            )

            is EpubPaymentResult.EpubPurchasedByCoinsResult -> analyticsApi.onBuyContent(
                content = content,
                isSuccess = it.result is PurchaseByCoinsRoadMapResult.Success,
                price = 1f,
                isBuyByCoins = true,
                currency = null
            )
        }
    }

}
