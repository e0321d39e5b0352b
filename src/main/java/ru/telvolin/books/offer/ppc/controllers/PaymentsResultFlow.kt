/*
 * Builds a stream of payment result items and feeds it into a collector. Subscription results and
 * coin purchase results share one stream, and each result is paired with the latest screen params
 * and offer.
 */
package ru.telvolin.books.offer.ppc.controllers

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge

import ru.telvolin.books.offer.PaymentResult

/**
 * Объединяет параметры экрана, текущий оффер и результаты оплаты (подписка или покупка за монеты)
 */
internal suspend fun PaymentController.collectPaymentsResult(
    collector: FlowCollector<PaymentResultItem>,
    paymentResultState: PaymentRoadMaps,
) {
    // Null states are dropped, so no item is built before both params and an offer exist.
    val paramsFlow = clientOfferScreenParamsObserveProvider.state.filterNotNull()
    val offerFlow = currentClientOfferObserveProvider.state.filterNotNull()
    val paymentResultFlow = merge(
        flows = arrayOf(
            paymentResultState
                .subscriptionRoadMap
                .observeSubscriptionResult()
                .map { PaymentResult.SubscriptionResult(result = it) },
            paymentResultState
                .purchaseByCoinsRoadMap
                .observePurchasedResult()
                .map { PaymentResult.PurchasedByCoinsResult(result = it) },
        )
    )
    // combine waits until all three flows have emitted once, then re-emits with the latest values
    // whenever any of them changes, so new params or a new offer repeat the last payment result;
    // emitAll suspends until the combined flow ends.
    collector.emitAll(
        combine(
            flow = paramsFlow,
            flow2 = offerFlow,
            flow3 = paymentResultFlow,
            transform = { params, offer, result ->
                PaymentResultItem(
                    params = params,
                    offer = offer,
                    paymentResult = result
                )
            }
        )
    )
}
