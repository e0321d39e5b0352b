/*
 * Runs a subscription purchase as a sequence of steps: an optional foreign-user dialog, billing
 * type selection, a confirmation dialog for ACCOUNT billing, a check call, an optional
 * change-subscription or wallet step, and finally the update call. Progress and dialogs are
 * exposed to the UI as four state flows. UI callbacks from RoadMapCallback feed choices back, and
 * each one launches its work in the injected scope. Outcomes are emitted to a result flow,
 * analytics go to registered listeners, and user messages are sent through inputApi. A run starts
 * with subscribe, and each later step depends on the user answering the dialog the previous step
 * opened.
 */
package ru.telvolin.subscription.roadmap

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import ru.telvolin.books.core.manager.controllers.Notification
import ru.telvolin.books.core.manager.controllers.toNotification
import ru.telvolin.books.core.utils.toErrorType
import ru.telvolin.books.core.utils.toNotification
import ru.telvolin.books.core.utils.event.FlowType
import ru.telvolin.books.core.utils.event.flow
import ru.telvolin.books.entity.pojo.TextModel
import ru.telvolin.books.entity.pojo.subscriptions.BillingTypeEnum
import ru.telvolin.books.entity.pojo.subscriptions.Subscription
import ru.telvolin.books.response.Response
import ru.telvolin.books.ui.compose.common.dialog.ForeignDialogState
import ru.telvolin.books.ui.compose.utils.UiText
import ru.telvolin.subscription.roadmap.ui.ConfirmDialogData
import ru.telvolin.subscription.roadmap.ui.ConfirmDialogState

/**
 * Workflow процесса подписки.
 * Включает отображение информационных сообщений внешними исполнителями [SubscriptionRoadMapOutputApi] и
 * обращения к различным сторонним методам через [SubscriptionRoadMapInputApi]
 */
