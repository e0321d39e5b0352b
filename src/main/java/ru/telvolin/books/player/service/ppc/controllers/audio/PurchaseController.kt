/*
 * Turns purchase requests from the purchase event flow into login redirects, offer navigation and
 * coin or money purchase road maps for the audio currently in the player, and reports coin
 * purchase results to analytics. create runs two collectors at once inside one coroutineScope.
 * Each handler reads the login state, and most also read the latest ContentData.Audio; each read
 * suspends until a matching value exists. A money purchase with no known price fetches the client
 * offer first, emitting Loading and then Error when no money offer is found. The extension
 * functions at the end map road map events and results onto PlayerPurchaseEvent.
 */
package ru.telvolin.books.player.service.ppc.controllers.audio

import ru.telvolin.books.player.service.ppc.providers.PurchaseEvent
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import ru.telvolin.books.entity.pojo.subscriptions.PriceValueHolder
import ru.telvolin.books.entity.pojo.subscriptions.offer.Offer
import ru.telvolin.books.pay.roadmap.InitPurchasePlace
import ru.telvolin.books.pay.roadmap.PayRoadMapAnalyticsEvents
import ru.telvolin.books.pay.roadmap.PayRoadMapEvent
import ru.telvolin.books.player.di.api.PlayerAnalyticsApi
import ru.telvolin.books.player.di.api.PlayerInputApi
import ru.telvolin.books.player.di.api.PlayerOfferPlace
import ru.telvolin.books.player.di.api.PlayerOutputApi
import ru.telvolin.books.player.entity.ContentData
import ru.telvolin.books.player.service.ppc.controllers.PlayerController
import ru.telvolin.books.player.service.ppc.providers.AudioDataObserveProvider
import ru.telvolin.books.player.service.ppc.providers.LoginObserveProvider
import ru.telvolin.books.player.service.ppc.providers.PurchaseObserveProvider
import ru.telvolin.books.player.service.ppc.providers.PurchaseProcessEventProvider
import ru.telvolin.books.player.service.ppc.providers.PurchaseProcessObserveProvider
import ru.telvolin.books.player.ui.EndDialogPlayerApi
import ru.telvolin.books.player.ui.PaymentRoadMapApi
import ru.telvolin.books.player.ui.PurchaseByCoinsRoadMapPlayerApi
import ru.telvolin.purchase.coins.roadmap.PurchaseByCoinsEvent
import ru.telvolin.purchase.coins.roadmap.PurchaseByCoinsRoadMapResult

