/*
 * Maps each change-billing state object to a ButtonUiState through the controller and passes it to
 * the downstream collector. ChangeBillingStateFlow places this collector between its upstream and
 * the caller's collector.
 */
package ru.telvolin.books.payment.subscription.ppc.controllers

import kotlinx.coroutines.flow.FlowCollector
import ru.telvolin.books.entity.pojo.subscriptions.GeneralSubscription

/**
 * FlowCollector по объекту состояния смены списания: мапит в ButtonUiState и отдаёт следующему коллектору (downstream).
 */
internal class ChangeBillingStateCollector(
    private val downstream: FlowCollector<ButtonUiState>,
    private val controller: SubscriptionsController,
) : FlowCollector<ChangeBillingStateObject> {

    override suspend fun emit(value: ChangeBillingStateObject) {
        val clientSub = value.clientSub
        val changeProcess = value.changeProcess
        val isLogin = value.isLogin
        // The controller builds the button state. The change-billing callback reads clientSub only
        // when clicked. With no active subscription it passes null for both the subscription and
        // the client subscription.
        val uiState = controller.toChangeBillingStateButtonsState(
            clientSub = clientSub,
            processState = changeProcess,
            isLogin = isLogin,
            onChangeBillingClick = { val s: GeneralSubscription? = value.clientSub; controller.onChangeBillingClick(s?.subscription, value.clientSub?.clientSubscription) },
            onAddCardClick = controller::onAddCardClick,
        )
        downstream.emit(uiState)
    }
}
