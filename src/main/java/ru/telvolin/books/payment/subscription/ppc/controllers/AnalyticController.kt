/*
 * Turns subscription-management screen state and user actions into calls on PaymentAnalyticsApi.
 * create() launches six independent coroutines in the shared SubscriptionsCoroutineScope. Each one
 * collects a single provider's flow and maps its values to analytics calls. Three of them, the
 * open, button-show and dialog reporters, are gated by lifeCycleFlow through
 * viewModelLifecycleflowOnLaunch. The roadmap reporter pairs lifecycle events with the latest
 * roadmap to attach and detach a listener. The only mutable state is the isShowed flag captured by
 * the first coroutine, and nothing is reported until create() runs.
 */
package ru.telvolin.books.payment.subscription.ppc.controllers

import androidx.compose.runtime.internal.StabilityInferred
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.transformLatest
import ru.telvolin.books.core.utils.ViewModelScreenLifeCycleEvent
import ru.telvolin.books.core.utils.viewModelLifecycleflowOnLaunch
import ru.telvolin.books.entity.pojo.subscriptions.ClientGeneralSubscriptions
import ru.telvolin.books.entity.pojo.subscriptions.isTrial
import ru.telvolin.books.payment.di.api.PaymentAnalyticsApi
import ru.telvolin.books.payment.di.controllers.Controller
import ru.telvolin.books.payment.subscription.SubscriptionsCoroutineScope
import ru.telvolin.books.payment.subscription.ppc.providers.AnalyticsCommandObserveProvider
import ru.telvolin.books.payment.subscription.ppc.providers.ClientSubscriptionsObserveProvider
import ru.telvolin.books.payment.subscription.ppc.providers.DialogInteractionAction
import ru.telvolin.books.payment.subscription.ppc.providers.DialogInteractionObserveProvider
import ru.telvolin.books.payment.subscription.ppc.providers.LifeCycleObserveProvider
import ru.telvolin.books.payment.subscription.ppc.providers.SubscribeAction
import ru.telvolin.books.payment.subscription.ppc.providers.SubscribeObserveProvider
import ru.telvolin.books.payment.subscription.ppc.providers.SubscriptionAnalyticEvent
import ru.telvolin.books.payment.subscription.ppc.providers.SubscriptionRoadMapObserveProvider
import ru.telvolin.books.payment.subscription.ppc.providers.SubscriptionsListObserveProvider
import ru.telvolin.books.payment.subscription.ppc.providers.SubscriptionsListState
import ru.telvolin.subscription.roadmap.SubscriptionManagementDialogType
import ru.telvolin.subscription.roadmap.SubscriptionRoadMapAnalyticEventListener

/**
 * Keeps no fields of its own besides the injected providers and scope; all behaviour lives in the
 * coroutines started by create().
 */
