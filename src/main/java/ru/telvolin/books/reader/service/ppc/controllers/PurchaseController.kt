/*
 * Runs the purchase side of a comics reader for one piece of content. create starts coroutines in
 * the given scope that pass the coin and money roadmaps to their producers and route purchase
 * requests to a coin purchase, a money payment or offer navigation. They also merge both roadmaps'
 * progress events into one PdfPurchaseEvent stream and send coin purchase results to analytics.
 * Money payments without a known price first fetch the content's client offer to find one.
 */
package ru.telvolin.books.reader.service.ppc.controllers

import ru.telvolin.purchase.coins.roadmap.PurchaseByCoinsEvent
import ru.telvolin.books.pay.roadmap.PayRoadMapEvent
import androidx.compose.runtime.internal.StabilityInferred
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.launch
import ru.telvolin.books.entity.pojo.common.MediaContentWithAuthors
import ru.telvolin.books.entity.pojo.pay.roadmap.toPayAnalyticData
import ru.telvolin.books.entity.pojo.subscriptions.PriceValueHolder
import ru.telvolin.books.entity.pojo.subscriptions.offer.ClientOffer
import ru.telvolin.books.entity.pojo.subscriptions.offer.Offer
import ru.telvolin.books.pay.roadmap.InitPurchasePlace
import ru.telvolin.books.pay.roadmap.PayRoadMapAnalyticsEvents
import ru.telvolin.books.pay.roadmap.PayRoadmap
import ru.telvolin.books.reader.di.ComicsReaderOutputApi
import ru.telvolin.books.reader.di.api.ComicsReaderAnalyticsApi
import ru.telvolin.books.reader.di.api.ComicsReaderInputApi
import ru.telvolin.books.reader.entity.ComicsSubscribeButtonPlace
import ru.telvolin.books.reader.service.ppc.producers.PaymentRoadMapEventProducer
import ru.telvolin.books.reader.service.ppc.producers.PurchaseByCoinsRoadMapEventProducer
import ru.telvolin.books.reader.service.ppc.providers.FragmentEndDialogEventProvider
import ru.telvolin.books.reader.service.ppc.providers.FragmentEndState
import ru.telvolin.books.reader.service.ppc.providers.PurchaseEvent
import ru.telvolin.books.reader.service.ppc.providers.PurchaseObserveProvider
import ru.telvolin.books.reader.service.ppc.providers.PurchaseProcessEventProvider
import ru.telvolin.books.reader.utils.ComicsCoroutineScope
import ru.telvolin.purchase.coins.roadmap.PurchaseByCoinsRoadMapResult
import ru.telvolin.purchase.coins.roadmap.PurchaseCoinsRoadMap

/**
 * All collaborators are injected; only the coin roadmap is built here, from the factory and the
 * same scope the collectors run in.
 */
