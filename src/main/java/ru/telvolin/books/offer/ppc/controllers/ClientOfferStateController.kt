/*
 * Drives a client offer screen: it loads the offer for the current screen parameters, keeps the
 * loading state, and turns that state into widget state for the UI. Screen params flow into
 * loadClientOffer, which writes to the current-offer and offer-state providers. The state provider
 * is mapped through toUi into the UI state provider. Clicks read back from these providers: a
 * chosen offer is found from the last emitted UI state, then goes to analytics and to login or the
 * matching purchase route. Nothing is observed until create is called, which starts both
 * collectors and the open-screen analytic.
 */
package ru.telvolin.books.offer.ppc.controllers

import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.launch
import ru.telvolin.books.compose.clew.ComposeClew
import ru.telvolin.books.compose.clew.action.back
import ru.telvolin.books.compose.clew.base.lastFlattenScreen
import ru.telvolin.books.core.GeneralDataState
import ru.telvolin.books.core.utils.MixLifecycleEvent
import ru.telvolin.books.core.utils.toErrorType
import ru.telvolin.books.entity.pojo.pay.roadmap.toPayAnalyticData
import ru.telvolin.books.entity.pojo.subscriptions.TrialDays
import ru.telvolin.books.entity.pojo.subscriptions.isTrial
import ru.telvolin.books.entity.pojo.subscriptions.offer.ClientOffer
import ru.telvolin.books.entity.pojo.subscriptions.offer.NoteModel
import ru.telvolin.books.entity.pojo.subscriptions.offer.Offer
import ru.telvolin.books.entity.pojo.subscriptions.offer.additionalOffer
import ru.telvolin.books.mappersui.mappers.toConditionUiData
import ru.telvolin.books.mappersui.mappers.toIconResId
import ru.telvolin.books.offer.OfferCoroutineScope
import ru.telvolin.books.offer.OfferPlace
import ru.telvolin.books.offer.R
import ru.telvolin.books.offer.api.OfferAnalyticsApi
import ru.telvolin.books.offer.api.OfferInputApi
import ru.telvolin.books.offer.api.OfferOutputApi
import ru.telvolin.books.offer.toOfferNameInfo
import ru.telvolin.books.offer.models.ClientOfferScreenParams
import ru.telvolin.books.offer.ppc.providers.ClientOfferLifeCycleObserveProvider
import ru.telvolin.books.offer.ppc.providers.ClientOfferScreenParamsObserveProvider
import ru.telvolin.books.offer.ppc.providers.ClientOfferState
import ru.telvolin.books.offer.ppc.providers.ClientOfferStateEventProvider
import ru.telvolin.books.offer.ppc.providers.ClientOfferStateObserveProvider
import ru.telvolin.books.offer.ppc.providers.CurrentClientOfferEventProvider
import ru.telvolin.books.offer.ppc.providers.CurrentClientOfferObserveProvider
import ru.telvolin.books.offer.ppc.providers.OfferUiStateEventProvider
import ru.telvolin.books.offer.ppc.providers.OfferUiStateObserveProvider
import ru.telvolin.books.offer.ppc.providers.roadmaps.PurchaseCoinsRoadMapObserveProvider
import ru.telvolin.books.offer.ppc.providers.roadmaps.SubscriptionsRoadMapObserveProvider
import ru.telvolin.books.offer.ui.ForeignInformingUi
import ru.telvolin.books.offer.ui.ForeignOfferInforming
import ru.telvolin.books.offer.ui.OfferWidgetState
import ru.telvolin.books.pay.roadmap.InitPurchasePlace
import ru.telvolin.books.pay.roadmap.PayRoadmap
import ru.telvolin.books.response.Response
import ru.telvolin.books.ui.compose.utils.UiText
import ru.telvolin.books.ui.compose.utils.toUiText
import ru.telvolin.books.ui.compose.widget.DiscountPriceUiEntity
import ru.telvolin.promocode.roadmap.ppc.PromoCodeEventProvider
import ru.telvolin.promocode.roadmap.ppc.PromoCodeModel

/**
 * Основной контроллер для обработки логики отображения баннера с предложением клиенту.
 */
