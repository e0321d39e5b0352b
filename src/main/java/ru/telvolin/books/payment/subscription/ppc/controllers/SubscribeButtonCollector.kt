/*
 * Turns each subscribe state object into a subscribe button state and emits it to the controller's
 * subscribe button producer.
 */
package ru.telvolin.books.payment.subscription.ppc.controllers

import kotlinx.coroutines.flow.FlowCollector
import ru.telvolin.books.entity.pojo.subscriptions.isClientSubscription

/**
 * FlowCollector по объекту состояния подписки: мапит в ButtonUiState и эмитит в SubscriptionsController.
 */
internal class SubscribeButtonCollector(
    private val controller: SubscriptionsController,
) : FlowCollector<SubscribeStateObject> {

    override suspend fun emit(value: SubscribeStateObject) {
        val sub = value.selectedSub
        // A button is built only for a selected subscription that the client does not already
        // hold. With no selection, or with a subscription the client already has, Hidden is
        // emitted.
        if (sub != null && !sub.isClientSubscription()) {
            controller.subscribeButtonStateEventProducer.emit(
                controller.toSubscribeButtonsState(
                    sub = sub,
                    purchaseState = value.process,
                    onSubscribeClick = { controller.onSubscribeClick(sub.subscription) },
                ),
            )
        } else {
            controller.subscribeButtonStateEventProducer.emit(ButtonUiState.Hidden)
        }
    }
}