class PurchaseController constructor(
    private val audioDataProvider: AudioDataObserveProvider,
    internal val purchaseObserveProvider: PurchaseObserveProvider,
    private val outputApi: PlayerOutputApi,
    private val inputApi: PlayerInputApi,
    internal val purchaseProcessEventProvider: PurchaseProcessEventProvider,
    private val loginProvider: LoginObserveProvider,
    internal val payRoadMapPlayerApi: PaymentRoadMapApi,
    internal val purchaseByCoinsRoadMapPlayerApi: PurchaseByCoinsRoadMapPlayerApi,
    internal val purchaseProcessObserveProvider: PurchaseProcessObserveProvider,
    internal val endDialogPlayerApi: EndDialogPlayerApi,
    private val analyticsApi: PlayerAnalyticsApi,
) : PlayerController {

    /**
     * Suspends for the controller's lifetime, because coroutineScope waits for both launched
     * collectors; a failure in either one cancels the other.
     */
    override suspend fun create() {
        coroutineScope {
            launch {
                // Events are handled one at a time: the next event is taken only after the
                // previous handler, including any network call or road map start, has returned.
                purchaseObserveProvider.purchaseFlow.collect { event ->
                    when (event) {
                        PurchaseEvent.BuyByCoins -> buyByCoinsProcess()
                        is PurchaseEvent.BuyByMoney -> buyByMoneyProcess(event.price)
                        PurchaseEvent.UpdateSubscriptions -> updateSubscriptionsProcess()
                        is PurchaseEvent.OpenOffers -> changeSubscriptionsProcess(event.buttonPlace)
                        PurchaseEvent.Init -> Unit
                    }
                }
            }
            // The money road map reports its own purchase analytics; coin purchases are reported here.
            launch {
                // flatMapLatest drops the previous road map's result flow when a new road map
                // appears, so only results from the latest coin road map reach analytics.
                purchaseByCoinsRoadMapPlayerApi.observeRoadMap()
                    .flatMapLatest { roadMap -> roadMap.observePurchasedResult() }
                    .collect { result -> onGetPaymentResult(PlayerPaymentResult.PlayerPurchasedByCoinsResult(result)) }
            }
        }
    }

    /**
     * The end dialog is closed and cleared before audio and login are awaited, so it goes away
     * even while no audio has arrived yet.
     */
    internal suspend fun changeSubscriptionsProcess(offerPlace: PlayerOfferPlace) {
        endDialogPlayerApi.closeDialog()
        endDialogPlayerApi.clearData()

        // first() waits for an Audio item; while the state holds other content, this handler, and
        // with it the event collector, stays suspended.
        val audio = audioDataProvider.state.filterIsInstance<ContentData.Audio>().first()
        val loggedIn = loginProvider.state.first()

        if (loggedIn) {
            outputApi.goToOffer(audio.content, offerPlace)
        } else {
            outputApi.goToLogin()
        }
    }

    /**
     * Sends one analytics buy event per result, with success judged by the result's subtype. The
     * money branch takes price value and symbol from the result; the coin branch reports a fixed
     * price of 1 and no currency.
     */
    internal suspend fun onGetPaymentResult(paymentResult: PlayerPaymentResult) {
        val audio = audioDataProvider.state
            .filterIsInstance<ContentData.Audio>()
            .first()
        when (paymentResult) {
            is PlayerPaymentResult.PlayerPayResult -> analyticsApi.onBuyContent(
                isSuccess = paymentResult.result is PayRoadMapAnalyticsEvents.Success,
                price = paymentResult.result.price.value,
                content = audio.content,
                currency = paymentResult.result.price.symbol,
                isBuyByCoins = false
            )

            is PlayerPaymentResult.PlayerPurchasedByCoinsResult -> analyticsApi.onBuyContent(
                isSuccess = paymentResult.result is PurchaseByCoinsRoadMapResult.Success,
                price = 1f,
                content = audio.content,
                isBuyByCoins = true,
                currency = null
            )
        }
    }

    /**
     * Both calls use the audio read first, and initRoadMap runs before startPurchaseProcess with
     * that audio's id.
     */
    private suspend fun startBuyByCoins(
    ) {
        val audio = audioDataProvider.state.filterIsInstance<ContentData.Audio>().first()
        purchaseByCoinsRoadMapPlayerApi.initRoadMap()
        purchaseByCoinsRoadMapPlayerApi.startPurchaseProcess(audio.content.id)
    }

    /**
     * With a price, the money road map starts at once. With a null price, Loading is emitted, the
     * client offer for the audio id is fetched, and the first money offer's price starts the road
     * map; a missing response, null allOffers or no money offer ends in Error.
     */
    private suspend fun startBuyByMoneyProcess(price: PriceValueHolder?) {
        val audio = audioDataProvider.state
            .filterIsInstance<ContentData.Audio>()
            .first()

        if (price != null)
            payRoadMapPlayerApi
                .initRoadMap(price, audio.content, InitPurchasePlace.Fragment)
        else {
            // No price known yet: take it from the client's money offer
            purchaseProcessEventProvider.emit(PlayerPurchaseEvent.Loading)
            val clientOffer = inputApi.getClientOffer(audio.content.id)
                .data()?.data
            // return onErrorOffer() emits Error and leaves the method, so no road map is started.
            val offers = clientOffer?.allOffers ?: return onErrorOffer()

            // List order decides: for offers [coins, money A, money B], the price of money A is
            // used.
            val purchaseByMoney = offers.firstNotNullOfOrNull { offer ->
                when (offer) {
                    is Offer.PurchaseByMoney -> offer
                    else -> null
                }
            }
            if (purchaseByMoney != null) {
                payRoadMapPlayerApi.initRoadMap(purchaseByMoney.price, audio.content, InitPurchasePlace.Fragment)
            } else {
                onErrorOffer()
            }
        }
    }

    /**
     * A logged-out user goes to login and the end dialog is left untouched, unlike the money and
     * subscription paths.
     */
    internal suspend fun buyByCoinsProcess() {
        val loggedIn: Boolean = loginProvider.state.first()

        if (!loggedIn) {
            outputApi.goToLogin()
            return
        }
        startBuyByCoins()
    }

    /**
     * When logged out: login first, then the end dialog is cleared and closed. The price is passed
     * on as given, null included.
     */
    internal suspend fun buyByMoneyProcess(price: PriceValueHolder?) {
        val loggedIn: Boolean = loginProvider.state.first()

        if (!loggedIn) {
            outputApi.goToLogin()
            endDialogPlayerApi.clearData()
            endDialogPlayerApi.closeDialog()
            return
        }
        startBuyByMoneyProcess(price)
    }

    /**
     * Both branches close and clear the end dialog; only a logged-in user triggers
     * getClientSubscriptions.
     */
    internal suspend fun updateSubscriptionsProcess() {
        val loggedIn: Boolean = loginProvider.state.first()

        if (!loggedIn) {
            endDialogPlayerApi.closeDialog()
            endDialogPlayerApi.clearData()
            outputApi.goToLogin()
            return
        }

        endDialogPlayerApi.closeDialog()
        endDialogPlayerApi.clearData()
        inputApi.getClientSubscriptions()
    }

    private suspend fun onErrorOffer() {
        purchaseProcessEventProvider.emit(PlayerPurchaseEvent.Error)
    }
}

