/*
 * Runs the subscription cancel and change-billing dialogs. It collects dialog actions from a
 * single flow and turns each one into a visible dialog state, whose button callbacks launch
 * further coroutines in the shared subscriptions scope. Cancel-dialog callbacks hide the dialog
 * and report analytics, and the confirm button also forwards a cancel request to the subscribe
 * event stream. Change-billing buttons either go through the wallet screen first or apply the
 * change straight away. Both paths end in one request helper that shows loading, calls the API,
 * reports the outcome, marks completion and asks for a reload. Nothing is shown until create
 * starts the action collection.
 */
package ru.telvolin.books.payment.subscription.ppc.controllers

import kotlinx.coroutines.launch
import ru.telvolin.books.core.utils.processInfo
import ru.telvolin.books.core.utils.tryParseToUiDate
import ru.telvolin.books.entity.pojo.TextModel
import ru.telvolin.books.entity.pojo.subscriptions.ClientSubscription
import ru.telvolin.books.entity.pojo.subscriptions.ClientSubscriptionBillingTypesModel
import ru.telvolin.books.entity.pojo.subscriptions.StatusTypeEnum
import ru.telvolin.books.entity.pojo.subscriptions.Subscription
import ru.telvolin.books.payment.R
import ru.telvolin.books.payment.di.api.PaymentInputApi
import ru.telvolin.books.payment.di.api.PaymentOutputApi
import ru.telvolin.books.payment.di.controllers.Controller
import ru.telvolin.books.payment.subscription.Billing
import ru.telvolin.books.payment.subscription.SubscriptionsCoroutineScope
import ru.telvolin.books.payment.subscription.ppc.producers.CancelDialogStateEventProducer
import ru.telvolin.books.payment.subscription.ppc.producers.ChangeBillingDialogEventProducer
import ru.telvolin.books.payment.subscription.ppc.providers.AnalyticsCommandEventProvider
import ru.telvolin.books.payment.subscription.ppc.providers.ChangeBillingProcess
import ru.telvolin.books.payment.subscription.ppc.providers.ChangeBillingProcessEventProvider
import ru.telvolin.books.payment.subscription.ppc.providers.CommonInteraction
import ru.telvolin.books.payment.subscription.ppc.providers.CommonInteractionEventProvider
import ru.telvolin.books.payment.subscription.ppc.providers.DialogInteractionAction
import ru.telvolin.books.payment.subscription.ppc.providers.DialogInteractionObserveProvider
import ru.telvolin.books.payment.subscription.ppc.providers.SubscribeAction
import ru.telvolin.books.payment.subscription.ppc.providers.SubscribeEventProvider
import ru.telvolin.books.payment.subscription.ppc.providers.SubscriptionAnalyticEvent
import ru.telvolin.books.payment.subscription.ui.widget.CancelDialogUiState
import ru.telvolin.books.payment.subscription.ui.widget.ChangeBillingDialogUiState
import ru.telvolin.books.payment.subscription.utils.toButtonsUi
import ru.telvolin.books.response.Response
import ru.telvolin.books.ui.compose.utils.UiText

/**
 * Holds no state of its own. Every dialog and request is driven through the injected producers and
 * providers, and all work runs in the subscriptions scope it is given.
 */
