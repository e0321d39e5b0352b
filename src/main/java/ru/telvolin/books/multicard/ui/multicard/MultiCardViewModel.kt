/*
 * Backs a multi-card screen by turning UI callbacks into emissions on injected action providers
 * and exposing state flows taken from observe producers. Each handler launches a coroutine in
 * viewModelScope and emits one command, index, event or id, so callers never suspend. Card list,
 * current index, dialogs, payment road map and button state are read from the producers' state
 * flows and are not computed here. At construction the controllers are created first, then the
 * initial content id and any promo code are sent. When the screen is cleared, the separate
 * MultiCardCoroutineScope is cancelled.
 */
package ru.telvolin.books.multicard.ui.multicard

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import ru.telvolin.books.content.ui.components.ActionHeaderApi
import ru.telvolin.books.content.ui.components.CommonMultiCardApi
import ru.telvolin.books.content.ui.entity.CardListUiState
import ru.telvolin.books.content.ui.entity.MultiCardButtonState
import ru.telvolin.books.core.utils.ViewModelScreenLifeCycleEvent
import ru.telvolin.books.multicard.entity.CardUiEntity
import ru.telvolin.books.multicard.ui.multicard.payment.PaymentRoadMap
import ru.telvolin.books.multicard.ui.multicard.ppc.controllers.ControllerCreator
import ru.telvolin.books.multicard.ui.multicard.ppc.producers.CurrentIndexStateObserveProducer
import ru.telvolin.books.multicard.ui.multicard.ppc.producers.DialogStateData
import ru.telvolin.books.multicard.ui.multicard.ppc.producers.DialogStateObserveProducer
import ru.telvolin.books.multicard.ui.multicard.ppc.producers.MultiButtonAccessObserveProducer
import ru.telvolin.books.multicard.ui.multicard.ppc.producers.MultiCardStateObserveProducer
import ru.telvolin.books.multicard.ui.multicard.ppc.producers.PaymentRoadMapObserveProducer
import ru.telvolin.books.multicard.ui.multicard.ppc.providers.AnalyticsEventProvider
import ru.telvolin.books.multicard.ui.multicard.ppc.providers.CommandsMultiCard
import ru.telvolin.books.multicard.ui.multicard.ppc.providers.CommandsMultiCardActionProvider
import ru.telvolin.books.multicard.ui.multicard.ppc.providers.CurrentIndexActionProvider
import ru.telvolin.books.multicard.ui.multicard.ppc.providers.InitContentActionProvider
import ru.telvolin.books.multicard.ui.multicard.ppc.providers.LifeCycleActionProvider
import ru.telvolin.books.multicard.ui.multicard.ppc.providers.MultiCardAnalyticEvent
import ru.telvolin.books.multicard.ui.multicard.utils.MultiCardCoroutineScope
import ru.telvolin.books.ui.compose.entity.buttons.ButtonActionUiEntity
import ru.telvolin.promocode.roadmap.PromoCodeRoadmapCallback
import ru.telvolin.promocode.roadmap.ppc.PromoCodeActionProvider
import ru.telvolin.promocode.roadmap.ppc.PromoCodeModel
import ru.telvolin.promocode.roadmap.ppc.PromoCodeRoadMapActionProvider
import ru.telvolin.promocode.roadmap.ppc.PromoCodeRoadMapObserveProducer
import ru.telvolin.promocode.roadmap.ppc.PromoCodeRoadmapCallbackImpl

/**
 * Constructor parameters kept as private vals are used after construction; the others are only
 * read while properties and init run.
 */