class SubscriptionRoadMap internal constructor(
    internal val coroutineScope: CoroutineScope,
    private val inputApi: SubscriptionRoadMapInputApi,
    private val outputApi: SubscriptionRoadMapOutputApi
) : RoadMapCallback {

    /**
     * Main progress state: starts at Init, becomes Loading before each remote call and Success
     * after a clean update, and returns to Init on errors, wallet refusal or dismiss.
     */
    private val eventFlow = MutableStateFlow<RoadMapEvent>(RoadMapEvent.Init)
    /**
     * Null means no side dialog; a value describes the billing selection, change-subscription or
     * error dialog to show.
     */
    private val sideEventFlow = MutableStateFlow<SideRoadMapEvent?>(null)
    private val confirmDialogFlow = MutableStateFlow<ConfirmDialogState>(ConfirmDialogState.Hidden)
    private val foreignDialogFlow = MutableStateFlow<ForeignDialogState>(ForeignDialogState.Hidden)
    /**
     * Receives one Success or Error for every updateSubscriptions call that returns, including API
     * errors.
     */
    private val subscriptionResultFlow = flow<SubscriptionRoadMapResult>(FlowType.LISTENER)
    /**
     * A set, so a listener that is added again (by equals) is still notified once per event.
     */
    private val analyticListeners: MutableSet<SubscriptionRoadMapListener> = mutableSetOf()

    fun observeSubscriptionResult(): Flow<SubscriptionRoadMapResult> = subscriptionResultFlow.observe()

    fun addListener(listener: SubscriptionRoadMapListener) {
        analyticListeners.add(listener)
    }

    fun clearListener() {
        analyticListeners.clear()
    }

    /**
     * Listeners are called in turn on the caller's thread, before the emission that usually
     * follows.
     */
    internal fun sendAnalyticEvent(event: SubscriptionRoadMapEvent) {
        analyticListeners.forEach { it.onEvent(event) }
    }

    /**
     * The process is kept as a plain lambda so that checkForeign can run it at once or hand it to
     * the foreign dialog's apply button. It launches a coroutine because the lambda itself cannot
     * suspend.
     */
    suspend fun subscribe(subscription: Subscription) {

        val foreignProcess = {
            coroutineScope.launch {
                // Hides the foreign dialog when the process was started from its apply button;
                // otherwise it has no effect.
                closeForeignDialog()
                // ACCOUNT billing survives only when inputApi.isMtsUser() is true. For example,
                // [ACCOUNT, X] for a non-MTS user leaves [X], which goes straight to
                // selectBillingType. An empty result matches no branch and changes no state.
                val filteredBillingTypes = subscription.billingTypes.filter {
                    when (it.id) {
                        BillingTypeEnum.ACCOUNT -> inputApi.isMtsUser()
                        else -> true
                    }
                }
                when {
                    // With several options the user picks one in the side dialog, and the choice
                    // comes back through onSelectBillingTypeClick.
                    filteredBillingTypes.size > 1 -> {
                        sendAnalyticEvent(SubscriptionRoadMapEvent.ShowSelectBillingDialog(subscription))
                        sideEventFlow.emit(
                            SideRoadMapEvent.SelectBillingType(
                                subscription,
                                filteredBillingTypes.map { it.id to it.text }
                            )
                        )
                    }

                    filteredBillingTypes.size == 1 -> selectBillingType(
                        subscription,
                        filteredBillingTypes.first().id
                    )

                    else -> {}
                }
            }
        }

        // isForeign is read once per subscribe call.
        checkForeign(inputApi.isForeign()) {
            foreignProcess()
        }
    }

    /**
     * Sets Loading, then asks the backend whether the subscription can proceed. Any attached info
     * is sent as a notification first. The first matching branch wins: a non-empty infoMessage
     * opens the change dialog and carries the wallet flag so onChangeSubscription can resume;
     * otherwise a wallet requirement goes through goToWallet; otherwise the update runs directly.
     */
    private suspend fun checkSubscription(subscription: Subscription, billingType: BillingTypeEnum) {
        eventFlow.emit(RoadMapEvent.Loading)
        when (val model = inputApi.checkSubscription(subscription.id, billingType)) {
            is Response.Success -> {
                model.data.info?.let { inputApi.sendNotification(it.toNotification()) }
                val data = model.data.data
                when {
                    data.infoMessage.isNotEmpty() -> {
                        sendAnalyticEvent(SubscriptionRoadMapEvent.ShowChangeSubscriptionDialog(subscription))
                        sideEventFlow.emit(
                            SideRoadMapEvent.ChangeSubscription(
                                subscription,
                                billingType,
                                data.infoMessage,
                                data.isWalletRegistrationRequired
                            )
                        )
                    }

                    // The wallet callback is not suspend, so it launches a coroutine. A false
                    // result returns the flow to Init without updating.
                    data.isWalletRegistrationRequired -> outputApi.goToWallet { result ->
                        coroutineScope.launch {
                            if (result) {
                                updateSubscriptions(subscription, billingType)
                            } else {
                                eventFlow.emit(RoadMapEvent.Init)
                            }
                        }
                    }

                    else -> updateSubscriptions(subscription, billingType)
                }
            }

            is Response.Error -> {
                // Only eventFlow is reset here; any side event or confirm dialog state is left as
                // it was.
                eventFlow.value = RoadMapEvent.Init
                inputApi.sendNotification(model.error.toErrorType().toNotification())
            }
        }
    }

    /**
     * Used only for ACCOUNT billing; confirm picks up the stored subscription and billing type.
     */
    private suspend fun openConfirmDialog(subscription: Subscription, billingType: BillingTypeEnum) {
        confirmDialogFlow.emit(
            ConfirmDialogState.Visible(
                data = ConfirmDialogData(
                    subscription,
                    billingType
                )
            )
        )
    }

    /**
     * The success notification is sent even when informationMessage is non-empty. That case is
     * reported as an Error result plus a SubscribeError side event, and eventFlow stays Loading
     * until an error dialog callback calls dismiss.
     */
    private suspend fun updateSubscriptions(subscription: Subscription, billingType: BillingTypeEnum) {
        eventFlow.emit(RoadMapEvent.Loading)
        when (val model = inputApi.updateSubscription(subscription.id, billingType)) {
            is Response.Success -> {
                sendNotification(subscription)
                when {
                    model.data.data.informationMessage.isNotEmpty() -> {
                        subscriptionResultFlow.emit(SubscriptionRoadMapResult.Error(subscription, billingType))
                        sideEventFlow.emit(SideRoadMapEvent.SubscribeError(model.data.data.informationMessage))
                    }

                    else -> {
                        subscriptionResultFlow.emit(SubscriptionRoadMapResult.Success(subscription, billingType))
                        eventFlow.emit(RoadMapEvent.Success)
                    }
                }
            }

            is Response.Error -> {
                eventFlow.value = RoadMapEvent.Init
                subscriptionResultFlow.emit(SubscriptionRoadMapResult.Error(subscription, billingType))
                inputApi.sendNotification(model.error.toErrorType().toNotification())
            }
        }
    }

    /**
     * A trial value other than null or 0 picks the trial texts. For example, trialDays 7 gives a
     * title with the name and a description with 7. A null or 0 value picks the texts without a
     * trial.
     */
    private suspend fun sendNotification(subscription: Subscription) {
        with(subscription) {
            trialDays?.value?.takeIf { it != 0 }
                ?.let {
                    inputApi.sendNotification(
                        Notification.Success(
                            title = UiText.ResourceText(R.string.roadmap_success_subscribe_with_trial, name),
                            description = UiText.ResourceText(R.string.roadmap_success_subscribe_trial, it)
                        )
                    )
                }
                ?: inputApi.sendNotification(
                    Notification.Success(
                        title = UiText.ResourceText(R.string.roadmap_success_subscribe_title_without_trial, name),
                        description = UiText.ResourceText(R.string.roadmap_success_subscribe_message_without_trial)
                    )
                )
        }
    }

    fun observeEvents() = eventFlow.asStateFlow()

    override fun observeSideEvents() = sideEventFlow.asStateFlow()

    override fun observeConfirmDialogState(): StateFlow<ConfirmDialogState> = confirmDialogFlow.asStateFlow()

    override fun observeForeignDialogState(): StateFlow<ForeignDialogState> = foreignDialogFlow.asStateFlow()

    // RoadMapCallback implementation
    override fun confirm(confirmDialogData: ConfirmDialogData) {
        // The dialog is hidden only after checkSubscription returns, so it stays visible during
        // the check call and any immediate update.
        coroutineScope.launch {
            checkSubscription(
                confirmDialogData.subscription,
                confirmDialogData.billingTypeEnum
            )
            confirmDialogFlow.emit(ConfirmDialogState.Hidden)
        }
    }

    override fun onDissmissClick() {
        // Hides only the confirm dialog; eventFlow and sideEventFlow keep their values.
        coroutineScope.launch { confirmDialogFlow.emit(ConfirmDialogState.Hidden) }
    }

    override fun onSelectBillingTypeClick(
        subscription: Subscription,
        billingTypeEnum: BillingTypeEnum,
        buttonText: TextModel
    ) {
        coroutineScope.launch {
            sendAnalyticEvent(SubscriptionRoadMapEvent.TapInModalChooseBilling(buttonText))
            // Clears the selection dialog before continuing, so it cannot be answered twice.
            sideEventFlow.emit(null)
            selectBillingType(subscription, billingTypeEnum)
        }
    }

    private suspend fun selectBillingType(subscription: Subscription, billingTypeEnum: BillingTypeEnum) {
        when {
            // ACCOUNT billing needs explicit confirmation first; every other type goes straight to
            // the check.
            billingTypeEnum == BillingTypeEnum.ACCOUNT -> openConfirmDialog(subscription, billingTypeEnum)
            else -> checkSubscription(subscription, billingTypeEnum)
        }
    }

    override fun onChangeSubscription(subscription: Subscription, billingType: BillingTypeEnum, isWalletRequired: Boolean) {
        // Repeats the wallet and update branches of checkSubscription for a user who accepted the
        // change dialog. It does not clear sideEventFlow.
        coroutineScope.launch {
            when {
                isWalletRequired -> outputApi.goToWallet { result ->
                    coroutineScope.launch {
                        if (result) {
                            updateSubscriptions(subscription, billingType)
                        } else {
                            eventFlow.emit(RoadMapEvent.Init)
                        }
                    }
                }

                else -> updateSubscriptions(subscription, billingType)
            }
        }
    }

    /**
     * Sets both flows directly through value. It is the common exit for every dialog cancel or
     * close handler below.
     */
    private fun dismiss() {
        eventFlow.value = RoadMapEvent.Init
        sideEventFlow.value = null
    }

    override fun onSelectBillingDialogDissmisClick(textModel: TextModel) {
        coroutineScope.launch {
            sendAnalyticEvent(SubscriptionRoadMapEvent.TapInModalChooseBilling(textModel))
            dismiss()
        }
    }

    override fun onChangeSubscriptionDissmisClick(textModel: TextModel) {
        coroutineScope.launch {
            sendAnalyticEvent(SubscriptionRoadMapEvent.TapInModalCancelNow(textModel))
            dismiss()
        }
    }

    /**
     * Reports the same TapInModalCancelNow event as the cancel button and only dismisses; the
     * update itself starts from onChangeSubscription.
     */
    override fun onChangeSubscriptionPositiveClick(textModel: TextModel) {
        coroutineScope.launch {
            sendAnalyticEvent(SubscriptionRoadMapEvent.TapInModalCancelNow(textModel))
            dismiss()
        }
    }

    /**
     * Both error dialog buttons end the same way, resetting progress and clearing the side event.
     */
    override fun onErrorDialogDissmisClick() {
        dismiss()
    }

    override fun onErrorDialogPositiveClick() {
        dismiss()
    }

    /**
     * For foreign users, the process waits for the dialog's apply button, and cancel just hides
     * the dialog. Otherwise the process runs at once and the close call follows. Because the
     * process only launches a coroutine, that close usually runs before the launched body, which
     * closes the dialog again harmlessly.
     */
    private suspend fun checkForeign(isForeign: Boolean, onApplyClick: () -> Unit) = when {
        isForeign -> foreignDialogFlow.emit(
            ForeignDialogState.Visible(
                onApplyClick = onApplyClick,
                onCancelClick = ::closeForeignDialog
            )
        )

        else -> {
            onApplyClick()
            closeForeignDialog()
        }
    }

    private fun closeForeignDialog() {
        foreignDialogFlow.value = ForeignDialogState.Hidden
    }

    /**
     * The scope passed to create runs every coroutine this class launches, including those started
     * from UI callbacks.
     */
    interface Factory {
        fun create(scope: CoroutineScope): SubscriptionRoadMap
    }
}