internal class DialogController(
    private val scope: SubscriptionsCoroutineScope,
    private val paymentOutputApi: PaymentOutputApi,
    private val paymentInputApi: PaymentInputApi,
    private val dialogInteractionObserveProvider: DialogInteractionObserveProvider,
    private val subscribeEventProvider: SubscribeEventProvider,
    private val cancelDialogStateEventProducer: CancelDialogStateEventProducer,
    private val changeBillingDialogEventProducer: ChangeBillingDialogEventProducer,
    private val changeBillingProcessEventProvider: ChangeBillingProcessEventProvider,
    private val commonInteractionEventProvider: CommonInteractionEventProvider,
    private val analyticsCommandEventProvider: AnalyticsCommandEventProvider,
) : Controller {

    /**
     * Each call launches another collector on actionFlow, so every action is handled once per call
     * made. The collector lives as long as the scope.
     */
    override fun create() {
        scope.launch {
            dialogInteractionObserveProvider.actionFlow
                .collect { action ->
                    when (action) {
                        is DialogInteractionAction.CancelSubscription ->
                            showCancelDialog(
                                action.clientSubscription,
                                action.subscription
                            )

                        is DialogInteractionAction.ChangeBilling ->
                            showChangeBillingDialog(
                                action.subscription,
                                action.clientSubscription,
                                action.billingDialogData
                            )
                    }
                }
        }
    }

    private suspend fun showCancelDialog(
        clientSubscription: ClientSubscription,
        subscription: Subscription
    ) {
        // An inactive subscription gets a description without a date. Any other status gets the
        // description resource with the formatted end date as its argument, and that argument can
        // be an empty string when no date is available.
        val text = if (clientSubscription.status.id == StatusTypeEnum.INACTIVE) {
            UiText.ResourceText(R.string.subscription_base_cancel_description_inactive)
        } else {
            UiText.ResourceText(R.string.subscription_base_cancel_description, getCanceledTime(clientSubscription))
        }

        // The callbacks capture this subscription and client subscription. When the dialog calls
        // them later, they receive the TextModel of the pressed button and forward it to
        // analytics.
        cancelDialogStateEventProducer.emit(
            CancelDialogUiState.Visible(
                description = text,
                onDismissRequest = { onCancelDialogDismiss(it, subscription, clientSubscription) },
                onCancelSubscriptionClick = { onApplyCancelDialog(it, subscription, clientSubscription) }
            )
        )
    }

    private suspend fun showChangeBillingDialog(
        subscription: Subscription,
        clientSubscription: ClientSubscription,
        billingDialogData: ClientSubscriptionBillingTypesModel
    ) {
        // Builds one button per entry in billingDialogData.items, in the same order. Each button's
        // callbacks capture that entry's id as the billing type to switch to.
        changeBillingDialogEventProducer.emit(
            ChangeBillingDialogUiState.Visible(
                buttonsList = billingDialogData.items.map { types ->
                    types.toButtonsUi(
                        onWalletNeeded = {
                            scope.launch {
                                // Wallet path: the click is reported and the dialog is hidden
                                // before control passes to the wallet screen. The billing change
                                // only happens once goToWallet calls back.
                                analyticsCommandEventProvider.emit(SubscriptionAnalyticEvent.OnChangeBillingOnCardClick)
                                changeBillingDialogEventProducer.emit(ChangeBillingDialogUiState.Hidden)
                                paymentOutputApi.goToWallet { isBillingChanged ->
                                    scope.launch {
                                        changeBillingDialogEventProducer.emit(ChangeBillingDialogUiState.Hidden)
                                        // Uses the captured subscription id and billing type id
                                        // from when the button was built, not any value from the
                                        // wallet.
                                        changeBillingFromWallet(
                                            isBillingChanged = isBillingChanged,
                                            clientSubscriptionsId = clientSubscription.id,
                                            billingTypeId = types.id
                                        )
                                    }
                                }
                            }
                        },
                        onAccountNeeded = {
                            scope.launch {
                                // Account path: after the click is reported and the dialog is
                                // hidden, the change request is made directly without leaving the
                                // screen.
                                analyticsCommandEventProvider.emit(SubscriptionAnalyticEvent.OnChangeBillingOnAccountMtsClick)
                                changeBillingDialogEventProducer.emit(ChangeBillingDialogUiState.Hidden)
                                changeBillingFromAccountMts(
                                    clientSubscriptionsId = clientSubscription.id,
                                    billingId = types.id
                                )
                            }
                        }
                    )
                },
                subscriptionName = subscription.name,
                onDissmisRequest = {
                    onCancelOnBillingDialogClick()
                }
            )
        )
    }

    /**
     * Adds outcome analytics to the shared request. Success reports ChangeBilling with true and
     * failure with false, both tagged with the account billing kind. The callbacks are plain
     * lambdas, so each launches its own coroutine to emit.
     */
    private suspend fun changeBillingFromAccountMts(clientSubscriptionsId: Int, billingId: Int) {
        changeBillingById(
            clientSubscriptionsId = clientSubscriptionsId,
            billingId = billingId,
            onSuccess = {
                scope.launch {
                    analyticsCommandEventProvider.emit(
                        SubscriptionAnalyticEvent.ChangeBilling(
                            true,
                            Billing.AccountMts
                        )
                    )
                }
            },
            onError = {
                scope.launch {
                    analyticsCommandEventProvider.emit(
                        SubscriptionAnalyticEvent.ChangeBilling(
                            false,
                            Billing.AccountMts
                        )
                    )
                }
            }
        )
    }

    /**
     * Runs only when the wallet reports a change. When isBillingChanged is false, there is no
     * request, no loading state, no analytics and no reload.
     */
    private fun changeBillingFromWallet(
        isBillingChanged: Boolean,
        clientSubscriptionsId: Int,
        billingTypeId: Int
    ) {
        if (isBillingChanged) {
            scope.launch {
                changeBillingById(
                    clientSubscriptionsId = clientSubscriptionsId,
                    billingId = billingTypeId,
                    onSuccess = {
                        scope.launch {
                            // Same outcome reporting as the account path, tagged with the card
                            // billing kind instead.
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
     * Dismissing the change-billing dialog records the cancel click first, then hides the dialog.
     */
    private fun onCancelOnBillingDialogClick() {
        scope.launch {
            analyticsCommandEventProvider.emit(SubscriptionAnalyticEvent.OnCancelChangeBillingClick)
            changeBillingDialogEventProducer.emit(ChangeBillingDialogUiState.Hidden)
        }
    }

    /**
     * Order matters for the UI. Loading is emitted before the network call, the outcome callback
     * runs, then Complete and Reload follow on both Success and Error, so the screen leaves
     * loading and refreshes either way.
     */
    private suspend fun changeBillingById(
        clientSubscriptionsId: Int,
        billingId: Int,
        onSuccess: () -> Unit,
        onError: () -> Unit,
    ) {
        changeBillingProcessEventProvider.emit(ChangeBillingProcess.Loading)
        // Suspends until the billing type put returns. The subscription id and billing id are
        // passed in that order.
        val response = paymentInputApi.clientSubscriptionBillingTypePut(clientSubscriptionsId, billingId)
        // The response goes to processInfo, with sendNotification as its handler, before its type
        // is checked.
        response.processInfo(paymentInputApi::sendNotification)
        // Only Success and Error are branched on. Each one runs just its matching callback.
        when (response) {
            is Response.Success -> onSuccess()
            is Response.Error -> onError()
        }
        changeBillingProcessEventProvider.emit(ChangeBillingProcess.Complete)
        commonInteractionEventProvider.emit(CommonInteraction.Reload)
    }

    /**
     * Dismissing hides the dialog first, then reports which button closed it through the TextModel
     * it received.
     */
    private fun onCancelDialogDismiss(
        textModel: TextModel,
        subscription: Subscription,
        clientSubscription: ClientSubscription
    ) {
        scope.launch {
            cancelDialogStateEventProducer.emit(CancelDialogUiState.Hidden)
            analyticsCommandEventProvider.emit(
                SubscriptionAnalyticEvent.ClickOnButtonInCancelDialog(
                    subscription = subscription,
                    clientSubscription = clientSubscription,
                    buttonText = textModel,
                )
            )
        }
    }

    /**
     * Confirming emits the cancel request before hiding the dialog. It then sends the same
     * analytics event as dismissal, so the two are told apart only by buttonText.
     */
    private fun onApplyCancelDialog(
        textModel: TextModel,
        subscription: Subscription,
        clientSubscription: ClientSubscription
    ) {
        scope.launch {
            subscribeEventProvider.emit(
                SubscribeAction.CancelSubscription(
                    subscription,
                    clientSubscription
                )
            )
            cancelDialogStateEventProducer.emit(CancelDialogUiState.Hidden)
            analyticsCommandEventProvider.emit(
                SubscriptionAnalyticEvent.ClickOnButtonInCancelDialog(
                    subscription = subscription,
                    clientSubscription = clientSubscription,
                    buttonText = textModel,
                )
            )
        }
    }

    /**
     * Gives the date argument for the cancel description. An empty activeBeforeDateTime yields an
     * empty string without calling the parser. Otherwise the result is whatever tryParseToUiDate
     * returns, with a null turned into an empty string.
     */
    private fun getCanceledTime(clientSubscription: ClientSubscription): String {
        return clientSubscription.activeBeforeDateTime
            .takeIf { it.isNotEmpty() }
            ?.tryParseToUiDate()
            .orEmpty()
    }
}
