/*
 * Subscription screen ViewModel that turns user actions and lifecycle events into emissions on
 * provider objects and hands the UI the state flows held by producer objects. Construction calls
 * the controller creator first, then emits the entry place followed by STARTED. Clicks and refresh
 * go to the common interaction provider. Lifecycle changes go to the lifecycle provider, ending
 * with STOPPED when the ViewModel is cleared. The ViewModel keeps no state of its own: every
 * observe method only reads a producer's flow.
 */
package ru.telvolin.books.payment.subscription

import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import ru.telvolin.books.core.utils.LifecycleEvent
import ru.telvolin.books.core.utils.ViewModelScreenLifeCycleEvent
import ru.telvolin.books.core.utils.toViewModelLifeCycleEvent
import ru.telvolin.books.payment.subscription.api.SubscriptionInputApi
import ru.telvolin.books.payment.subscription.ppc.controllers.ButtonUiState
import ru.telvolin.books.payment.subscription.ppc.controllers.ControllerCreator
import ru.telvolin.books.payment.subscription.ppc.controllers.SubscriptionsOnBoardingUiState
import ru.telvolin.books.payment.subscription.ppc.producers.CancelDialogStateObserveProducer
import ru.telvolin.books.payment.subscription.ppc.producers.CancelSubscriptionsButtonStateObserveProducer
import ru.telvolin.books.payment.subscription.ppc.producers.ChangeBillingButtonsStateObserveProducer
import ru.telvolin.books.payment.subscription.ppc.producers.ChangeBillingDialogObserveProducer
import ru.telvolin.books.payment.subscription.ppc.producers.OffertStateObserveProducer
import ru.telvolin.books.payment.subscription.ppc.producers.RefreshingStateObserveProducer
import ru.telvolin.books.payment.subscription.ppc.producers.SelectedSubscriptionDescriptionsObserveProducer
import ru.telvolin.books.payment.subscription.ppc.producers.SubscribeButtonStateObserveProducer
import ru.telvolin.books.payment.subscription.ppc.producers.SubscriptionRoadMapObserveProducer
import ru.telvolin.books.payment.subscription.ppc.producers.SubscriptionsOnBoardingObserveProducer
import ru.telvolin.books.payment.subscription.ppc.producers.SubscriptionsUiState
import ru.telvolin.books.payment.subscription.ppc.producers.SubscriptionsUiStateObserveProducer
import ru.telvolin.books.payment.subscription.ppc.providers.CommonInteraction
import ru.telvolin.books.payment.subscription.ppc.providers.CommonInteractionActionProvider
import ru.telvolin.books.payment.subscription.ppc.providers.LifeCycleEventProvider
import ru.telvolin.books.payment.subscription.ppc.providers.SubscriptionsPlaceEventProvider
import ru.telvolin.books.payment.subscription.ui.widget.CancelDialogUiState
import ru.telvolin.books.payment.subscription.ui.widget.ChangeBillingDialogUiState
import ru.telvolin.books.ui.compose.utils.UiText
import ru.telvolin.subscription.roadmap.SubscriptionRoadMap

/**
 * All collaborators come in through the constructor; controllerCreator is not kept as a field
 * because it is used only once, in init.
 */
