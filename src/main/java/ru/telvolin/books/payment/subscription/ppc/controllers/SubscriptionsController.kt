/*
 * Drives a subscription management screen by loading the subscription list through paymentInputApi
 * and turning state flows into UI states. `create()` starts long-lived coroutines in the shared
 * scope that combine several observe-provider state flows and map them into list, button and
 * onboarding states for the event producers. Click handlers do not change data themselves; each
 * launches a coroutine that emits an action, such as a `SubscribeAction`, a dialog request or an
 * analytics event, to a provider. The progress of those actions comes back as process states,
 * which set the loading flags of the matching buttons. `loadData()` brackets each request with
 * Loading and Complete emissions, and several triggers reuse it: the first start, changes in
 * available subscriptions, the lifecycle and pull-to-refresh.
 */
package ru.telvolin.books.payment.subscription.ppc.controllers

import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import ru.telvolin.books.compose.clew.ComposeClew
import ru.telvolin.books.compose.clew.action.back
import ru.telvolin.books.core.utils.flowOnStartOrLaunch
import ru.telvolin.books.core.utils.toErrorType
import ru.telvolin.books.entity.pojo.ServerData
import ru.telvolin.books.entity.pojo.subscriptions.ClientSubscription
import ru.telvolin.books.entity.pojo.subscriptions.GeneralSubscription
import ru.telvolin.books.entity.pojo.subscriptions.Status
import ru.telvolin.books.entity.pojo.subscriptions.StatusTypeEnum
import ru.telvolin.books.entity.pojo.subscriptions.Subscription
import ru.telvolin.books.entity.pojo.subscriptions.SubscriptionsItemList
import ru.telvolin.books.entity.pojo.subscriptions.SubscriptionsList
import ru.telvolin.books.entity.pojo.subscriptions.TrialDays
import ru.telvolin.books.mappersui.mappers.toConditionUiData
import ru.telvolin.books.payment.R
import ru.telvolin.books.payment.di.api.PaymentInputApi
import ru.telvolin.books.payment.di.controllers.Controller
import ru.telvolin.books.payment.subscription.SubscriptionsCoroutineScope
import ru.telvolin.books.payment.subscription.api.SubscriptionOutputApi
import ru.telvolin.books.payment.subscription.ppc.producers.CancelSubscriptionsButtonStateEventProducer
import ru.telvolin.books.payment.subscription.ppc.producers.ChangeBillingButtonsStateEventProducer
import ru.telvolin.books.payment.subscription.ppc.producers.OffertStateEventProducer
import ru.telvolin.books.payment.subscription.ppc.producers.RefreshingStateEventProducer
import ru.telvolin.books.payment.subscription.ppc.producers.SelectedSubscriptionDescriptionsEventProducer
import ru.telvolin.books.payment.subscription.ppc.producers.SubscribeButtonStateEventProducer
import ru.telvolin.books.payment.subscription.ppc.producers.SubscriptionsOnBoardingEventProducer
import ru.telvolin.books.payment.subscription.ppc.producers.SubscriptionsUiState
import ru.telvolin.books.payment.subscription.ppc.producers.SubscriptionsUiStateEventProducer
import ru.telvolin.books.payment.subscription.ppc.providers.AnalyticsCommandEventProvider
import ru.telvolin.books.payment.subscription.ppc.providers.ChangeBillingProcess
import ru.telvolin.books.payment.subscription.ppc.providers.ChangeBillingProcessObserveProvider
import ru.telvolin.books.payment.subscription.ppc.providers.ClientSubscriptionsEventProvider
import ru.telvolin.books.payment.subscription.ppc.providers.ClientSubscriptionsObserveProvider
import ru.telvolin.books.payment.subscription.ppc.providers.CommonInteractionObserveProvider
import ru.telvolin.books.payment.subscription.ppc.providers.DialogInteractionAction
import ru.telvolin.books.payment.subscription.ppc.providers.DialogInteractionEventProvider
import ru.telvolin.books.payment.subscription.ppc.providers.LifeCycleObserveProvider
import ru.telvolin.books.payment.subscription.ppc.providers.LoginObserveProvider
import ru.telvolin.books.payment.subscription.ppc.providers.RepeatProcess
import ru.telvolin.books.payment.subscription.ppc.providers.RepeatProcessObserveProvider
import ru.telvolin.books.payment.subscription.ppc.providers.ResumeProcess
import ru.telvolin.books.payment.subscription.ppc.providers.ResumeProcessEventProvider
import ru.telvolin.books.payment.subscription.ppc.providers.ResumeProcessObserveProvider
import ru.telvolin.books.payment.subscription.ppc.providers.SelectedSubscriptionEventProvider
import ru.telvolin.books.payment.subscription.ppc.providers.SelectedSubscriptionObserveProvider
import ru.telvolin.books.payment.subscription.ppc.providers.SubscribeAction
import ru.telvolin.books.payment.subscription.ppc.providers.SubscribeEventProvider
import ru.telvolin.books.payment.subscription.ppc.providers.SubscribeProcess
import ru.telvolin.books.payment.subscription.ppc.providers.SubscribeProcessObserveProvider
import ru.telvolin.books.payment.subscription.ppc.providers.SubscriptionAnalyticEvent
import ru.telvolin.books.payment.subscription.ppc.providers.SubscriptionsListEventProvider
import ru.telvolin.books.payment.subscription.ppc.providers.SubscriptionsListObserveProvider
import ru.telvolin.books.payment.subscription.ppc.providers.SubscriptionsListState
import ru.telvolin.books.payment.subscription.ui.widget.ClientAdditionalInfo
import ru.telvolin.books.payment.subscription.ui.widget.GeneralStyles
import ru.telvolin.books.payment.subscription.ui.widget.SubscriptionUiItemImpl
import ru.telvolin.books.response.Response
import ru.telvolin.books.ui.compose.utils.UiText
import ru.telvolin.books.ui.compose.utils.toUiText
import ru.telvolin.books.ui.compose.widget.DiscountPriceUiEntity
import ru.telvolin.books.ui.compose.widget.SubscriptionStatusUiEntity

