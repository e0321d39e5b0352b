/*
 * Routes user subscription actions from a flow to payment API calls, screen navigation and
 * progress and analytics events. `create` starts one collector on the subscriptions scope, and
 * each action is handled in turn, so a slow suspend handler delays the next action. Handlers read
 * the current login, roadmap and client-subscription state values at the moment they run. API
 * errors are shown as notifications. Login and wallet screens report back through plain callbacks,
 * which start new coroutines on the same scope because they cannot suspend.
 */
package ru.telvolin.books.payment.subscription.ppc.controllers

import kotlinx.coroutines.launch
import ru.telvolin.books.core.utils.processInfo
import ru.telvolin.books.core.utils.toErrorType
import ru.telvolin.books.core.utils.toNotification
import ru.telvolin.books.entity.pojo.subscriptions.BillingTypes
import ru.telvolin.books.entity.pojo.subscriptions.ClientSubscription
import ru.telvolin.books.entity.pojo.subscriptions.Subscription
import ru.telvolin.books.payment.di.api.PaymentInputApi
import ru.telvolin.books.payment.di.api.PaymentOutputApi
import ru.telvolin.books.payment.di.controllers.Controller
import ru.telvolin.books.payment.subscription.Billing
import ru.telvolin.books.payment.subscription.SubscriptionState
import ru.telvolin.books.payment.subscription.SubscriptionsCoroutineScope
import ru.telvolin.books.payment.subscription.ppc.providers.AnalyticsCommandEventProvider
import ru.telvolin.books.payment.subscription.ppc.providers.ChangeBillingProcess
import ru.telvolin.books.payment.subscription.ppc.providers.ChangeBillingProcessEventProvider
import ru.telvolin.books.payment.subscription.ppc.providers.ClientSubscriptionsObserveProvider
import ru.telvolin.books.payment.subscription.ppc.providers.CommonInteraction
import ru.telvolin.books.payment.subscription.ppc.providers.CommonInteractionEventProvider
import ru.telvolin.books.payment.subscription.ppc.providers.DialogInteractionAction
import ru.telvolin.books.payment.subscription.ppc.providers.DialogInteractionEventProvider
import ru.telvolin.books.payment.subscription.ppc.providers.LoginObserveProvider
import ru.telvolin.books.payment.subscription.ppc.providers.RepeatProcess
import ru.telvolin.books.payment.subscription.ppc.providers.RepeatProcessEventProvider
import ru.telvolin.books.payment.subscription.ppc.providers.SubscribeAction
import ru.telvolin.books.payment.subscription.ppc.providers.SubscribeObserveProvider
import ru.telvolin.books.payment.subscription.ppc.providers.SubscriptionAnalyticEvent
import ru.telvolin.books.payment.subscription.ppc.providers.SubscriptionRoadMapObserveProvider
import ru.telvolin.books.response.Response

/**
 * Holds no mutable state of its own; every decision reads provider state values or API responses
 * at the time an action is handled.
 */
