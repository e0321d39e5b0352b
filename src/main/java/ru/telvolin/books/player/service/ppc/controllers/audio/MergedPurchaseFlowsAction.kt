package ru.telvolin.books.player.service.ppc.controllers.audio

import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.transformLatest

/**
 * Действие по объединению всех потоков в оценке событий для UI.
 */
internal class MergedPurchaseFlowsAction(
    private val controller: PurchaseController,
) {

    /**
     * Suspends while the merged flows keep running; cancelling the caller stops all three.
     */
    suspend operator fun invoke() {
        // transformLatest cancels the previous roadmap's result stream when a new roadmap arrives.
        // A null roadmap yields nothing until the next one.
        val paymentRoadMap = controller
            .payRoadMapPlayerApi
            .observePaymentRoadMap()
            .transformLatest {
                (it?.observePurchasedResult()
                    ?.let { flow -> PurchasedByCoinsResultFlow(flow) }
                    ?: emptyFlow())
                    .let { f ->
                        emitAll(f)
                    }
            }

        // Поток оповещения о событиях оплаты (PlayerPurchaseEvent)
        val paymentRoadMapEvents = PaymentRoadMapEventsFlow(paymentRoadMap)

        // Поток результатов
        val resultsFlow = CoinsRoadMapResultsFlow(
            controller
                .purchaseByCoinsRoadMapPlayerApi
                .observeRoadMap()
                .transformLatest(CoinsRoadMapResultsFlatMap())
        )

        // Поток событий
        // Поток с дорожной картой для действий : поток оповещения о событиях (PlayerPurchaseEvent)
        val purchaseFlow = MappedPurchaseEventFlow(
            controller
                .purchaseByCoinsRoadMapPlayerApi
                .observeRoadMap()
                .transformLatest(CoinsRoadMapEventsFlatMap())
        )


        // Оповещение от всех потоков
        merge(
            paymentRoadMapEvents,
            resultsFlow,
            purchaseFlow,
        ).collect(
            PurchaseEventCollector(controller)
        )
    }
}