@StabilityInferred(parameters = 0)
internal class AnalyticController(
    private val scope: SubscriptionsCoroutineScope,
    private val lifeCycleObserveProvider: LifeCycleObserveProvider,
    private val paymentAnalyticsApi: PaymentAnalyticsApi,
    private val subscriptionsListObserveProvider: SubscriptionsListObserveProvider,
    private val clientSubscriptionsObserveProvider: ClientSubscriptionsObserveProvider,
    private val subscribeObserveProvider: SubscribeObserveProvider,
    private val dialogInteractionObserveProvider: DialogInteractionObserveProvider,
    private val subscriptionRoadMapObserveProvider: SubscriptionRoadMapObserveProvider,
    private val analyticsCommandObserveProvider: AnalyticsCommandObserveProvider
) : Controller {

    /**
     * Returns right after launching the collectors, so reporting continues only while the scope is
     * active; a second call would launch a second set and duplicate every event.
     */
    override fun create() {

        scope.launch {
            // reported once per screen launch
            var isShowed = false
            lifeCycleObserveProvider.lifeCycleFlow
                .viewModelLifecycleflowOnLaunch {
                    // Re-run each time the lifecycle block starts the inner flow. For example, two
                    // Success emissions within one launch give one report, and the next launch
                    // resets the flag and reports once more.
                    isShowed = false
                    subscriptionsListObserveProvider
                        .state
                        .filterIsInstance<SubscriptionsListState.Success>()
                        .map {
                            // An empty list yields null, which is not filtered out, so the open
                            // event is still sent with subName, statusName and isTrial all null.
                            it.data.currentClientSubscriptions.firstOrNull()
                        }
                }
                .collect {
                    // Only the first Success value after a reset is reported; later state changes
                    // in the same launch are ignored even if the subscription differs.
                    if (!isShowed) {
                        paymentAnalyticsApi.onSubscriptionManagementOpen(
                            subName = it?.subscription?.name,
                            statusName = it?.clientSubscription?.status?.text,
                            isTrial = it?.isTrial(),
                        )
                        isShowed = true
                    }
                }
        }
        scope.launch {
            lifeCycleObserveProvider.lifeCycleFlow
                .viewModelLifecycleflowOnLaunch {
                    // Unlike the open reporter, filterNotNull drops the empty-list case, so no
                    // button-show events are sent when the client has no subscriptions.
                    clientSubscriptionsObserveProvider
                        .state
                        .map { it.firstOrNull() }
                        .filterNotNull()
                }
                .collect {
                    // Always reports exactly one primary button, chosen by
                    // toChangeBillingButtonType, then up to two more. For example, with both the
                    // retry and resume flags true, one emission gives three show events. There is
                    // no once-only guard, so every state emission reports again.
                    paymentAnalyticsApi.onSubscriptionButtonOnSubscriptionManagementShow(
                        buttonType = it.toChangeBillingButtonType(),
                    )
                    if (it.clientSubscription.styleOptions.isShowRetryTarifficationButton) {
                        paymentAnalyticsApi.onSubscriptionButtonOnSubscriptionManagementShow(
                            buttonType = SubscriptionManagementButtonType.PovtoritOplatu,
                        )
                    }
                    if (it.clientSubscription.styleOptions.isShowResumeButtons) {
                        paymentAnalyticsApi.onSubscriptionButtonOnSubscriptionManagementShow(
                            buttonType = SubscriptionManagementButtonType.VosobnovitPodpisku,
                        )
                    }
                }
        }
        scope.launch {
            // Not gated by the lifecycle, so button clicks are reported for the whole life of the
            // scope.
            subscribeObserveProvider.actionsFlow.collect {
                when (it) {
                            is SubscribeAction.Subscribe -> {
                                // The trial flag here comes from the subscription carried by the
                                // action, not from a client subscription.
                                paymentAnalyticsApi.onSubscribeOrUnsubscribeClick(SubscriptionManagementButtonType.Podpisatsya, it.subscription.name, isTrial = it.subscription.isTrial())
                            }
                    is SubscribeAction.AddCard -> paymentAnalyticsApi.onSubscriptionButtonOnSubscriptionManagementClick(buttonType = SubscriptionManagementButtonType.PrivyazatCartu)
                    is SubscribeAction.ChangeBilling -> paymentAnalyticsApi.onSubscriptionButtonOnSubscriptionManagementClick(buttonType = SubscriptionManagementButtonType.SmenitSposobOplati)
                    is SubscribeAction.CancelSubscription -> {

                    }
                    is SubscribeAction.RepeatPay -> paymentAnalyticsApi.onSubscriptionButtonOnSubscriptionManagementClick(buttonType = SubscriptionManagementButtonType.PovtoritOplatu)

                    is SubscribeAction.Resume -> {
                        paymentAnalyticsApi.onSubscriptionButtonOnSubscriptionManagementClick(buttonType = SubscriptionManagementButtonType.VosobnovitPodpisku)
                    }
                }
            }
        }
        // Dialog actions are collected only through the lifecycle block, so they are reported only
        // while that block keeps the inner flow running.
        scope.launch {
            lifeCycleObserveProvider.lifeCycleFlow
                .viewModelLifecycleflowOnLaunch { dialogInteractionObserveProvider.actionFlow }
                .collect {
                    when (it) {
                        is DialogInteractionAction.CancelSubscription -> {
                            // Only the cancel dialog is reported, always with dialog type Cancel,
                            // and its trial flag is taken from the client subscription.
                            paymentAnalyticsApi.onShowDialog(
                                dialogType = SubscriptionManagementDialogType.Cancel,
                                subscriptionName = it.subscription.name,
                                isTrial = it.clientSubscription.isTrial(),
                            )
                        }
                        is DialogInteractionAction.ChangeBilling -> {
                            // not tracked
                        }
                    }
                }
        }
        scope.launch {
            subscriptionRoadMapObserveProvider
                .state.filterNotNull()
                .transformLatest { roadMap -> emitAll(lifeCycleObserveProvider.lifeCycleFlow.map { it to roadMap }) }
                .collect {
                    when (it.first) {
                        ViewModelScreenLifeCycleEvent.STARTED -> {
                            // A fresh listener wrapping paymentAnalyticsApi is created on each
                            // STARTED, so roadmap events are forwarded to analytics between
                            // STARTED and STOPPED.
                            it.second.addListener(SubscriptionRoadMapAnalyticEventListener(paymentAnalyticsApi))
                        }

                        ViewModelScreenLifeCycleEvent.STOPPED -> {
                            // Clearing on STOPPED stops roadmap analytics while the screen is not
                            // started; the next STARTED attaches a new listener.
                            it.second.clearListener()
                        }

                        else -> {}
                    }
                }
        }

        scope.launch {
            // Not lifecycle-gated. Each command maps to exactly one api call, with its fields
            // passed through unchanged.
            analyticsCommandObserveProvider.analyticFlow.collect { command ->
                when (command) {
                    is SubscriptionAnalyticEvent.OnSubscriptionClick -> {
                        paymentAnalyticsApi.onSubscribeClick(
                            subscriptionName = command.subscriptionName,
                            subscriptionPrice = command.subscriptionPrice,
                            subscriptionState = command.subscribeAction,
                        )
                    }

                    is SubscriptionAnalyticEvent.OnRepeatClick -> {
                        paymentAnalyticsApi.onRepeatPayClick(
                            subscriptionName = command.subscriptionName,
                            subscriptionPrice = command.subscriptionPrice,
                            subscriptionsId = command.subscriptionId,
                        )
                    }
                    is SubscriptionAnalyticEvent.OnCancelSubscribe -> {
                        paymentAnalyticsApi.onCancelSubscribe(
                            isSuccess = command.isSuccess,
                            subscriptionId = command.subscriptionId,
                            subscriptionName = command.subscriptionName,
                        )
                    }
                    is SubscriptionAnalyticEvent.OnChangeBillingOnAccountMtsClick -> {
                        // This command carries no data, so the call takes no arguments.
                        paymentAnalyticsApi.onChangeBillingOnAccountMtsClick()
                    }
                    is SubscriptionAnalyticEvent.OnChangeBillingOnCardClick -> {
                        paymentAnalyticsApi.onChangeBillingOnCardClick()
                    }
                    is SubscriptionAnalyticEvent.OnCancelChangeBillingClick -> {
                        paymentAnalyticsApi.onCancelChangeBillingClick()
                    }

                    is SubscriptionAnalyticEvent.OnChangeBillingClick -> {
                        paymentAnalyticsApi.onChangeBillingClick(
                            subscriptionId = command.clientSubscriptionId,
                        )
                    }
                    is SubscriptionAnalyticEvent.ClickOnButtonInCancelDialog -> {
                        // The dialog type is fixed to Cancel whatever the command holds; only the
                        // button text varies.
                        paymentAnalyticsApi.onClickButtonInCancelOnSubscribeDialog(
                            buttonText = command.buttonText,
                            dialogType = SubscriptionManagementDialogType.Cancel,
                        )
                    }

                    is SubscriptionAnalyticEvent.ChangeBilling -> {
                        // Reports the outcome of a billing change together with the billing type
                        // taken from the command.
                        paymentAnalyticsApi.onChangeBilling(
                            billingType = command.billing,
                            isSuccess = command.isSuccess,
                        )
                    }

                    is SubscriptionAnalyticEvent.OnMainCancelSubscriptionClick -> {
                        // Reported with the OtmenitPodpusku button type, and the trial flag comes
                        // from the command's client subscription.
                        paymentAnalyticsApi.onSubscribeOrUnsubscribeClick(
                            buttonType = SubscriptionManagementButtonType.OtmenitPodpusku,
                            subName = command.subscription.name,
                            isTrial = command.clientSubscription.isTrial()
                        )
                    }

                    // These two branches match singleton values by equality rather than with is,
                    // because these events carry no data.
                    SubscriptionAnalyticEvent.SubscriptionOnBoardingBannerClick -> {
                        paymentAnalyticsApi.onSubscriptionOnBoardingBannerClickOnSubscriptionManagement()
                    }
                    SubscriptionAnalyticEvent.SubscriptionOnBoardingBannerShowed -> {
                        paymentAnalyticsApi.onSubscriptionOnBoardingBannerShowedOnSubscriptionManagement()
                    }
                }
            }
        }
    }

    /**
     * Returns SmenitSposobOplati when isShowChangeBillingTypeButton is true and PrivyazatCartu
     * otherwise, so one of the two is always reported as shown.
     */
    private fun ClientGeneralSubscriptions.toChangeBillingButtonType() =
        if (clientSubscription.styleOptions.isShowChangeBillingTypeButton) SubscriptionManagementButtonType.SmenitSposobOplati
        else SubscriptionManagementButtonType.PrivyazatCartu
}
