/*
 * Acts as the view model of the client offer screen, joining injected producers and action
 * providers to the UI. The screen reads state through StateFlows taken straight from the observe
 * producers. User and lifecycle input is pushed into action providers from coroutines launched on
 * viewModelScope. On construction it builds the offer controllers and starts forwarding auth
 * changes, minus the first value, into observeAuthChanges through ObserveAuthChangesCollector.
 * Top-level extensions map roadmap, coin and pay events onto ClientOfferRoadMapEvent, and offers
 * onto OfferNameInfo.
 */
package ru.telvolin.books.offer

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.cancel
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.launch

import ru.telvolin.books.compose.clew.ComposeClew
import ru.telvolin.books.compose.clew.action.back
import ru.telvolin.books.core.utils.MixLifecycleEvent
import ru.telvolin.books.core.utils.event.KotlinFlow
import ru.telvolin.books.core.utils.event.FlowType
import ru.telvolin.books.core.utils.event.flow
import ru.telvolin.books.offer.api.OfferAnalyticsApi
import ru.telvolin.books.offer.api.OfferInputApi
import ru.telvolin.books.offer.api.OfferOutputApi
import ru.telvolin.books.offer.models.ClientOfferScreenParams
import ru.telvolin.books.offer.ppc.controllers.OfferControllerCreator
import ru.telvolin.books.offer.ppc.producers.OfferUiStateObserveProducer
import ru.telvolin.books.offer.ppc.producers.SubscriptionOnBoardingDialogObserveProducer
import ru.telvolin.books.offer.ppc.producers.roadmaps.PurchaseByCoinsRoadmapObserveProducer
import ru.telvolin.books.offer.ppc.producers.roadmaps.SubscriptionsRoadMapObserveProducer
import ru.telvolin.books.offer.ppc.providers.ClientOfferLifeCycleActionProvider
import ru.telvolin.books.offer.ppc.providers.ClientOfferScreenParamsActionProvider
import ru.telvolin.books.offer.ppc.providers.ClientOfferState
import ru.telvolin.books.offer.ppc.providers.SubscriptionOnBoardingDialogActionProvider
import ru.telvolin.books.pay.roadmap.PayRoadmap
import ru.telvolin.promocode.roadmap.PromoCodeRoadmapCallback
import ru.telvolin.promocode.roadmap.ppc.PromoCodeRoadMapActionProvider
import ru.telvolin.promocode.roadmap.ppc.PromoCodeRoadMapObserveProducer
import ru.telvolin.promocode.roadmap.ppc.PromoCodeRoadmapCallbackImpl
import ru.telvolin.purchase.coins.roadmap.PurchaseCoinsRoadMap
import ru.telvolin.subscription.roadmap.SubscriptionRoadMap
import ru.telvolin.books.entity.pojo.subscriptions.isTrial
import ru.telvolin.books.entity.pojo.subscriptions.offer.Offer
import ru.telvolin.books.pay.roadmap.PayRoadMapEvent
import ru.telvolin.purchase.coins.roadmap.PurchaseByCoinsEvent
import ru.telvolin.subscription.roadmap.RoadMapEvent

