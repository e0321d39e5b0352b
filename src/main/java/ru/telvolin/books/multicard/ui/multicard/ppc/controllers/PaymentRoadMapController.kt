/*
 * Builds one payment road map and ties it to the multi-card screen, then reports purchase outcomes
 * to analytics. A single suspending create call builds the road map and runs five helper
 * coroutines on it at the same time. onGetPaymentResult sorts a PaymentResult by kind and turns it
 * into one analytics call. For pay and coin results it first looks up the bought item in the
 * current multi-card state. Three extension mappers reduce pay, subscription and coin road map
 * events to the shared PurchaseResult states of Process, Success and Error.
 */
package ru.telvolin.books.multicard.ui.multicard.ppc.controllers

import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import ru.telvolin.books.core.utils.lifecycle.RepeatOnLifecycleProvider
import ru.telvolin.books.entity.pojo.subscriptions.isTrial
import ru.telvolin.books.multicard.di.api.AnalyticMultiCardApi
import ru.telvolin.books.multicard.ui.multicard.payment.PaymentResult
import ru.telvolin.books.multicard.ui.multicard.payment.PaymentRoadMap
import ru.telvolin.books.multicard.ui.multicard.ppc.producers.PaymentRoadMapEventProducer
import ru.telvolin.books.multicard.ui.multicard.ppc.providers.ClientOfferObserveProvider
import ru.telvolin.books.multicard.ui.multicard.ppc.providers.CurrentIndexObserveProvider
import ru.telvolin.books.multicard.ui.multicard.ppc.providers.LifeCycleObserveProvider
import ru.telvolin.books.multicard.ui.multicard.ppc.providers.MultiCardObserveProvider
import ru.telvolin.books.multicard.ui.multicard.ppc.providers.PaymentInfoObserveProvider
import ru.telvolin.books.multicard.ui.multicard.ppc.providers.PaymentRoadMapEventProvider
import ru.telvolin.books.multicard.ui.multicard.ppc.providers.PurchaseResultEventProvider
import ru.telvolin.books.multicard.ui.multicard.utils.MultiCardCoroutineScope
import ru.telvolin.books.pay.roadmap.PayRoadMapAnalyticsEvents
import ru.telvolin.books.pay.roadmap.PayRoadMapEvent
import ru.telvolin.promocode.roadmap.ppc.PromoCodeRoadMapObserveProducer
import ru.telvolin.purchase.coins.roadmap.PurchaseByCoinsEvent
import ru.telvolin.purchase.coins.roadmap.PurchaseByCoinsRoadMapResult
import ru.telvolin.subscription.roadmap.RoadMapEvent
import ru.telvolin.subscription.roadmap.SubscriptionRoadMapResult