internal class ClientOfferStateController(
    private val scope: OfferCoroutineScope,
    val clientOfferScreenParamsObserveProvider: ClientOfferScreenParamsObserveProvider,
    private val currentClientOfferEventProvider: CurrentClientOfferEventProvider,
    private val currentClientOfferObserveProvider: CurrentClientOfferObserveProvider,
    val clientOfferStateObserveProvider: ClientOfferStateObserveProvider,
    val clientOfferStateEventProvider: ClientOfferStateEventProvider,
    val offerUiStateEventProvider: OfferUiStateEventProvider,
    private val offerUiStateObserveProvider: OfferUiStateObserveProvider,
    private val subscriptionsRoadMapObserveProvider: SubscriptionsRoadMapObserveProvider,
    private val purchaseCoinsRoadMapObserveProvider: PurchaseCoinsRoadMapObserveProvider,
    private val lifeCycleObserveProvider: ClientOfferLifeCycleObserveProvider,
    private val promoCodeEventProvider: PromoCodeEventProvider,
    private val payRoadmap: PayRoadmap,
    private val offerInputApi: OfferInputApi,
    private val offerOutputApi: OfferOutputApi,
    val offerAnalyticsApi: OfferAnalyticsApi,
    private val clew: ComposeClew,
) : Controller {

    /**
     * Starts three coroutines in the offer scope: the main load-and-render pipeline, the
     * reload-on-resume pipeline and the one-shot open-screen analytic.
     */
    override fun create() {
        // Each non-null params value restarts the inner flow, so a newer params value cancels a
        // load still in progress. For Content params the load runs to completion inside
        // flatMapLatest before the state flow is subscribed. Every state value is then mapped by
        // toUi and pushed to the UI state provider.
        scope.launch {
            clientOfferScreenParamsObserveProvider.state
                .filterNotNull()
                .flatMapLatest { params ->
                    if (params is ClientOfferScreenParams.Content) loadClientOffer(params.content.id)
                    // The state flow is returned for every params kind. Non-Content params still
                    // render whatever state is already stored, just without a new load.
                    clientOfferStateObserveProvider.state
                }
                .map { toUi(it) }
                .collect { offerUiStateEventProvider.emit(it) }
        }
        // Each ON_RESUME switches to the params flow again. The params provider exposes value, so
        // the current params are re-emitted on each resume. drop(1) sits after flatMapLatest, so
        // it discards only the very first params value of the whole stream, which the first
        // pipeline already loads. Later resumes trigger a reload.
        scope.launch {
            lifeCycleObserveProvider.lifeCycleFlow
                .filter { it == MixLifecycleEvent.ON_RESUME }
                .flatMapLatest { clientOfferScreenParamsObserveProvider.state.filterNotNull() }
                .drop(1)
                .collect { params ->
                    if (params is ClientOfferScreenParams.Content) loadClientOffer(params.content.id)
                }
        }
        // Sent from create so the analytic waits for the first successful load without blocking
        // create.
        sendOpenScreenAnalytic()
    }

    /**
     * Emits Loading, then Error or Success, to the state provider. The main pipeline turns each of
     * these into UI state.
     */
    suspend fun loadClientOffer(@Suppress("SameParameterValue") id: Int) {
        // If there is no screen, or the top screen is not the client offer screen, the method
        // returns before Loading. The stored state then stays as it was.
        val currentScreen = clew.state.lastFlattenScreen() ?: return
        if (currentScreen.screenId != "ClientOffer") return

        clientOfferStateEventProvider.emit(GeneralDataState.Loading)
        when (val response = offerInputApi.loadClientOffer(id)) {
            is Response.Error -> clientOfferStateEventProvider.emit(GeneralDataState.Error(response.error))
            is Response.Success -> {
                // The offer is stored before Success is emitted. Later reads by onOfferClick and
                // findOffer then see the same data the UI was built from. On Success with an empty
                // offer list, the screen also navigates back.
                currentClientOfferEventProvider.emit(response.data.data)
                clientOfferStateEventProvider.emit(GeneralDataState.Success(response.data.data))
                // Если нет предложений — возвращаемся.
                if (response.data.data.allOffers.isEmpty()) clew.back()
            }
        }
    }

    /**
     * Success is mapped with the default selectedIndex of -1, so each new state picks the priority
     * offer. Any selection made by onOfferClick is replaced when the state emits again, for
     * example after a reload.
     */
    fun toUi(generalState: GeneralDataState<ClientOffer>): ClientOfferState = when (generalState) {
        is GeneralDataState.Error -> ClientOfferState.Error(
            errorType = generalState.error.toErrorType(),
            onRepeatButtonClick = ::onRepeatClick,
        )
        is GeneralDataState.Loading -> ClientOfferState.Placeholder
        is GeneralDataState.Success -> generalState.data.mapToUi(
            onClick = ::onOfferClick,
        )
    }

    /**
     * Builds one widget per offer, and only the resolved index is marked selected. Example: offers
     * [PurchaseByMoney, OfferSubscription, PurchaseByCoins] with selectedIndex -1 resolve to index
     * 2, the coins offer.
     */
    private fun ClientOffer.mapToUi(
        selectedIndex: Int = -1,
        onClick: (Int) -> Unit,
    ): ClientOfferState {
        // -1 becomes the priority index. Any other value is used as given.
        val currentSelectedIndex = getPriorityIndex(selectedIndex)
        // getOrNull keeps an out-of-range index from throwing. With an empty list the fallback
        // index 0 gives null, so the description is empty and the button shows the not-selected
        // text.
        val currentSelectedOffer = allOffers.getOrNull(currentSelectedIndex)
        return ClientOfferState.Data(
            offerWidgetData = allOffers.mapIndexed { index, offer ->
                offer.toOfferWidgetData(
                    isSelected = index == currentSelectedIndex,
                    onClick = { onClick(index) },
                )
            },
            description = currentSelectedOffer?.toDescription() ?: UiText.empty,
            actionButtonText = currentSelectedOffer?.toButtonText()
                ?: UiText.ResourceText(R.string.client_offer_not_selected),
            selectedForeignOfferInforming = currentSelectedOffer?.toForeignInformation(),
            onActionButtonClick = ::onActionButtonClick,
            onPromoCodeButtonClick = ::onPromoCodeButtonClick,
        )
    }

    /**
     * The selected offer is taken from the last UI state, not passed in. If nothing is selected,
     * the click does nothing. Click analytics are sent before the login check, so they fire for
     * logged-out users too.
     */
    fun onActionButtonClick() {
        scope.launch {
            val offerById = findOffer() ?: return@launch
            processButtonsClickAnalytics(offerById)
            if (offerInputApi.isUserLoggedIn()) {
                processClientOfferClick(offerById)
            } else {
                offerOutputApi.goToLogin()
            }
        }
    }

    /**
     * Only Content params carry an id to reload. Other or null params make the retry do nothing.
     */
    fun onRepeatClick() {
        scope.launch {
            (clientOfferScreenParamsObserveProvider.state.value as? ClientOfferScreenParams.Content)?.content?.id?.let {
                loadClientOffer(it)
            }
        }
    }

    /**
     * With null params nothing is sent. Otherwise the promo analytic is sent first, then a promo
     * code event with the content id.
     */
    fun onPromoCodeButtonClick() {
        scope.launch {
            clientOfferScreenParamsObserveProvider.state.value?.let { params ->
                offerAnalyticsApi.onPromoCodeButtonClick(params.content)
                promoCodeEventProvider.emit(
                    data = PromoCodeModel(
                        contentId = params.content.id,
                    )
                )
            }
        }
    }

    /**
     * Re-maps the stored offer with the explicit index and emits straight to the UI state,
     * bypassing toUi. The loading state itself stays Success. If no offer is stored yet, the click
     * is ignored.
     */
    fun onOfferClick(offerIndex: Int) {
        scope.launch {
            currentClientOfferObserveProvider.state.value?.let { clientOffer ->
                offerUiStateEventProvider.emit(
                    clientOffer.mapToUi(
                        selectedIndex = offerIndex,
                        onClick = ::onOfferClick,
                    ),
                )
            }
        }
    }

    /**
     * Launched separately so collection does not delay create.
     */
    private fun sendOpenScreenAnalytic() {
        scope.launch {
            // flow2 completes after the first Success, but combine keeps its last value. The open
            // event fires only once, for that first offer and the params current at that moment.
            combine(
                flow = clientOfferScreenParamsObserveProvider.state.filterNotNull(),
                flow2 = clientOfferStateObserveProvider.state
                    .filterIsInstance<GeneralDataState.Success<ClientOffer>>()
                    .take(1) // Достаточно такого единственного события.
                    .map { it.data },
                transform = { params, clientOffer -> params to clientOffer },
            ).take(1).collect { (params, clientOffer) ->
                offerAnalyticsApi.onClientOfferShowed(params.content, clientOffer.allOffers.map { it.toOfferNameInfo() }, params.offerPlace)
            }
        }
    }

    /**
     * The index comes from the selected flag in the current UI state. A non-Data UI state or no
     * selected widget gives -1, and getOrNull turns that into null.
     */
    private fun findOffer(): Offer? = currentClientOfferObserveProvider
        .state.value?.allOffers?.getOrNull(
            index = offerUiStateObserveProvider.state.value.getSelectedIndex(),
        )

    /**
     * Дополнительная обработка заполнения аналитикой событий при клике на кнопку оформления.
     */
    private fun processButtonsClickAnalytics(offer: Offer) {
        // Without params no analytic is sent. processClientOfferClick returns on the same
        // condition.
        val params = clientOfferScreenParamsObserveProvider.state.value ?: return
        // A subscription without a price is reported with price 0f and an empty currency.
        when (offer) {
            is Offer.OfferSubscription ->
                offerAnalyticsApi.subscribeOnChooseSubscriptionScreenClick(
                    content = params.content,
                    subscriptionName = offer.subscription.name,
                    subscriptionPrice = offer.subscription.price?.value ?: 0f,
                    isTrial = offer.subscription.isTrial(),
                    offerPlace = params.offerPlace,
                    currency = offer.subscription.price?.symbol ?: "",
                )
            is Offer.PurchaseByCoins ->
                offerAnalyticsApi.buyByCoinClickOnOfferClick(params.content, params.offerPlace)
            is Offer.PurchaseByMoney ->
                offerAnalyticsApi.onBuyContentClick(
                    content = params.content,
                    price = offer.price.value,
                    offerPlace = params.offerPlace,
                )
        }
    }

    /**
     * Subscriptions and coin purchases go through roadmaps held in state providers. If the
     * matching roadmap value is null, the safe call makes the click do nothing. Money purchases
     * initialise the pay roadmap directly.
     */
    private suspend fun processClientOfferClick(offer: Offer) {
        val params = clientOfferScreenParamsObserveProvider.state.value ?: return
        // The offer place maps one to one onto the purchase place for the pay roadmap.
        when (offer) {
            is Offer.OfferSubscription ->
                subscriptionsRoadMapObserveProvider.state.value?.subscribe(offer.subscription)
            is Offer.PurchaseByCoins ->
                purchaseCoinsRoadMapObserveProvider.state.value?.purchaseByCoinsClicked(
                    contentId = params.content.id,
                    offer = offer,
                )
            is Offer.PurchaseByMoney -> payRoadmap.init(
                price = offer.price,
                initPurchasePlace = when (params.offerPlace) {
                    is OfferPlace.MultiCard -> InitPurchasePlace.MultiCard
                    is OfferPlace.ReadFragment -> InitPurchasePlace.Fragment
                    is OfferPlace.ParallelReading -> InitPurchasePlace.ParallelReading
                },
                payRoadMapData = params.content.toPayAnalyticData(),
            )
        }
    }

    /**
     * Возвращает выбранный индекс, а если выбора нет (-1) — индекс первого приоритетного предложения.
     */
    private fun ClientOffer.getPriorityIndex(currentSelectedIndex: Int): Int = when (currentSelectedIndex) {
        -1 -> indexOfferOfFirstEncounter()
        else -> currentSelectedIndex
    }

    /**
     * Returns the index of the first widget marked selected. Placeholder, Error and any other
     * non-Data state give -1.
     */
    private fun ClientOfferState.getSelectedIndex(): Int = when (this) {
        is ClientOfferState.Data ->
            offerWidgetData.indexOfFirst { it.isSelected }
        else -> -1
    }

    /** Возвращает индекс первого попавщегося покупаемого коина или подписки. */
    private fun ClientOffer.indexOfferOfFirstEncounter(): Int = allOffers.firstOrNull { it is Offer.PurchaseByCoins }
        ?.let { allOffers.indexOf(it) }
        ?: (allOffers.firstOrNull { it is Offer.OfferSubscription }
            ?.let { allOffers.indexOf(it) }
            ?: 0)

    /**
     * Subscriptions with a price get a resource title with the price truncated to Int, for example
     * 299.9 becomes 299. An old price is added when present. Subscriptions without a price show
     * only the plain name. Coins show the name, the short description and the additional offer
     * term, or an empty string.
     */
    @SuppressWarnings("LongMethod")
    private fun Offer.toOfferWidgetData(isSelected: Boolean, onClick: () -> Unit): OfferWidgetState.Data {
        return when (this) {
            is Offer.OfferSubscription -> {
                // The price decides the title form. The price-less branch has no price texts at
                // all.
                val discountPriceUiEntity = subscription.price?.let { price ->
                    DiscountPriceUiEntity(
                        name = UiText.ResourceText(R.string.client_offer_title_name, subscription.name),
                        discountPriceText = UiText.ResourceText(
                            R.string.client_offer_title_price,
                            price.value.toInt(),
                            price.symbol,
                        ),
                        oldPriceText = subscription.oldPrice?.let { oldPrice ->
                            UiText.ResourceText(
                                R.string.client_offer_title_price,
                                oldPrice.value.toInt(),
                                oldPrice.symbol,
                            )
                        },
                    )
                } ?: DiscountPriceUiEntity(
                    name = UiText.DynamicText(subscription.name),
                )
                // Free period text appears only for a positive trial length, via
                // TrialDays.toUiText. A null trial gives empty text.
                OfferWidgetState.Data(
                    isSelected = isSelected,
                    title = discountPriceUiEntity,
                    description = UiText.empty,
                    freePeriod = subscription.trialDays?.toUiText() ?: UiText.empty,
                    foreignOfferInforming = toForeignInformation(),
                    conditions = subscription.terms.map {
                        // Each subscription term becomes one condition row, in order.
                        it.toConditionUiData()
                    },
                    restriction = subscription.restriction.toUiText(),
                    onClick = onClick,
                    additionalOffer = UiText.empty,
                )
            }
            is Offer.PurchaseByCoins -> OfferWidgetState.Data(
                isSelected = isSelected,
                title = DiscountPriceUiEntity(
                    name = name.toUiText(),
                ),
                description = UiText.DynamicText(shortDescription),
                foreignOfferInforming = toForeignInformation(),
                freePeriod = UiText.empty,
                conditions = emptyList(),
                restriction = UiText.empty,
                onClick = onClick,
                additionalOffer = UiText.DynamicText(additionalOffer?.term ?: ""),
            )
            is Offer.PurchaseByMoney -> OfferWidgetState.Data(
                isSelected = isSelected,
                title = DiscountPriceUiEntity(
                    name = UiText.ResourceText(R.string.client_offer_title_name, name),
                    discountPriceText = UiText.ResourceText(
                        R.string.client_offer_title_price,
                        price.value.toInt(),
                        price.symbol,
                    ),
                ),
                description = UiText.DynamicText(shortDescription),
                foreignOfferInforming = toForeignInformation(),
                freePeriod = UiText.empty,
                conditions = emptyList(),
                restriction = UiText.empty,
                onClick = onClick,
                additionalOffer = UiText.DynamicText(additionalOffer?.term ?: ""),
            )
        }
    }

    /**
     * Coin offers never show a foreign note. Subscription and money offers show one only when the
     * note exists and has text.
     */
    private fun Offer.toForeignInformation() = when (this) {
        is Offer.PurchaseByCoins -> null
        is Offer.OfferSubscription -> note?.toForeignInformation()
        is Offer.PurchaseByMoney -> note?.toForeignInformation()
    }

    /**
     * Empty note text yields null, so no informing block is shown.
     */
    private fun NoteModel.toForeignInformation(): ForeignOfferInforming? = if (text.isEmpty()) {
        null
    } else {
        ForeignInformingUi(
            iconId = icon.toIconResId(),
            text = text.toUiText(),
        )
    }

    /**
     * Only subscriptions have a description. Null for the others becomes UiText.empty in mapToUi.
     */
    private fun Offer.toDescription(): UiText.DynamicText? = when (this) {
        is Offer.OfferSubscription -> subscription.description.toUiText()
        is Offer.PurchaseByCoins -> null
        is Offer.PurchaseByMoney -> null
    }

    /**
     * A null trial counts as -1 and so takes the price branch. Example: trialDays 7 gives the
     * free-subscription text. trialDays 0 with a price gives the priced text built from
     * price.text. No price gives the without-price text.
     */
    private fun Offer.toButtonText(): UiText.ResourceText = when (this) {
        is Offer.OfferSubscription -> when (subscription.trialDays?.value ?: -1) {
            in 1..Int.MAX_VALUE -> UiText.ResourceText(R.string.client_offer_button_text_free_subscription)
            else -> subscription.price?.let {
                // Uses the price's text, not the numeric value used in the widget title.
                UiText.ResourceText(R.string.client_offer_button_text_with_price, it.text)
            } ?: UiText.ResourceText(R.string.client_offer_button_text_with_out_price)
        }
        is Offer.PurchaseByCoins -> UiText.ResourceText(R.string.client_offer_coin)
        is Offer.PurchaseByMoney -> UiText.ResourceText(R.string.client_offer_purchase, price.text)
    }

    /**
     * Zero or negative trial lengths give empty text, so no free period is shown.
     */
    private fun TrialDays.toUiText() = when (value) {
        in 1..Int.MAX_VALUE -> UiText.DynamicText(text)
        else -> UiText.empty
    }
}