/**
 * The when has no else branch, so a new result subtype stops this from compiling until it is
 * mapped.
 */
internal fun PurchaseByCoinsRoadMapResult.toPlayerPurchaseEvent(): PlayerPurchaseEvent = when (this) {
    is PurchaseByCoinsRoadMapResult.Success -> PlayerPurchaseEvent.Success
    is PurchaseByCoinsRoadMapResult.Error -> PlayerPurchaseEvent.Error
}

internal fun PayRoadMapEvent.toPlayerPurchaseEvent(): PlayerPurchaseEvent = when (this) {
    PayRoadMapEvent.Init -> PlayerPurchaseEvent.Init
    PayRoadMapEvent.Loading -> PlayerPurchaseEvent.Loading
    PayRoadMapEvent.Error -> PlayerPurchaseEvent.Error
    PayRoadMapEvent.Success -> PlayerPurchaseEvent.Success
    PayRoadMapEvent.PaymentAwait -> PlayerPurchaseEvent.PaymentAwait
    PayRoadMapEvent.StartPurchaseFlow -> PlayerPurchaseEvent.StartPurchaseFlow
    PayRoadMapEvent.UserCancelPurchaseFlow -> PlayerPurchaseEvent.CancelPurchaseFlow
}

/**
 * UserCancelPurchaseProcess becomes CancelPurchaseFlow, the same event the money mapping gives for
 * UserCancelPurchaseFlow, so consumers see one cancel event for both paths.
 */
internal fun PurchaseByCoinsEvent.toPlayerPurchaseEvent(): PlayerPurchaseEvent = when (this) {
    PurchaseByCoinsEvent.Init -> PlayerPurchaseEvent.Init
    PurchaseByCoinsEvent.Loading -> PlayerPurchaseEvent.Loading
    PurchaseByCoinsEvent.Success -> PlayerPurchaseEvent.Success
    PurchaseByCoinsEvent.Error -> PlayerPurchaseEvent.Error
    PurchaseByCoinsEvent.UserCancelPurchaseProcess
    -> PlayerPurchaseEvent.CancelPurchaseFlow
}