/**
 * `Controller` implementation whose flows are only collected once `create()` has run; before that,
 * nothing in this class emits UI state.
 */
internal class SubscriptionsController(
    private val scope: SubscriptionsCoroutineScope,
    internal val subscriptionsUiStateEventProducer: SubscriptionsUiStateEventProducer,
    internal val subscriptionsListObserveProvider: SubscriptionsListObserveProvider,
    private val subscriptionsListEventProvider: SubscriptionsListEventProvider,
    internal val clientSubscriptionsEventProvider: ClientSubscriptionsEventProvider,
    private val clientSubscriptionsObserveProvider: ClientSubscriptionsObserveProvider,
    private val repeatProcessObserveProvider: RepeatProcessObserveProvider,
    private val resumeProcessObserveProvider: ResumeProcessObserveProvider,
    private val resumeProcessEventProvider: ResumeProcessEventProvider,
    private val subscribeProcessObserveProvider: SubscribeProcessObserveProvider,
    private val changeBillingProcessObserveProvider: ChangeBillingProcessObserveProvider,
    private val commonInteractionObserveProvider: CommonInteractionObserveProvider,
    private val refreshingStateEventProducer: RefreshingStateEventProducer,
    private val paymentOutputApi: SubscriptionOutputApi,
    private val selectedSubscriptionObserveProvider: SelectedSubscriptionObserveProvider,
    internal val selectedSubscriptionEventProvider: SelectedSubscriptionEventProvider,
    internal val subscribeEventProvider: SubscribeEventProvider,
    internal val subscribeButtonStateEventProducer: SubscribeButtonStateEventProducer,
    internal val loginObserveProvider: LoginObserveProvider,
    internal val changeBillingButtonsStateEventProducer: ChangeBillingButtonsStateEventProducer,
    internal val offertStateEventProducer: OffertStateEventProducer,
    internal val subscriptionsOnBoardingEventProducer: SubscriptionsOnBoardingEventProducer,
    internal val cancelSubscriptionsButtonStateEventProducer: CancelSubscriptionsButtonStateEventProducer,
    internal val selectedSubscriptionDescriptionsEventProducer: SelectedSubscriptionDescriptionsEventProducer,
    private val dialogInteractionEventProvider: DialogInteractionEventProvider,
    internal val analyticsCommandEventProvider: AnalyticsCommandEventProvider,
    private val lifeCycleObserveProvider: LifeCycleObserveProvider,
    private val clew: ComposeClew,
    internal val paymentInputApi: PaymentInputApi
) : Controller {


    // Launches ten independent coroutines in `scope`, and each keeps collecting for as long as the
    // scope lives. Because each coroutine is separate, one waiting in `loadData()` does not block
    // the collectors that map state to UI.
    override fun create() {
        // The initial load, which runs once no matter what the availability flow does.
        scope.launch {
            loadData()
        }
        scope.launch {
            // `drop(1)` skips the first value emitted by the availability flow, so only later
            // emissions reload the list; the first load comes from the coroutine above.
            paymentInputApi.observeAvailableSubscriptions().drop(1).collect {
                loadData()
            }
        }
        scope.launch {
            // Every common interaction is handed to a collector that holds a reference back to
            // this controller.
            commonInteractionObserveProvider.interactionFlow.collect(CommonInteractionCollector(this@SubscriptionsController))
        }
        // The final empty `collect` is the terminal operator that makes the flow run; the real
        // work is the `loadData()` call inside the inner flow's emit.
        scope.launch {
            // Reloads the data whenever the screen starts
            lifeCycleObserveProvider.lifeCycleFlow.flowOnStartOrLaunch { flow { emit(loadData()) } }.collect { }
        }
        scope.launch {
            // The onboarding flag goes to a collector that has access to this controller,
            // including `subscriptionsOnBoardingEventProducer`.
            paymentInputApi.observeIsNeedSubscriptionOnBoarding()
                .collect(OnBoardingVisibilityCollector(this@SubscriptionsController))
        }
        // `combine` emits nothing until each of the three sources has emitted once; after that it
        // re-emits on any change. For example, when `loadData()` pushes
        // `SubscriptionsListState.Loading`, this block maps it to `SubscriptionsUiState.Loading`,
        // whatever the process and selection values are. The inner combine merges the repeat and
        // resume process states into one `ProcessState`, so the outer combine sees three inputs.
        scope.launch {
            combine(
                subscriptionsListObserveProvider.state,
                combine(
                    repeatProcessObserveProvider.state,
                    resumeProcessObserveProvider.state
                ) { repeatProcess, resumeProcess ->
                    ProcessState(resumeProcess = resumeProcess, repeatProcess = repeatProcess)
                },
                selectedSubscriptionObserveProvider.state
            ) { stateList, process, selected ->
                Triple(stateList, process, selected)
            }
                .collect { (stateList, process, selected) ->
                    subscriptionsUiStateEventProducer.emit(mapToUi(stateList, process, selected))
                }
        }
        // Only the first client subscription drives the change-billing button. An empty list gives
        // null through `firstOrNull()`, which falls through to the add-card variant of the button.
        scope.launch {
            combine(
                clientSubscriptionsObserveProvider.state,
                loginObserveProvider.state,
                changeBillingProcessObserveProvider.state
            ) { clientSubscription, isLogin, processState ->
                Triple(clientSubscription.firstOrNull(), isLogin, processState)
            }.map { (clientSubscription, isLogin, processState) ->
                clientSubscription.toChangeBillingStateButtonsState(
                    process = processState,
                    isLogin = isLogin,
                    onClickChangeBilling = {
                        val client = clientSubscription?.clientSubscription
                        if (clientSubscription != null && client != null) {
                            // Both the item and its nested client subscription are nullable, so
                            // the click only fires when both are present.
                            onChangeBillingClick(clientSubscription.subscription, client)
                        }
                    },
                    onClickAddCard = ::onAddCardClick
                )
            }.collect { buttonState ->
                changeBillingButtonsStateEventProducer.emit(buttonState)
            }
        }
        // The subscribe button follows the current selection together with the subscribe process,
        // and re-emits whenever either one changes.
        scope.launch {
            combine(
                selectedSubscriptionObserveProvider.state,
                subscribeProcessObserveProvider.state
            ) { item, process -> item to process }
                .collect { (item, process) ->
                    subscribeButtonStateEventProducer.emit(
                        item.toSubscribeButtonsState(process) {
                            // A null item already maps to `ButtonUiState.Hidden`, so this null
                            // check only narrows the type for the call.
                            if (item != null) onSubscribeClick(item.subscription)
                        }
                    )
                }
        }
        scope.launch {
            // Selection changes also reach a separate collector that holds this controller.
            selectedSubscriptionObserveProvider.state.collect(SubscriptionCollector(this@SubscriptionsController))
        }
        scope.launch {
            // List state changes also reach a separate collector that holds this controller, next
            // to the UI mapping above.
            subscriptionsListObserveProvider.state.collect(SubscriptionStateCollector(this@SubscriptionsController))
        }
    }

    // The emission order matters: the resume process goes to Loading first, which puts a spinner
    // on every visible resume button; then the list goes to Loading, the request runs, and its
    // result replaces the list state. Resume Complete is sent only after the new list state has
    // been emitted. A failed `Response` becomes an Error list state rather than an exception, so
    // the Complete step still runs in that case.
    internal suspend fun loadData() {
        resumeProcessEventProvider.emit(ResumeProcess.Loading)

        subscriptionsListEventProvider.emit(SubscriptionsListState.Loading)
        val response = paymentInputApi.getSubscriptions()
        subscriptionsListEventProvider.emit(response.toDataState())

        resumeProcessEventProvider.emit(ResumeProcess.Complete)
    }

    // The refreshing flag is true only while `loadData()` suspends. Because this function is
    // suspending, the caller decides which coroutine the refresh runs in.
    internal suspend fun onRefresh() {
        refreshingStateEventProducer.emit(true)
        loadData()
        refreshingStateEventProducer.emit(false)
    }

    // Navigation is left entirely to the output API.
    internal fun onReadOfflineClick() {
        paymentOutputApi.goToOfflineList()
    }

    // Back navigation goes through the shared `ComposeClew` instance.
    internal fun onBackPressed() {
        clew.back()
    }

    // Resume clicks from list items become a `SubscribeAction` on the shared subscribe provider;
    // `scope.launch` lets a plain, non-suspending UI callback emit.
    private fun onResumeClick(subscription: Subscription) {
        scope.launch {
            subscribeEventProvider.emit(SubscribeAction.Resume(subscription))
        }
    }

    // Used by the subscribe button lambda in `create()`; it emits the same kind of action as
    // resume and repeat, with a different `SubscribeAction` type.
    internal fun onSubscribeClick(subscription: Subscription) {
        scope.launch {
            subscribeEventProvider.emit(SubscribeAction.Subscribe(subscription))
        }
    }

    // Repeat-payment clicks follow the same path as resume, using the `RepeatPay` action.
    private fun onRepeatClick(subscription: Subscription) {
        scope.launch {
            subscribeEventProvider.emit(SubscribeAction.RepeatPay(subscription))
        }
    }

    // The closed state is recorded through the input API first, then the banner is hidden locally,
    // so the UI hides only after the API call returns.
    internal fun onCloseOnBoardingBannerClick() {
        scope.launch {
            paymentInputApi.onCloseSubscriptionOnBoarding()
            subscriptionsOnBoardingEventProducer.emit(SubscriptionsOnBoardingUiState.Hidden)
        }
    }

    // Order inside the coroutine: analytics, navigation to onboarding, mark onboarding as closed,
    // then hide the banner. Opening the banner therefore also dismisses it for later visits.
    internal fun onOpenOnBoardingBannerClick() {
        scope.launch {
            analyticsCommandEventProvider.emit(SubscriptionAnalyticEvent.SubscriptionOnBoardingBannerClick)
            paymentOutputApi.goToSubscriptionsOnBoardingFromSubscriptionManagement()
            paymentInputApi.onCloseSubscriptionOnBoarding()
            subscriptionsOnBoardingEventProducer.emit(SubscriptionsOnBoardingUiState.Hidden)
        }
    }

    // Called from the change-billing button lambda in `create()` with a non-null pair. The
    // analytics event carries only the client subscription id, and the action carries both
    // objects.
    internal fun onChangeBillingClick(
        subscription: Subscription,
        clientSubscription: ClientSubscription
    ) {
        scope.launch {
            analyticsCommandEventProvider.emit(
                SubscriptionAnalyticEvent.OnChangeBillingClick(
                    clientSubscription.id
                )
            )
            subscribeEventProvider.emit(SubscribeAction.ChangeBilling(subscription, clientSubscription))
        }
    }

    // Nothing is cancelled here directly; the cancel request becomes a `DialogInteractionAction`
    // that the dialog provider's consumers act on, after the analytics event has been sent.
    internal fun onCancelSubscriptionsClick(
        subscription: Subscription,
        clientSubscription: ClientSubscription
    ) {
        scope.launch {
            analyticsCommandEventProvider.emit(
                SubscriptionAnalyticEvent.OnMainCancelSubscriptionClick(
                    subscription,
                    clientSubscription
                )
            )
            dialogInteractionEventProvider.emit(
                DialogInteractionAction.CancelSubscription(
                    clientSubscription,
                    subscription
                )
            )
        }
    }

    // The `AddCard` action is sent with an empty callback, so this controller does nothing extra
    // when the card flow completes.
    internal fun onAddCardClick() {
        scope.launch {
            subscribeEventProvider.emit(SubscribeAction.AddCard { })
        }
    }

    // The selected item goes into the provider and comes back through
    // `selectedSubscriptionObserveProvider`. That in turn updates the list selection, the
    // subscribe button and the selection collector started in `create()`.
    internal fun onWidgetClick(item: GeneralSubscription) {
        scope.launch {
            selectedSubscriptionEventProvider.emit(item)
        }
    }

    // `Success` unwraps the `ServerData` wrapper to the `SubscriptionsList` inside it, while
    // `Error` keeps the raw error for the later `toErrorType()` mapping.
    private fun Response<ServerData<SubscriptionsList>>.toDataState(): SubscriptionsListState {
        return when (this) {
            is Response.Error -> SubscriptionsListState.Error(error = error)
            is Response.Success -> SubscriptionsListState.Success(data = data.data)
        }
    }

    // Only a `Success` list state uses the process and selection values; `Error` and `Loading`
    // ignore them.
    private fun mapToUi(
        state: SubscriptionsListState,
        processState: ProcessState,
        selectedSubscriptions: GeneralSubscription?
    ): SubscriptionsUiState {
        return when (state) {
            is SubscriptionsListState.Error -> SubscriptionsUiState.Error(
                networkErrorType = state.error.toErrorType()
            )

            SubscriptionsListState.Loading -> SubscriptionsUiState.Loading
            is SubscriptionsListState.Success -> toUiData(
                state = state,
                processState = processState,
                selectedSubscriptions = selectedSubscriptions
            )
        }
    }

    // Client subscriptions come from `currentClientSubscriptions`, and the other section holds
    // every item without a client subscription. Both sections share one `processState`, so a
    // resume or repeat in progress shows as loading on every visible button of that kind.
    private fun toUiData(
        state: SubscriptionsListState.Success,
        processState: ProcessState,
        selectedSubscriptions: GeneralSubscription?
    ): SubscriptionsUiState.Data {
        val currentClientSubscriptions = state.data.currentClientSubscriptions
        val notClientSubscriptions = state.data.getNotClientSubscriptions()
        // Selection is matched by equality of the `subscription` field. When nothing is selected,
        // the right side is null, so no item is marked selected.
        val isSelectedFor: (GeneralSubscription) -> Boolean = { item ->
            item.subscription == selectedSubscriptions?.subscription
        }
        return SubscriptionsUiState.Data(
            clientSubscriptions = currentClientSubscriptions.map { item ->
                item.toUi(
                    processState = processState,
                    isSelected = isSelectedFor(item),
                    isClientSubscriptions = true,
                    onResumeClick = { onResumeClick(subscription = item.subscription) },
                    onRepeatClick = { onRepeatClick(subscription = item.subscription) },
                    onItemClick = { onWidgetClick(item = item) }
                )
            },
            otherSubscriptions = notClientSubscriptions.map { item ->
                item.toUi(
                    processState,
                    isSelectedFor(item),
                    isClientSubscriptions = false,
                    onResumeClick = { onResumeClick(subscription = item.subscription) },
                    onRepeatClick = { onRepeatClick(subscription = item.subscription) },
                    onItemClick = { onWidgetClick(item = item) }
                )
            }
        )
    }

    // With a price, the title shows the name and the price as resource strings. `toInt` drops any
    // fractional part, so a value of 199.99 would print as 199. Without a price, the title is only
    // the plain name. A trial of zero days gives no free-period text, and an empty restriction
    // gives no additional information. Client info appears only on items that carry a client
    // subscription.
    private fun GeneralSubscription.toUi(
        processState: ProcessState,
        isSelected: Boolean,
        isClientSubscriptions: Boolean,
        onResumeClick: () -> Unit,
        onRepeatClick: () -> Unit,
        onItemClick: () -> Unit
    ) = SubscriptionUiItemImpl(
        title = subscription.price?.let { price ->
            DiscountPriceUiEntity(
                name = UiText.ResourceText(R.string.subscription_title_name, subscription.name),
                discountPriceText = UiText.ResourceText(
                    R.string.subscription_title_price,
                    price.value.toInt(),
                    price.symbol
                ),
                oldPriceText = subscription.oldPrice?.let {
                    // The old price is formatted the same way as the current price; a missing old
                    // price leaves `oldPriceText` null.
                    UiText.ResourceText(
                        R.string.subscription_title_price,
                        it.value.toInt(),
                        it.symbol
                    )
                }
            )
        } ?: DiscountPriceUiEntity(name = UiText.DynamicText(subscription.name)),
        freePeriod = subscription.trialDays?.toUiText(),
        conditions = subscription.terms.map { it.toConditionUiData() },
        isSelected = isSelected,
        isPlaceholder = false,
        additionalInformation = subscription.restriction.takeIf { it.isNotEmpty() }?.toUiText(),
        resumeButtonsState = toResumeButtonsState(processState.resumeProcess, onResumeClick),
        repeatButtonState = toRepeatButtonsState(processState.repeatProcess, onRepeatClick),
        clientAdditionalInfo = clientSubscription?.let { client ->
            ClientAdditionalInfo(
                isShowTarifficationDate = client.styleOptions.isShowTarifficationDate,
                isShowUnsubscribeButton = client.styleOptions.isShowUnsubscribeButton,
                paymentsLabel = client.styleOptions.paymentsLabel.toUiText(),
                status = client.status.toUi()
            )
        },
        generalStyles = GeneralStyles(
            headLogoUrlThemeLight = subscription.styleOptions?.headLogoUrlThemeLight,
            headLogoUrlThemeDark = subscription.styleOptions?.headLogoUrlThemeDark,
            headLeftLogoUrlThemeLight = subscription.styleOptions?.headLeftLogoUrlThemeLight,
            headLeftLogoUrlThemeDark = subscription.styleOptions?.headLeftLogoUrlThemeDark
        ),
        onClick = onItemClick,
        tariffication = toTarifficationDate(),
        isClientSubscriptions = isClientSubscriptions,
        errorText = toErrorText()
    )

    // Only an INACTIVE client status produces error text; every other status, and items without a
    // client subscription, get `UiText.empty`.
    private fun GeneralSubscription.toErrorText(): UiText =
        when (clientSubscription?.status?.id) {
            StatusTypeEnum.INACTIVE -> UiText.ResourceText(R.string.subscription_inactive_subscription_error)
            else -> UiText.empty
        }

    // The resume button is shown only when the client's style options ask for it; items without a
    // client subscription always get `Hidden`.
    private fun GeneralSubscription.toResumeButtonsState(
        process: ResumeProcess,
        onClick: () -> Unit
    ): ButtonUiState {
        // `== true` treats a null anywhere in the chain as false.
        return if (clientSubscription?.styleOptions?.isShowResumeButtons == true) {
            ButtonUiState.Visible(
                isLoading = process == ResumeProcess.Loading,
                text = UiText.ResourceText(R.string.subscription_button_resume),
                onClick = onClick
            )
        } else {
            ButtonUiState.Hidden
        }
    }

    // Returns `Hidden` only for a missing selection. Otherwise the label depends on the trial and
    // the price: a trial of 7 days gives the free label even when a price exists. A trial of 0
    // days, or no trial, gives the price label, or the no-price label when the price is null.
    private fun GeneralSubscription?.toSubscribeButtonsState(
        process: SubscribeProcess,
        onClick: () -> Unit
    ): ButtonUiState {
        if (this == null) return ButtonUiState.Hidden
        // The trial value is read once so the following null and positivity checks use the same
        // value.
        val trialDays = subscription.trialDays?.value
        val isLoading = process == SubscribeProcess.Loading
        val text = when {
            trialDays != null && trialDays > 0 -> UiText.ResourceText(R.string.subscription_button_free)
            else -> {
                val price = subscription.price
                if (price == null) {
                    UiText.ResourceText(R.string.subscription_button_no_price)
                } else {
                    // The button uses the price's ready-made `text`, unlike the list title, which
                    // formats `value` and `symbol` itself.
                    UiText.ResourceText(R.string.subscription_button_price, price.text)
                }
            }
        }
        return ButtonUiState.Visible(
            isLoading = isLoading,
            text = text,
            onClick = onClick
        )
    }

    // Returns null unless the item has a client subscription whose style options enable the date.
    // AWAITING and ACTIVE statuses get billing-type text, where missing coins count as 0; every
    // other status gets the until-date text built from `activeBeforeDateTime` alone.
    private fun GeneralSubscription.toTarifficationDate() =
        clientSubscription?.let { client ->
            takeIf { it.clientSubscription?.styleOptions?.isShowTarifficationDate == true }?.let {
                val price = subscription.price
                val coins = subscription.availableCoins

                when (client.status.id) {
                    StatusTypeEnum.AWAITING,
                    StatusTypeEnum.ACTIVE -> {
                        createBillingTypeText(
                            client.activeBeforeDateTime,
                            billingType = client.billingType,
                            price = price,
                            availableCoins = coins ?: 0
                        )
                    }

                    else -> createUntilBillingText(client.activeBeforeDateTime)
                }
            }
        }

    // Works the same way as the resume button, but is controlled by the retry-tariffication flag
    // and the repeat process.
    private fun GeneralSubscription.toRepeatButtonsState(
        process: RepeatProcess,
        onClick: () -> Unit
    ): ButtonUiState {
        // As with resume, a missing client subscription or style options resolve to `Hidden`.
        return if (clientSubscription?.styleOptions?.isShowRetryTarifficationButton == true) {
            ButtonUiState.Visible(
                isLoading = process == RepeatProcess.Loading,
                text = UiText.ResourceText(R.string.subscription_button_retry),
                onClick = onClick
            )
        } else {
            ButtonUiState.Hidden
        }
    }

    // Always returns a visible button: change billing when the flag is set and the user is logged
    // in, otherwise add card. A logged-out user with the flag set still sees add card. Both
    // variants spin while the change-billing process is Loading.
    private fun GeneralSubscription?.toChangeBillingStateButtonsState(
        process: ChangeBillingProcess,
        isLogin: Boolean,
        onClickChangeBilling: () -> Unit,
        onClickAddCard: () -> Unit
    ): ButtonUiState {
        // The safe-call chain covers a null receiver, which `create()` passes when there is no
        // client subscription.
        return if (this?.clientSubscription?.styleOptions?.isShowChangeBillingTypeButton == true && isLogin) {
            ButtonUiState.Visible(
                isLoading = process == ChangeBillingProcess.Loading,
                text = UiText.ResourceText(R.string.subscription_button_change_billing_title),
                iconRes = R.drawable.subscription_ic_change_billing,
                onClick = onClickChangeBilling
            )
        } else {
            ButtonUiState.Visible(
                isLoading = process == ChangeBillingProcess.Loading,
                text = UiText.ResourceText(R.string.subscription_button_add_card_title),
                iconRes = R.drawable.subscriptions_ic_card,
                onClick = onClickAddCard
            )
        }
    }

    // A trial value of zero or below yields null, so no free-period text is shown.
    private fun TrialDays.toUiText(): UiText.DynamicText? {
        return if (value > 0) UiText.DynamicText(text) else null
    }

    // Items with a client subscription are excluded here because the client section is built from
    // `currentClientSubscriptions` instead.
    internal fun SubscriptionsList.getNotClientSubscriptions(): List<SubscriptionsItemList> {
        return items.filter { it.clientSubscription == null }
    }

    // The `when` is used as an expression with no `else`, so it must cover every `StatusTypeEnum`
    // value; a new enum value needs a branch here before the code compiles.
    private fun Status.toUi(): SubscriptionStatusUiEntity = when (id) {
        StatusTypeEnum.ACTIVE -> SubscriptionStatusUiEntity.Active(text.toUiText())
        StatusTypeEnum.AWAITING -> SubscriptionStatusUiEntity.Awaiting(text.toUiText())
        StatusTypeEnum.INACTIVE -> SubscriptionStatusUiEntity.Inactive(text.toUiText())
        StatusTypeEnum.CANCELED -> SubscriptionStatusUiEntity.Canceled(text.toUiText())
        StatusTypeEnum.SUSPEND -> SubscriptionStatusUiEntity.Suspend(text.toUiText())
        StatusTypeEnum.AVAILABLE -> SubscriptionStatusUiEntity.Available(text.toUiText())
    }

}