class MultiCardViewModel(
    private val initContentId: Int,
    private val promoCode: String?,
    private val currentIndexActionProvider: CurrentIndexActionProvider,
    private val initContentActionProvider: InitContentActionProvider,
    private val commandsMultiCardActionProvider: CommandsMultiCardActionProvider,
    private val promoCodeActionProvider: PromoCodeActionProvider,
    private val multiButtonAccessObserveProducer: MultiButtonAccessObserveProducer,
    private val paymentRoadMapObserveProducer: PaymentRoadMapObserveProducer,
    private val lifeCycleActionProvider: LifeCycleActionProvider,
    private val analyticsEventProvider: AnalyticsEventProvider,
    private val multiCardCoroutineScope: MultiCardCoroutineScope,
    multiCardStateObserveProducer: MultiCardStateObserveProducer,
    currentIndexStateObserveProducer: CurrentIndexStateObserveProducer,
    dialogStateObserveProducer: DialogStateObserveProducer,
    promoCodeRoadMapObserveProducer: PromoCodeRoadMapObserveProducer,
    promoCodeRoadMapActionProvider: PromoCodeRoadMapActionProvider,
    controllerCreator: ControllerCreator
) : ViewModel(),
    ActionHeaderApi,
    CommonMultiCardApi {

    /**
     * Exposed as the producer's own flow, with no mapping or extra buffering.
     */
    val dialogsState: StateFlow<DialogStateData> = dialogStateObserveProducer.state
    /**
     * Bound to viewModelScope, so the promo code road map's coroutines end when the ViewModel is
     * cleared.
     */
    val promoCodeRoadMap: PromoCodeRoadmapCallback = PromoCodeRoadmapCallbackImpl(
        scope = viewModelScope,
        promoCodeRoadMapObserveProducer = promoCodeRoadMapObserveProducer,
        promoCodeRoadMapActionProvider = promoCodeRoadMapActionProvider
    )

    /**
     * create() runs synchronously before either emission is launched, so controllers exist before
     * the initial content id or promo code is sent.
     */
    init {
        controllerCreator.create()
        viewModelScope.launch {
            initContentActionProvider.emit(initContentId)
        }
        // Only a null promo code is skipped; any non-null string, including an empty one, is
        // wrapped in PromoCodeModel and emitted.
        if (promoCode != null) {
            viewModelScope.launch {
                promoCodeActionProvider.emit(PromoCodeModel(promoCode))
            }
        }
    }

    fun paymentRoadMap(): StateFlow<PaymentRoadMap?> = paymentRoadMapObserveProducer.state
    /**
     * The id argument is not read; every caller gets the same producer flow.
     */
    override fun observeReadButtonState(id: Int): StateFlow<MultiCardButtonState> = multiButtonAccessObserveProducer.state
    /**
     * Retrying sends the same initContentId that init sent, so the content is requested again for
     * the original id.
     */
    override fun onClickRepeat() {
        viewModelScope.launch {
            initContentActionProvider.emit(initContentId)
        }
    }

    override fun onReadOfflineClick() {
        viewModelScope.launch {
            commandsMultiCardActionProvider.emit(CommandsMultiCard.OnReadOfflineClick)
        }
    }

    /**
     * Packs all arguments, in the same order, into one MultiCardButton command; contentPrice may
     * be null and is passed on unchanged.
     */
    override fun onMultiButtonClick(
        contentId: Int,
        action: ButtonActionUiEntity,
        buttonText: String,
        isMainButton: Boolean,
        floatingButton: Boolean,
        contentPrice: Double?
    ) {
        viewModelScope.launch {
            commandsMultiCardActionProvider.emit(
                CommandsMultiCard.MultiCardButton(
                    contentId,
                    action,
                    buttonText,
                    isMainButton,
                    floatingButton,
                    contentPrice
                )
            )
        }
    }

    /**
     * Lifecycle events are forwarded unchanged; their handling lives in whatever consumes the
     * provider.
     */
    fun onLifecycleEvent(event: ViewModelScreenLifeCycleEvent) {
        viewModelScope.launch { lifeCycleActionProvider.emit(event) }
    }

    override fun onClientOfferShowed() {
        viewModelScope.launch {
            analyticsEventProvider.emit(MultiCardAnalyticEvent.PriorityOfferShowed)
        }
    }

    override fun onShareClick() {
        viewModelScope.launch {
            commandsMultiCardActionProvider.emit(CommandsMultiCard.Share)
        }
    }

    /**
     * The index is forwarded with no range check here; the current index state reflects it only
     * after the producer emits it.
     */
    override fun onSelectCard(index: Int) {
        viewModelScope.launch {
            currentIndexActionProvider.emit(index)
        }
    }

    override fun onBackPress() {
        viewModelScope.launch {
            commandsMultiCardActionProvider.emit(CommandsMultiCard.OnBackPress)
        }
    }

    /**
     * Initialized after the init block, in declaration order. filterNotNull drops null indexes,
     * and Eagerly starts collecting immediately, so readers see 0 until the first non-null index
     * arrives. If the producer emits null and then 3, readers see 0 and then 3.
     */
    internal val currentCardIndexState =
        currentIndexStateObserveProducer.state.filterNotNull().stateIn(viewModelScope, SharingStarted.Eagerly, 0)

    internal val cardListStateFlow: StateFlow<CardListUiState<CardUiEntity>> =
        multiCardStateObserveProducer.state

    /**
     * viewModelScope is cancelled by the ViewModel itself, but MultiCardCoroutineScope is separate
     * and must be cancelled here. Its children are also cancelled before super.onCleared().
     */
    override fun onCleared() {
        multiCardCoroutineScope.cancel()
        multiCardCoroutineScope.coroutineContext.cancelChildren()
        super.onCleared()
    }

    /**
     * Takes only the per-screen arguments; the implementation must supply every other constructor
     * dependency.
     */
    interface Factory {
        fun create(contentId: Int, promoCode: String?): MultiCardViewModel
    }
}
