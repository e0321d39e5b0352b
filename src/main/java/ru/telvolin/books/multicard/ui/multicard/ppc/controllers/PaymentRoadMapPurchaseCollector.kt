/*
 * Keeps the purchase-by-coins road map's analytics listener in step with the screen lifecycle,
 * using pairs of lifecycle event and multicard model.
 */
package ru.telvolin.books.multicard.ui.multicard.ppc.controllers

import kotlinx.coroutines.flow.FlowCollector
import ru.telvolin.books.core.utils.ViewModelScreenLifeCycleEvent
import ru.telvolin.books.entity.pojo.multicard.MultiCardModel
import ru.telvolin.books.multicard.ui.multicard.payment.PaymentRoadMap
import ru.telvolin.purchase.coins.roadmap.PurchaseByCoinsAnalyticListener

/**
 * Used as a FlowCollector, so each emitted pair is handled in order as it arrives.
 */
internal class PaymentRoadMapPurchaseCollector(
    private val paymentRoadMap: PaymentRoadMap,
    private val controller: PaymentRoadMapController,
) : FlowCollector<Pair<ViewModelScreenLifeCycleEvent, MultiCardModel>> {

    override suspend fun emit(value: Pair<ViewModelScreenLifeCycleEvent, MultiCardModel>) {
        val (event, multiCardModel) = value
        when (event) {
            ViewModelScreenLifeCycleEvent.STARTED -> {
                // Clearing before adding means a repeated STARTED replaces the listener bound to
                // the earlier model instead of adding a second one.
                paymentRoadMap.purchaseByCoinsRoadMap.clearListeners()
                paymentRoadMap.purchaseByCoinsRoadMap.addListener(
                    PurchaseByCoinsAnalyticListener(
                        controller.analyticMultiCardApi,
                        multiCardModel
                    )
                )
            }
            ViewModelScreenLifeCycleEvent.STOPPED -> {
                // Nothing re-adds a listener until the next STARTED, so purchases while stopped
                // produce no analytics here.
                paymentRoadMap.purchaseByCoinsRoadMap.clearListeners()
            }
            else -> {}
        }
    }
}