class PaymentRoadMapController(
    internal val paymentRoadMapFactory: PaymentRoadMap.Factory,
    internal val paymentRoadMapEventProvider: PaymentRoadMapEventProvider,
    internal val clientOfferObserveProvider: ClientOfferObserveProvider,
    internal val paymentInfoObserveProvider: PaymentInfoObserveProvider,
    internal val multiCardObserveProvider: MultiCardObserveProvider,
    internal val paymentRoadMapEventProducer: PaymentRoadMapEventProducer,
    internal val multiCardCoroutineScope: MultiCardCoroutineScope,
    internal val analyticMultiCardApi: AnalyticMultiCardApi,
    internal val purchaseResultEventProvider: PurchaseResultEventProvider,
    internal val promoCodeRoadmap: PromoCodeRoadMapObserveProducer,
    internal val lifeCycleObserveProvider: LifeCycleObserveProvider,
    internal val currentIndexObserveProvider: CurrentIndexObserveProvider,
    internal val repeatOnLifecycleProvider: RepeatOnLifecycleProvider
) : MainMultiCardController {

    override suspend fun create() {
        // A new road map is built on every create call. It is bound to multiCardCoroutineScope and
        // to the payment info and client offer state flows, and each of the five helpers below
        // receives this same instance.
        val paymentRoadMap = paymentRoadMapFactory.create(
            scope = multiCardCoroutineScope,
            observeState = paymentInfoObserveProvider.state,
            clientOffer = clientOfferObserveProvider.state,
        )

        // coroutineScope suspends create until all five children finish. If any child fails, its
        // siblings are cancelled and the exception is thrown out of create.
        coroutineScope {
            // The controller is passed as this@PaymentRoadMapController because inside launch the
            // plain receiver is the child CoroutineScope.
            launch { observeClientOffers(this@PaymentRoadMapController, paymentRoadMap) }
            launch { collectPurchaseEvents(paymentRoadMap) }
            launch { observeLifecycleEvents(this@PaymentRoadMapController, paymentRoadMap) }
            launch { subscribeRoadMap(paymentRoadMap) }
            launch { collectPromoCodeRoadmap(paymentRoadMap) }
        }
    }

    internal suspend fun onGetPaymentResult(paymentResult: PaymentResult) {

        if (paymentResult is PaymentResult.PayResult) {
            // first() reads only the current value of the state and keeps no subscription. If that
            // state is not a success, dataIfSuccess is null and the method returns without
            // reporting anything.
            val multiCardFullModel =
                multiCardObserveProvider.state.first().dataIfSuccess
            // The lookup matches item ids against the result's contentId. For example, a result
            // for content 42 when the list holds only ids 7 and 9 makes the method return
            // silently.
            val modelById = multiCardFullModel?.items?.find { it.id == paymentResult.result.contentId } ?: return
            analyticMultiCardApi.onBuyContent(
                content = modelById,
                isSuccess = paymentResult.result is PayRoadMapAnalyticsEvents.Success,
                price = paymentResult.result.price.value,
                isBuyByCoins = false,
                currency = paymentResult.result.price.symbol
            )
        } else if (paymentResult is PaymentResult.PurchasedByCoinsResult) {
            val multiCardFullModel =
                multiCardObserveProvider.state.first().dataIfSuccess
            // The same snapshot lookup and silent return apply here as in the pay branch.
            val modelById = multiCardFullModel?.items?.find { it.id == paymentResult.result.contentId } ?: return
            // Coin purchases always report a fixed price of 1f, isBuyByCoins set to true and no
            // currency.
            analyticMultiCardApi.onBuyContent(
                content = modelById,
                isSuccess = paymentResult.result is PurchaseByCoinsRoadMapResult.Success,
                price = 1f,
                isBuyByCoins = true,
                currency = null,
            )
        } else if (paymentResult is PaymentResult.SubscriptionResult) {
            // Subscriptions are reported without looking up the multi-card model. A missing price
            // is sent as 0f, with an empty string as the currency.
            analyticMultiCardApi.onSubscribe(
                isSuccess = paymentResult.result is SubscriptionRoadMapResult.Success,
                subscriptionPrice = paymentResult.result.subscription.price?.value ?: 0f,
                subscriptionId = paymentResult.result.subscription.id,
                subscriptionName = paymentResult.result.subscription.name,
                currency = paymentResult.result.subscription.price?.symbol ?: "",
                billingType = paymentResult.result.billingType,
                isTrial = paymentResult.result.subscription.isTrial()
            )
        }
    }

    /**
     * Error, Init and Success map one to one. Every other pay event falls to Process, so only an
     * explicit Success or Error ends the purchase state.
     */
    internal fun PayRoadMapEvent.toPurchaseEvent(): PurchaseResult {
        return when (this) {
            PayRoadMapEvent.Error -> {
                return PurchaseResult.Error
            }

            PayRoadMapEvent.Init -> {
                return PurchaseResult.Process
            }

            PayRoadMapEvent.Success -> {
                return PurchaseResult.Success
            }

            else -> {
                return PurchaseResult.Process
            }
        }
    }

    /**
     * The when lists three cases and has no else or Error branch, so a subscription road map event
     * mapped here can never produce PurchaseResult.Error.
     */
    internal fun RoadMapEvent.toPurchaseEvent(): PurchaseResult {
        return when (this) {
            RoadMapEvent.Init -> PurchaseResult.Process
            RoadMapEvent.Loading -> PurchaseResult.Process
            RoadMapEvent.Success -> PurchaseResult.Success
        }
    }

    /**
     * A cancellation by the user is reported as Error, the same as a failed coin purchase. Init
     * and Loading both stay Process.
     */
    internal fun PurchaseByCoinsEvent.toPurchaseEvent(): PurchaseResult {
        return when (this) {
            PurchaseByCoinsEvent.Error -> PurchaseResult.Error
            PurchaseByCoinsEvent.Init -> PurchaseResult.Process
            PurchaseByCoinsEvent.Loading -> PurchaseResult.Process
            PurchaseByCoinsEvent.Success -> PurchaseResult.Success
            PurchaseByCoinsEvent.UserCancelPurchaseProcess -> PurchaseResult.Error
        }
    }

}