@StabilityInferred(parameters = 0)
internal class PurchaseController(
    private val content: MediaContentWithAuthors,
    private val scope: ComicsCoroutineScope,
    private val purchaseObserveProvider: PurchaseObserveProvider,
    private val outputApi: ComicsReaderOutputApi,
    private val inputApi: ComicsReaderInputApi,
    private val analyticsApi: ComicsReaderAnalyticsApi,
    private val purchaseProcessEventProvider: PurchaseProcessEventProvider,
    private val payRoadmap: PayRoadmap,
    private val purchaseByCoinsRoadMapEventProducer: PurchaseByCoinsRoadMapEventProducer,
    private val paymentRoadMapEventProducer: PaymentRoadMapEventProducer,
    private val fragmentEndDialogEventProvider: FragmentEndDialogEventProvider,
    purchaseByCoinsRoadMapFactory: PurchaseCoinsRoadMap.Factory
) : ComicsController {

    private val purchaseByCoinsRoadMap = purchaseByCoinsRoadMapFactory.create(scope)

    /**
     * Launches four independent coroutines and returns without waiting for them, so each call to
     * create starts another full set of collectors.
     */
    override suspend fun create() {
        // Passes both roadmap instances to their producers so other components can observe or
        // drive the same instances.
        scope.launch {
            purchaseByCoinsRoadMapEventProducer.emit(purchaseByCoinsRoadMap)
            paymentRoadMapEventProducer.emit(payRoadmap)
        }
        scope.launch {
            // Handlers run inside collect one at a time, so a slow money purchase that fetches an
            // offer delays the next purchase event.
            purchaseObserveProvider.purchaseFlow.collect { event ->
                when (event) {
                    is PurchaseEvent.BuyByCoins -> buyByCoinsProcess()
                    is PurchaseEvent.BuyByMoney -> buyByMoneyProcess(event.price)
                    is PurchaseEvent.OpenOffers -> changeSubscriptionsProcess(event.buttonPlace)
                }
            }
        }

        scope.launch {
            // Interleaves coin and money roadmap events into one stream, so observers see a single
            // purchase state sequence whichever payment kind is running.
            merge(
                purchaseByCoinsRoadMap.observeEvents().map { it.toPdfPurchaseEvent() },
                payRoadmap.observeEvents().map { it.toPdfPurchaseEvent() }
            ).collect {
                purchaseProcessEventProvider.emit(it)
            }
        }

        scope.launch {
            // Only coin results reach analytics here, wrapped so onGetPaymentResult can tell them
            // apart from money results.
            purchaseByCoinsRoadMap.observePurchasedResult()
                .map { PdfPaymentResult.PdfPurchasedByCoinsResult(it) }
                .collect {
                    onGetPaymentResult(it)
                }
        }
    }

    /**
     * Returns nothing; progress and outcome arrive later through the coin roadmap's event and
     * result flows collected in create.
     */
    private fun buyByCoinsProcess() {
        purchaseByCoinsRoadMap.purchaseByCoins(content.id)
    }

    private suspend fun buyByMoneyProcess(price: PriceValueHolder?) {
        this.initRoadMap(price)
    }

    /**
     * Closes the fragment-end dialog first, then navigates to the offers screen for this content
     * and button place.
     */
    private suspend fun changeSubscriptionsProcess(buttonPlace: ComicsSubscribeButtonPlace) {
        fragmentEndDialogEventProvider.emit(FragmentEndState.Close)
        outputApi.goToOffer(content, buttonPlace)
    }

    /**
     * A known price starts the money roadmap at once; a null price needs the content's client
     * offer to find one.
     */
    private suspend fun initRoadMap(price: PriceValueHolder?) {
        if (price != null) {
            payRoadmap.init(price, InitPurchasePlace.Fragment, content.toPayAnalyticData())
        } else {
            // Emits Loading before the network lookup so observers can show progress while the
            // offer is fetched.
            purchaseProcessEventProvider.emit(PdfPurchaseEvent.Loading)
            // A null at any step of the chain emits Error and ends the method.
            val clientOffer =
                inputApi.getClientOffer(content.id)?.data()?.data as ClientOffer?
                    ?: return onErrorOffer()
            // Takes the first money offer and ignores the rest; for offers [subscription,
            // PurchaseByMoney], the second one is used.
            val offer = clientOffer.allOffers.firstOrNull { it is Offer.PurchaseByMoney }
            if (offer is Offer.PurchaseByMoney) {
                payRoadmap.init(
                    offer.price,
                    InitPurchasePlace.Fragment,
                    content.toPayAnalyticData()
                )
            } else {
                onErrorOffer()
            }
        }
    }

    private suspend fun onErrorOffer() {
        purchaseProcessEventProvider.emit(PdfPurchaseEvent.Error)
    }

    /**
     * Money results report the success flag, price value and currency symbol with false; coin
     * results report success, a fixed amount of 1F, true and no symbol.
     */
    private fun onGetPaymentResult(paymentResult: PdfPaymentResult) {
        if (paymentResult is PdfPaymentResult.PdfPayResult) {
            analyticsApi.onBuyContent(
                content,
                paymentResult.result is PayRoadMapAnalyticsEvents.Success,
                paymentResult.result.price.value,
                false,
                paymentResult.result.price.symbol
            )
        } else if (paymentResult is PdfPaymentResult.PdfPurchasedByCoinsResult) {
            analyticsApi.onBuyContent(
                content,
                paymentResult.result is PurchaseByCoinsRoadMapResult.Success,
                1F,
                true,
                null
            )
        }
    }
}

/**
 * Maps each coin roadmap event one to one; a user cancel becomes CancelPurchaseProcess.
 */
private fun PurchaseByCoinsEvent.toPdfPurchaseEvent(): PdfPurchaseEvent = when (this) {
    PurchaseByCoinsEvent.Init -> PdfPurchaseEvent.Init
    PurchaseByCoinsEvent.Loading -> PdfPurchaseEvent.Loading
    PurchaseByCoinsEvent.Success -> PdfPurchaseEvent.Success
    PurchaseByCoinsEvent.Error -> PdfPurchaseEvent.Error
    PurchaseByCoinsEvent.UserCancelPurchaseProcess -> PdfPurchaseEvent.CancelPurchaseProcess
}

private fun PayRoadMapEvent.toPdfPurchaseEvent(): PdfPurchaseEvent = when (this) {
    // A user cancelling the money flow maps to Init, resetting observers to the starting state
    // instead of emitting a cancel event.
    PayRoadMapEvent.Init, PayRoadMapEvent.UserCancelPurchaseFlow -> PdfPurchaseEvent.Init
    PayRoadMapEvent.Loading -> PdfPurchaseEvent.Loading
    PayRoadMapEvent.PaymentAwait -> PdfPurchaseEvent.PaymentAwait
    PayRoadMapEvent.Success -> PdfPurchaseEvent.Success
    PayRoadMapEvent.Error -> PdfPurchaseEvent.Error
    PayRoadMapEvent.StartPurchaseFlow -> PdfPurchaseEvent.StartPurchaseFlow
}
