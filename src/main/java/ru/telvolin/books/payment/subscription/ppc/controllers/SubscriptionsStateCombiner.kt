/*
 * Packs the list state, the purchase process state and the selection into one
 * CombinedSubscriptionsState for SubscriptionsUiStateCollector.
 */
package ru.telvolin.books.payment.subscription.ppc.controllers

import ru.telvolin.books.entity.pojo.subscriptions.GeneralSubscription
import ru.telvolin.books.payment.subscription.ppc.providers.SubscriptionsListState

/**
 * Combine–unit: объединяет три значения (список, процесс покупки, выбранная подписка) в CombinedSubscriptionsState.
 */
internal class SubscriptionsStateCombiner {

    /**
     * Operator invoke lets an instance be called like a three-argument function. The arguments are
     * stored unchanged.
     */
    suspend operator fun invoke(
        listState: SubscriptionsListState,
        processState: ProcessState,
        selected: GeneralSubscription?,
    ): CombinedSubscriptionsState = CombinedSubscriptionsState(listState, processState, selected)
}