@Suppress("LongParameterList")
internal class SubscriptionManagementController(
    private val scope: SubscriptionsCoroutineScope,
    private val paymentInputApi: PaymentInputApi,
    private val subscribeObserveProvider: SubscribeObserveProvider,
    private val repeatProcessEventProvider: RepeatProcessEventProvider,
    private val changeBillingProcessEventProvider: ChangeBillingProcessEventProvider,
    private val dialogInteractionEventProvider: DialogInteractionEventProvider,
    private val commonInteractionEventProvider: CommonInteractionEventProvider,
    private val loginObserveProvider: LoginObserveProvider,
    private val subscriptionRoadMapObserveProvider: SubscriptionRoadMapObserveProvider,
    private val clientSubscriptionsObserveProvider: ClientSubscriptionsObserveProvider,
    private val paymentOutputApi: PaymentOutputApi,
    private val analyticsCommandEventProvider: AnalyticsCommandEventProvider
) : Controller {

    /**
     * Each call launches a further collector on the scope, so calling it more than once lets every
     * action reach more than one collector.
     */
    override fun create() {
        scope.launch {
            // `collect` runs handlers one after another: a `CancelSubscription` waiting on the
            // network holds back any `Subscribe` emitted after it. `Resume` and `Subscribe` share
            // one path, and `RepeatPay` goes to its own handler.
            subscribeObserveProvider.actionsFlow.collect { action ->
                when (action) {
                    is SubscribeAction.CancelSubscription -> cancelSubscription(action.clientSubscription, action.subscription)
                    is SubscribeAction.ChangeBilling -> changeBilling(action.subscription, action.clientSubscription)
                    is SubscribeAction.RepeatPay -> onRepeatPayClick(action.subscription)
                    is SubscribeAction.Resume -> subscribe(action.subscription, action)
                    is SubscribeAction.Subscribe -> subscribe(action.subscription, action)
                    is SubscribeAction.AddCard -> addCard(action.onResult)
                }
            }
        }
    }

    @Suppress("NAME_SHADOWING")
    private suspend fun subscribe(
        subscription: Subscription,
        action: SubscribeAction
    ) {
        // Converts the action into the `SubscriptionState` sent with the click analytics; a null
        // result means no click event is sent, but the subscribe flow below still runs.
        val action = when (action) {
            is SubscribeAction.RepeatPay -> SubscriptionState.Repeat
            is SubscribeAction.Resume -> SubscriptionState.Resume
            is SubscribeAction.Subscribe -> SubscriptionState.Subscribe
            else -> null
        }
        if (action != null) {
            // A subscription without a price is reported with value 0F.
            analyticsCommandEventProvider.emit(
                SubscriptionAnalyticEvent.OnSubscriptionClick(
                    subscription.name,
                    subscription.price?.value ?: 0F,
                    action
                )
            )
        }
        // When the roadmap state is null, nothing happens after the analytics event: there is no
        // subscribe call and no login redirect.
        subscriptionRoadMapObserveProvider.state.value?.let { map ->
            val isLogin = loginObserveProvider.state.value
            // A logged-in user subscribes immediately; otherwise the same subscription is retried
            // only after a successful login.
            if (isLogin) {
                map.subscribe(subscription)
            } else {
                // The login callback is not a suspend function, so the follow-up work is launched
                // on the scope.
                paymentOutputApi.goToLogin { authResult ->
                    scope.launch {
                        // Asks for a reload after a successful login; a failed or cancelled login
                        // leaves everything unchanged.
                        if (authResult) commonInteractionEventProvider.emit(CommonInteraction.Reload)
                        if (authResult) {
                            val subscriptions = clientSubscriptionsObserveProvider.state.value
                            // Subscribes only when the client subscription list is empty. This
                            // list is read right after the Reload emission, without waiting for
                            // any reload to finish.
                            if (subscriptions.isEmpty()) {
                                map.subscribe(subscription)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Sends the cancel request and shows any error as a notification. The analytics event is sent
     * in every case, with its flag set to true only for `Response.Success`.
     */
    private suspend fun cancelSubscription(clientSubscription: ClientSubscription, subscription: Subscription) {
        val data = paymentInputApi.cancelSubscription(clientSubscription.id)
        val error = data.error()
        if (error != null) {
            paymentInputApi.sendNotification(error.toErrorType().toNotification())
        }
        analyticsCommandEventProvider.emit(
            SubscriptionAnalyticEvent.OnCancelSubscribe(
                data is Response.Success,
                subscription.id,
                subscription.name
            )
        )
    }

    /**
     * Sends the analytics event first. The repeat payment is then wrapped in `Loading` and
     * `Complete`, and `Complete` is emitted whether the call succeeded or not.
     */
    private suspend fun onRepeatPayClick(subscription: Subscription) {
        analyticsCommandEventProvider.emit(
            SubscriptionAnalyticEvent.OnRepeatClick(
                subscription.name,
                subscription.price?.value ?: 0F,
                subscription.id
            )
        )
        repeatProcessEventProvider.emit(RepeatProcess.Loading)
        paymentInputApi.repeatClientSubscriptionPay(subscription.id)
            .processInfo(paymentInputApi::sendNotification)
        repeatProcessEventProvider.emit(RepeatProcess.Complete)
    }

    /**
     * Loads the billing types available for this client subscription, then either switches
     * directly or opens a selection dialog.
     */
    private suspend fun changeBilling(subscription: Subscription, clientSubscription: ClientSubscription) {
        changeBillingProcessEventProvider.emit(ChangeBillingProcess.Loading)
        analyticsCommandEventProvider.emit(SubscriptionAnalyticEvent.OnChangeBillingClick(clientSubscription.id))
        paymentInputApi.clientSubscriptionBillingTypesGet(clientSubscription.id).run {
            changeBillingProcessEventProvider.emit(ChangeBillingProcess.Loading)
            if (hasError()) {
                this.processInfo(paymentInputApi::sendNotification)
            } else {
                val data = this.dataNotNull().data
                // The direct path needs both exactly one item and a count of exactly one. For
                // example, one item with a count of 3 still opens the dialog.
                if ((data.items.size == 1) && (data.count == 1)) {
                    onOnlyOneBilling(data.items.first(), clientSubscription.id)
                } else {
                    dialogInteractionEventProvider
                        .emit(
                            DialogInteractionAction.ChangeBilling(
                                subscription,
                                clientSubscription,
                                data
                            )
                        )
                }
            }
            // Emitted after either branch, including the error branch, so the progress indicator
            // always ends.
            changeBillingProcessEventProvider.emit(ChangeBillingProcess.Complete)
        }
    }

    /**
     * Handles the only billing type directly. When it does not need wallet registration, nothing
     * further happens here, and no dialog is shown.
     */
    private fun onOnlyOneBilling(billingTypes: BillingTypes, clientSubscriptionsId: Int) {
        if (billingTypes.isWalletRegistrationRequired) {
            paymentOutputApi.goToWallet { isBillingChanged ->
                changeBillingFromWallet(isBillingChanged, clientSubscriptionsId, billingTypes.id)
            }
        }
    }

    /**
     * Does nothing unless the wallet screen reports that billing was changed.
     */
    private fun changeBillingFromWallet(isBillingChanged: Boolean, clientSubscriptionsId: Int, billingTypeId: Int) {
        if (isBillingChanged) {
            // Launched because this runs inside a non-suspending wallet callback.
            scope.launch {
                changeBillingById(
                    clientSubscriptionsId = clientSubscriptionsId,
                    billingId = billingTypeId,
                    onSuccess = {
                        scope.launch {
                            // The success and error callbacks cannot suspend, so each analytics
                            // emission gets its own coroutine. Both report `Billing.Card`.
                            analyticsCommandEventProvider.emit(
                                SubscriptionAnalyticEvent.ChangeBilling(true, Billing.Card)
                            )
                        }
                    },
                    onError = {
                        scope.launch {
                            analyticsCommandEventProvider.emit(
                                SubscriptionAnalyticEvent.ChangeBilling(false, Billing.Card)
                            )
                        }
                    }
                )
            }
        }
    }

    /**
     * Runs the billing switch request between `Loading` and `Complete`, and shows any API message
     * as a notification. A Reload is always requested at the end, whatever the outcome.
     */
    private suspend fun changeBillingById(
        clientSubscriptionsId: Int,
        billingId: Int,
        onSuccess: () -> Unit,
        onError: () -> Unit
    ) {
        changeBillingProcessEventProvider.emit(ChangeBillingProcess.Loading)
        paymentInputApi.clientSubscriptionBillingTypePut(clientSubscriptionsId, billingId)
            .apply {
                processInfo(paymentInputApi::sendNotification)
                // A response that is neither `Success` nor `Error` calls neither callback.
                if (this is Response.Success) {
                    onSuccess()
                } else if (this is Response.Error) {
                    onError()
                }
            }
        changeBillingProcessEventProvider.emit(ChangeBillingProcess.Complete)
        commonInteractionEventProvider.emit(CommonInteraction.Reload)
    }

    /**
     * Passes the caller's callback straight to the wallet screen, so the result goes back to
     * whoever issued `AddCard`.
     */
    private fun addCard(onResult: (Boolean) -> Unit) {
        paymentOutputApi.goToWallet(onResult)
    }
}