@StabilityInferred(parameters = 1)
internal class SubscriptionViewModel(
    private val fromPlace: SubscriptionFromPlace?,
    private val subscriptionsPlaceEventProvider: SubscriptionsPlaceEventProvider,
    private val commonInteractionActionProvider: CommonInteractionActionProvider,
    private val refreshingStateObserveProducer: RefreshingStateObserveProducer,
    private val subscriptionsUiStateObserveProducer: SubscriptionsUiStateObserveProducer,
    private val subscriptionsRoadMapObserveProducer: SubscriptionRoadMapObserveProducer,
    private val changeBillingDialogObserveProducer: ChangeBillingDialogObserveProducer,
    private val cancelDialogStateObserveProducer: CancelDialogStateObserveProducer,
    private val subscribeButtonStateObserveProducer: SubscribeButtonStateObserveProducer,
    private val subscriptionsOnBoardingObserveProducer: SubscriptionsOnBoardingObserveProducer,
    private val changeBillingButtonStateObserveProducer: ChangeBillingButtonsStateObserveProducer,
    private val cancelSubscriptionsButtonStateObserveProducer: CancelSubscriptionsButtonStateObserveProducer,
    private val selectedSubscriptionDescriptionsObserveProducer: SelectedSubscriptionDescriptionsObserveProducer,
    private val offertStateObserveProducer: OffertStateObserveProducer,
    private val lifeCycleEventProvider: LifeCycleEventProvider,
    private val subscriptionInputApi: SubscriptionInputApi,
    controllerCreator: ControllerCreator,
) : ViewModel() {

    /**
     * The entry place given here is stored unchanged, null included, and emitted as the first
     * event of the init coroutine.
     */
    interface Factory {
        fun create(fromPlace: SubscriptionFromPlace?): SubscriptionViewModel
    }

    init {
        // The controllers are created synchronously before the coroutine below is launched, so
        // they exist before the first place or lifecycle event is emitted.
        controllerCreator.create()
        // Both emissions run in one coroutine, so the place emission finishes before STARTED is
        // emitted.
        viewModelScope.launch {
            subscriptionsPlaceEventProvider.emit(fromPlace)
            lifeCycleEventProvider.emit(ViewModelScreenLifeCycleEvent.STARTED)
        }
    }

    override fun onCleared() {
        // viewModelScope is already cancelled by the time onCleared runs, so a separate scope is
        // used. On Main.immediate, when called on the main thread, the emission starts at once,
        // before super.onCleared, and runs up to its first suspension.
        CoroutineScope(Dispatchers.Main.immediate).launch {
            lifeCycleEventProvider.emit(ViewModelScreenLifeCycleEvent.STOPPED)
        }
        super.onCleared()
    }

    /**
     * The UI lifecycle event is mapped by toViewModelLifeCycleEvent and sent to the same provider
     * that receives STARTED and STOPPED.
     */
    fun onLifeCycleEvent(event: LifecycleEvent) {
        viewModelScope.launch {
            lifeCycleEventProvider.emit(event.toViewModelLifeCycleEvent())
        }
    }

    /**
     * Each action launches its own coroutine. viewModelScope dispatches on Main.immediate, so a
     * call from the main thread starts emitting at once, and separate taps become separate
     * emissions.
     */
    fun onRefresh() {
        viewModelScope.launch {
            commonInteractionActionProvider.emit(CommonInteraction.Refresh)
        }
    }

    fun onClickRepeat() {
        viewModelScope.launch {
            commonInteractionActionProvider.emit(CommonInteraction.Repeat)
        }
    }

    fun onBackPress() {
        viewModelScope.launch {
            commonInteractionActionProvider.emit(CommonInteraction.GoBack)
        }
    }

    fun onClickReadOffline() {
        viewModelScope.launch {
            commonInteractionActionProvider.emit(CommonInteraction.GoOffline)
        }
    }

    /**
     * Answered synchronously from the input API, with no coroutine or provider involved.
     */
    fun isKupalaSpecial(): Boolean {
        return subscriptionInputApi.isKupalaSpecial()
    }

    /**
     * The observe methods read a producer's state property on each call, so the value and lifetime
     * of every flow belong to that producer.
     */
    fun observeRefresh(): StateFlow<Boolean> {
        return refreshingStateObserveProducer.state
    }

    fun observeScreenState(): StateFlow<SubscriptionsUiState> {
        return subscriptionsUiStateObserveProducer.uiState
    }

    /**
     * Null is a valid road map value and is passed to the UI as is.
     */
    fun observeSubscriptionsRoadMap(): StateFlow<SubscriptionRoadMap?> {
        return subscriptionsRoadMapObserveProducer.state
    }

    fun changeBillingDialogState(): StateFlow<ChangeBillingDialogUiState> {
        return changeBillingDialogObserveProducer.state
    }

    fun cancelDialogState(): StateFlow<CancelDialogUiState> {
        return cancelDialogStateObserveProducer.state
    }

    fun observeSubscriptionOnBoardingBannerState(): StateFlow<SubscriptionsOnBoardingUiState> {
        return subscriptionsOnBoardingObserveProducer.state
    }

    /**
     * The subscribe, change-billing and cancel buttons share ButtonUiState but come from three
     * separate producers.
     */
    fun observeSubscribeButton(): StateFlow<ButtonUiState> {
        return subscribeButtonStateObserveProducer.state
    }

    fun observeChangeBillingButtonState(): StateFlow<ButtonUiState> {
        return changeBillingButtonStateObserveProducer.state
    }

    fun observeCancelSubscriptionButton(): StateFlow<ButtonUiState> {
        return cancelSubscriptionsButtonStateObserveProducer.state
    }

    /**
     * The description and offer text both come as UiText, each from its own producer.
     */
    fun observeDescription(): StateFlow<UiText> {
        return selectedSubscriptionDescriptionsObserveProducer.state
    }

    fun observeOffert(): StateFlow<UiText> {
        return offertStateObserveProducer.state
    }
}
