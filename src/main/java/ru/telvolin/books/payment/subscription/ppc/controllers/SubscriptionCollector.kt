/*
 * Reacts to each selected-subscription value by pushing derived UI state into the controller's
 * event producers: description text, offer text and cancel-button state. The emits run one after
 * another in that order. For a null value the description and offer producers get nothing, so they
 * keep their last values, while the cancel button is still set to hidden.
 */
package ru.telvolin.books.payment.subscription.ppc.controllers

import kotlinx.coroutines.flow.FlowCollector
import ru.telvolin.books.entity.pojo.subscriptions.GeneralSubscription
import ru.telvolin.books.entity.pojo.subscriptions.isClientSubscription
import ru.telvolin.books.entity.pojo.subscriptions.isTrial
import ru.telvolin.books.payment.R
import ru.telvolin.books.ui.compose.utils.UiText
import ru.telvolin.books.ui.compose.utils.toUiText

internal class SubscriptionCollector(
    private val controller: SubscriptionsController
) : FlowCollector<GeneralSubscription?> {
    override suspend fun emit(subscription: GeneralSubscription?) {
        subscription?.let {
            controller.selectedSubscriptionDescriptionsEventProducer.emit(
                it.subscription.description.toUiText()
            )
            // The offer text appears only for a trial plan the client does not already hold; any
            // other plan clears it with an empty text.
            if (it.isClientSubscription().not() && it.subscription.isTrial()) {
                controller.offertStateEventProducer.emit(
                    UiText.ResourceText(
                        R.string.subscription_offert
                    )
                )
            } else {
                controller.offertStateEventProducer.emit(
                    UiText.empty
                )
            }
        }
        // A missing client subscription or missing style options makes this false, so the button
        // is hidden.
        if (subscription?.clientSubscription?.styleOptions?.isShowUnsubscribeButton == true) {
            controller.cancelSubscriptionsButtonStateEventProducer.emit(
                ButtonUiState.Visible(
                    UiText.ResourceText(R.string.subscription_cancel_subscription),
                    false,
                    true,
                    CancelSubscriptionAction(subscription, controller),
                )
            )
        } else {
            controller.cancelSubscriptionsButtonStateEventProducer.emit(
                ButtonUiState.Hidden
            )
        }
    }
}
