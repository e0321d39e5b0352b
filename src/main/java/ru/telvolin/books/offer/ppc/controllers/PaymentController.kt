/*
 * Wires the offer screen's payment flows into analytics and UI events once create is called. Each
 * observe method launches its own coroutine on the shared OfferCoroutineScope. It combines
 * provider state flows and hands each emission to a collector object built with this controller,
 * so those collectors can reach the controller's internal providers and APIs. The coin-purchase
 * and subscription roadmap states feed three of the pipelines, and nothing flows through those
 * until both providers hold a non-null state. onGetPaymentResult maps a payment result, the screen
 * params and the offer onto one analytics call per result kind.
 */
package ru.telvolin.books.offer.ppc.controllers

import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.transformLatest
import ru.telvolin.books.compose.clew.ComposeClew
import ru.telvolin.books.core.utils.flowOnResume
import ru.telvolin.books.entity.pojo.subscriptions.isTrial
import ru.telvolin.books.entity.pojo.subscriptions.offer.ClientOffer
import ru.telvolin.books.entity.pojo.subscriptions.offer.Offer
import ru.telvolin.books.offer.OfferCoroutineScope
import ru.telvolin.books.offer.PaymentResult
import ru.telvolin.books.offer.api.OfferAnalyticsApi
import ru.telvolin.books.offer.api.OfferInputApi
import ru.telvolin.books.offer.models.ClientOfferScreenParams
import ru.telvolin.books.offer.ppc.providers.ClientOfferLifeCycleObserveProvider
import ru.telvolin.books.offer.ppc.providers.ClientOfferScreenParamsObserveProvider
import ru.telvolin.books.offer.ppc.providers.CurrentClientOfferObserveProvider
import ru.telvolin.books.offer.ppc.providers.OfferUiStateEventProvider
import ru.telvolin.books.offer.ppc.providers.OfferUiStateObserveProvider
import ru.telvolin.books.offer.ppc.providers.SubscriptionOnBoardingDialogObserveProvider
import ru.telvolin.books.offer.ppc.providers.roadmaps.PurchaseCoinsRoadMapObserveProvider
import ru.telvolin.books.offer.ppc.providers.roadmaps.SubscriptionsRoadMapObserveProvider
import ru.telvolin.books.pay.roadmap.PayRoadMapAnalyticsEvents
import ru.telvolin.books.pay.roadmap.PayRoadmap
import ru.telvolin.promocode.roadmap.PromoCodeRoadmapResult
import ru.telvolin.promocode.roadmap.ppc.PromoCodeRoadMapObserveProvider
import ru.telvolin.purchase.coins.roadmap.PurchaseByCoinsRoadMapResult
import ru.telvolin.subscription.roadmap.SubscriptionRoadMapResult

/**
 * Members marked internal rather than private stay reachable from the collector and transform
 * classes that are given this controller.
 */