class ClientOfferViewModel(
    private val clientOfferScreenParams: ClientOfferScreenParams,
    private val offerInputApi: OfferInputApi,
    private val offerOutputApi: OfferOutputApi,
    private val offerAnalyticsApi: OfferAnalyticsApi,
    val payRoadmap: PayRoadmap,
    private val clew: ComposeClew,
    private val scope: OfferCoroutineScope,
    private val offerUiStateObserveProducer: OfferUiStateObserveProducer,
    private val clientOfferScreenParamsActionProvider: ClientOfferScreenParamsActionProvider,
    private val subscriptionsRoadMapObserveProducer: SubscriptionsRoadMapObserveProducer,
    private val purchaseByCoinsRoadMapObserveProducer: PurchaseByCoinsRoadmapObserveProducer,
    private val clientOfferLifeCycleActionProvider: ClientOfferLifeCycleActionProvider,
    private val promoCodeRoadMapObserveProducer: PromoCodeRoadMapObserveProducer,
    private val promoCodeRoadMapActionProvider: PromoCodeRoadMapActionProvider,
    private val offerControllerCreator: OfferControllerCreator,
    private val subscriptionOnBoardingDialogObserveProducer: SubscriptionOnBoardingDialogObserveProducer,
    private val subscriptionOnBoardingDialogActionProvider: SubscriptionOnBoardingDialogActionProvider,
) : ViewModel(), ClientOfferApi {

    /**
     * Built during construction and handed viewModelScope, which the ViewModel base class cancels
     * when the view model is cleared.
     */
    val promoCodeRoadMap: PromoCodeRoadmapCallback = PromoCodeRoadmapCallbackImpl(
        viewModelScope,
        promoCodeRoadMapObserveProducer,
        promoCodeRoadMapActionProvider
    )

    /**
     * Created with FlowType.EVENT and filled from the auth collection started in init; it is
     * internal so the collector class can emit into it.
     */
    internal val observeAuthChanges: KotlinFlow<Boolean> = flow(FlowType.EVENT)

    init {
        // Called once, synchronously in the constructor, before the auth collection coroutine is
        // launched.
        offerControllerCreator.create()
        viewModelScope.launch {
            // The first value is the current auth state, only later changes are forwarded
            offerInputApi.observeAuthChanging()
            .drop(1)
            .collect(ObserveAuthChangesCollector(this@ClientOfferViewModel))
        }

    }

    override fun isSubscriptionsOnBoardingAvailable(): StateFlow<SubscriptionsOnBoardingBannerState> {
        return subscriptionOnBoardingDialogObserveProducer.state
    }

    override fun isKupalaSpecial(): Boolean {
        return offerInputApi.isKupalaSpecial()
    }

    override fun observeClientOfferState(): StateFlow<ClientOfferState> = offerUiStateObserveProducer.state

    fun observeSubscriptionsRoadMap(): StateFlow<SubscriptionRoadMap?> = subscriptionsRoadMapObserveProducer.state

    fun observePurchaseByCoinsRoadMap(): StateFlow<PurchaseCoinsRoadMap?> = purchaseByCoinsRoadMapObserveProducer.state

    /**
     * Nothing in init emits the screen params, so the screen has to call this; each call launches
     * a fresh emit, so calling it again sends the same params again.
     */
    fun initScreenParams() {
        viewModelScope.launch {
            clientOfferScreenParamsActionProvider.emit(clientOfferScreenParams)
        }
    }

    /**
     * Each event is emitted in its own launched coroutine, so the caller never waits on a
     * suspending emit.
     */
    fun onLifeCycleEvent(event: MixLifecycleEvent) {
        viewModelScope.launch {
            clientOfferLifeCycleActionProvider.emit(event)
        }
    }

    override fun onReadOfflineClick() {
        offerOutputApi.goToOfflineList()
    }

    override fun onBackClick() {
        clew.back(false)
    }

    /**
     * scope is separate from viewModelScope, which the base class cancels itself, so it has to be
     * cancelled here or its coroutines keep running after the screen is gone.
     */
    override fun onCleared() {
        scope.cancel()
        scope.coroutineContext.cancelChildren()
        super.onCleared()
    }

    /**
     * Both steps run in one coroutine, so the input API is told only after the HIDE state has been
     * emitted.
     */
    override fun onCloseFeedSubscriptionOnBoarding() {
        viewModelScope.launch {
            subscriptionOnBoardingDialogActionProvider.emit(SubscriptionsOnBoardingBannerState.HIDE)
            offerInputApi.onCloseClientOfferSubscriptionOnBoarding()
        }
    }

    /**
     * Runs in order in one coroutine: log the banner click, navigate to onboarding, then mark the
     * banner closed, so the banner is not offered again after the user follows it.
     */
    override fun goToSubscriptionsOnboarding() {
        viewModelScope.launch {
            offerAnalyticsApi.onSubscriptionOnBoardingBannerClickOnClientOffer()
            offerOutputApi.goToSubscriptionsOnBoardingFromClientOffer()
            offerInputApi.onCloseClientOfferSubscriptionOnBoarding()
        }
    }

    /**
     * Takes only the screen params, so each screen instance can get its own params while the other
     * constructor arguments are left to the implementation.
     */
    interface Factory {
        fun create(clientOfferScreenParams: ClientOfferScreenParams): ClientOfferViewModel
    }
}

/**
 * Maps one to one, since RoadMapEvent has exactly these three cases.
 */
fun RoadMapEvent.toClientOfferRoadMap(): ClientOfferRoadMapEvent = when (this) {
    is RoadMapEvent.Init -> ClientOfferRoadMapEvent.Init
    is RoadMapEvent.Loading -> ClientOfferRoadMapEvent.Loading
    is RoadMapEvent.Success -> ClientOfferRoadMapEvent.Success
}

/**
 * Error and a user cancel both fall back to Init, so after either one the screen sees the same
 * state as before a purchase started.
 */
fun PurchaseByCoinsEvent.toClientOfferRoadMap(): ClientOfferRoadMapEvent = when (this) {
    is PurchaseByCoinsEvent.Init -> ClientOfferRoadMapEvent.Init
    is PurchaseByCoinsEvent.Loading -> ClientOfferRoadMapEvent.Loading
    is PurchaseByCoinsEvent.Success -> ClientOfferRoadMapEvent.Success
    is PurchaseByCoinsEvent.Error,
    is PurchaseByCoinsEvent.UserCancelPurchaseProcess,
    -> ClientOfferRoadMapEvent.Init
}

/**
 * PaymentAwait counts as Success and only StartPurchaseFlow gets its own value; Error, user cancel
 * and Init all reset to Init. For example, a payment left waiting for confirmation shows as
 * Success.
 */
fun PayRoadMapEvent.toClientOfferRoadMap(): ClientOfferRoadMapEvent = when (this) {
    is PayRoadMapEvent.Init,
    PayRoadMapEvent.Error,
    -> ClientOfferRoadMapEvent.Init
    is PayRoadMapEvent.Loading -> ClientOfferRoadMapEvent.Loading
    is PayRoadMapEvent.Success,
    is PayRoadMapEvent.PaymentAwait,
    -> ClientOfferRoadMapEvent.Success
    is PayRoadMapEvent.StartPurchaseFlow -> ClientOfferRoadMapEvent.StartPurchaseFlow
    is PayRoadMapEvent.UserCancelPurchaseFlow -> ClientOfferRoadMapEvent.Init
}

/**
 * Only subscriptions carry a trial flag, read through isTrial(); coin and money purchases pass
 * just their name.
 */
fun Offer.toOfferNameInfo(): OfferNameInfo = when (this) {
    is Offer.OfferSubscription -> {
        OfferNameInfo.Subscription(
            name = this.subscription.name,
            isTrial = this.subscription.isTrial(),
        )
    }
    is Offer.PurchaseByCoins -> OfferNameInfo.PurchaseByCoins(this.name)
    is Offer.PurchaseByMoney -> OfferNameInfo.PurchaseByMoney(this.name)
}
