/*
 * Feeds the selected card, paired with the latest lifecycle event, into
 * PaymentRoadMapPurchaseCollector. Each STARTED or STOPPED event restarts a combined stream of
 * multicard state and current index. The call suspends while that collection runs.
 */
package ru.telvolin.books.multicard.ui.multicard.ppc.controllers

import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.transformLatest

import ru.telvolin.books.core.utils.ViewModelScreenLifeCycleEvent
import ru.telvolin.books.multicard.ui.multicard.payment.PaymentRoadMap

/**
 * Передаёт в [PaymentRoadMap] событие жизненного цикла экрана вместе с текущей картой.
 * Учитываются только события STARTED и STOPPED; при новом событии прежняя подписка отменяется.
 */
internal suspend fun PaymentRoadMapController.subscribeRoadMap(paymentRoadMap: PaymentRoadMap) {
    // Null lifecycle values are dropped before the event filter, so nothing reaches the road map
    // until a real event arrives.
    lifeCycleObserveProvider.lifecycleState
        .filterNotNull()
        .filter {
            it == ViewModelScreenLifeCycleEvent.STARTED || it == ViewModelScreenLifeCycleEvent.STOPPED
        }
        .transformLatest { event ->
            emitAll(
                combine(
                    multiCardObserveProvider.state,
                    currentIndexObserveProvider.state
                ) { state, index ->
                    state to index
                }.map {
                    // A non-success state, or an index outside the list (index 3 with two items),
                    // yields null here and is skipped.
                    it.first.dataIfSuccess?.items?.getOrNull(it.second)
                }.filterNotNull().map { event to it }
            )
        }
        .collect(
            PaymentRoadMapPurchaseCollector(
                paymentRoadMap = paymentRoadMap,
                controller = this,
            )
        )
}