@Suppress("LongParameterList")
internal class PaymentController(
    private val scope: OfferCoroutineScope,
    internal val clientOfferScreenParamsObserveProvider: ClientOfferScreenParamsObserveProvider,
    internal val currentClientOfferObserveProvider: CurrentClientOfferObserveProvider,
    private val purchaseCoinsRoadMapObserveProvider: PurchaseCoinsRoadMapObserveProvider,
    private val subscriptionsRoadMapObserveProvider: SubscriptionsRoadMapObserveProvider,
    internal val subscriptionOnBoardingDialogObserveProvider: SubscriptionOnBoardingDialogObserveProvider,
    internal val offerUiStateObserveProvider: OfferUiStateObserveProvider,
    internal val offerUiStateEventProvider: OfferUiStateEventProvider,
    internal val payRoadmap: PayRoadmap,
    internal val clew: ComposeClew,
    internal val promoCodeRoadMapObserveProvider: PromoCodeRoadMapObserveProvider,
    private val lifeCycleObserveProvider: ClientOfferLifeCycleObserveProvider,
    internal val offerAnalyticsApi: OfferAnalyticsApi,
    internal val offerInputApi: OfferInputApi
) : Controller {

    /**
     * Each call only launches a coroutine and returns, so the five observers run concurrently and
     * this order fixes launch order only. Calling create a second time would start a second set of
     * collectors alongside the first.
     */
    override fun create() {
        observeLifecycleForAnalytics()
        observePaymentsResult()
        observeRoadmaps()
        observePromoCodeActivates()
        observeOnBoardAnalytics()
    }

    private fun observePromoCodeActivates() {
        scope.launch {
            // Only BookDiscountPromoCode results pass the filter, and any other promo-code result
            // is dropped before the collector sees it.
            promoCodeRoadMapObserveProvider.promoCodeActionState
                .filterIsInstance<PromoCodeRoadmapResult.BookDiscountPromoCode>()
                .collect(PromoCodeActivateCollector(this@PaymentController))
        }
    }

    private fun observeOnBoardAnalytics() {
        scope.launch {
            // flowOnResume is applied to the lifecycle flow with the flow from
            // OnBoardBannerFlowProvider, and its output goes to OnBoardBannerShownCollector.
            lifeCycleObserveProvider.lifeCycleFlow.flowOnResume(
                OnBoardBannerFlowProvider(this@PaymentController)
            ).collect(OnBoardBannerShownCollector(this@PaymentController))
        }
    }

    private fun observeLifecycleForAnalytics() {
        scope.launch {
            // combine emits nothing until all four sources have emitted, and filterNotNull makes a
            // null state in any provider hold everything back. After that, a change in any one
            // source re-emits with the latest values of the others, so the same lifecycle event
            // can reach the collector again when a roadmap state changes.
            combine(
                lifeCycleObserveProvider.lifeCycleFlow,
                clientOfferScreenParamsObserveProvider.state.filterNotNull(),
                purchaseCoinsRoadMapObserveProvider.state.filterNotNull(),
                subscriptionsRoadMapObserveProvider.state.filterNotNull(),
                ::combineLifecycleAnalytics
            ).collect(LifecycleAnalyticsCollector(this@PaymentController))
        }
    }

    private fun observeRoadmaps() {
        scope.launch {
            // Pairs the latest coin and subscription roadmap states. transformLatest cancels the
            // running RoadmapsFlatMapTransform block as soon as either state changes, so only the
            // newest pair keeps producing events.
            combine(
                purchaseCoinsRoadMapObserveProvider.state.filterNotNull(),
                subscriptionsRoadMapObserveProvider.state.filterNotNull(),
                RoadmapsPairCombiner()
            )
                .transformLatest(RoadmapsFlatMapTransform(this@PaymentController))
                .collect(RoadmapEventCollector(this@PaymentController))
        }
    }

    private fun observePaymentsResult() {
        scope.launch {
            // Same pairing as observeRoadmaps but with its own combine and transformLatest, so a
            // new roadmap state cancels a still-running collectPaymentsResult for the old pair.
            combine(
                purchaseCoinsRoadMapObserveProvider.state.filterNotNull(),
                subscriptionsRoadMapObserveProvider.state.filterNotNull(),
                ::combinePaymentsResult
            )
                .transformLatest { collectPaymentsResult(this, it) }
                .collect(PaymentResultCollector(this@PaymentController))
        }
    }

    /**
     * Purchases by money or coins go to onBuyContent and subscriptions go to
     * onSubscribeFromOfferScreen. isSuccess is true only when the result is the matching Success
     * subtype.
     */
    @Suppress("LongMethod", "MagicNumber")
    internal fun onGetPaymentResult(
        paymentResult: PaymentResult,
        params: ClientOfferScreenParams,
        offer: ClientOffer
    ) {
        // For a money purchase the reported price is that of the first PurchaseByMoney entry in
        // offer.allOffers. For example, offers [coins, money at 299] report 299, and the price is
        // 0f if no such entry exists or its price is null. A coin purchase always reports price 1f
        // with a null currency, and a subscription without a price reports 0f with an empty
        // currency.
        when (paymentResult) {
            is PaymentResult.PayResult -> offerAnalyticsApi.onBuyContent(
                content = params.content,
                place = params.offerPlace,
                isSuccess = paymentResult.result is PayRoadMapAnalyticsEvents.Success,
                price = offer.allOffers.filterIsInstance<Offer.PurchaseByMoney>()
                    .firstOrNull()?.price?.value ?: 0f,
                currency = paymentResult.result.price.symbol,
                isBuyByCoins = false
            )
            is PaymentResult.PurchasedByCoinsResult -> offerAnalyticsApi.onBuyContent(
                content = params.content,
                place = params.offerPlace,
                isSuccess = paymentResult.result is PurchaseByCoinsRoadMapResult.Success,
                price = 1f,
                currency = null,
                isBuyByCoins = true
            )
            is PaymentResult.SubscriptionResult -> offerAnalyticsApi.onSubscribeFromOfferScreen(
                isSuccess = paymentResult.result is SubscriptionRoadMapResult.Success,
                place = params.offerPlace,
                subscriptionPrice = paymentResult.result.subscription.price?.value ?: 0f,
                subscriptionId = paymentResult.result.subscription.id,
                subscriptionName = paymentResult.result.subscription.name,
                currency = paymentResult.result.subscription.price?.symbol ?: "",
                billingType = paymentResult.result.billingType,
                isTrial = paymentResult.result.subscription.isTrial()
            )
        }
    }
}
