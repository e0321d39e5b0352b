/*
 * Drives a multi-card screen: create() runs two coroutines side by side, one reloading the card
 * each time an initial content id arrives and one gathering list and button states through
 * MultiCardStateCollector. loadData resets the selection and index, fetches the card while
 * refreshing purchased content, publishes request states and then points the index at the
 * requested item. toUI and toKionUi turn loaded data into UI states, falling back to Loading while
 * anything is undetermined. Rating goes through saveContentRating, which checks login and then
 * either hands the rating over for after login or emits PreLoad, InProgress and Success in order.
 * All shared state passes through the injected event and observe providers.
 */
package ru.telvolin.books.multicard.ui.multicard.ppc.controllers

import androidx.annotation.IntRange
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import ru.telvolin.books.compose.clew.ComposeClew
import ru.telvolin.books.compose.clew.action.launch
import ru.telvolin.books.content.ui.entity.MultiCardButtonState
import ru.telvolin.books.core.R
import ru.telvolin.books.core.manager.controllers.Notification
import ru.telvolin.books.core.navigation.screen.WebUrlScreen
import ru.telvolin.books.entity.pojo.kion.KionRecommendationModel
import ru.telvolin.books.entity.pojo.multicard.MultiCardModel
import ru.telvolin.books.multicard.di.api.AnalyticMultiCardApi
import ru.telvolin.books.multicard.di.api.InputMultiCardApi
import ru.telvolin.books.multicard.di.api.OutputMultiCardApi
import ru.telvolin.books.multicard.di.api.RateStateApi
import ru.telvolin.books.multicard.entity.KionRecommendationState
import ru.telvolin.books.multicard.entity.extension.ReadButtonStateApi
import ru.telvolin.books.multicard.entity.extension.mapButtons
import ru.telvolin.books.multicard.entity.toUi
import ru.telvolin.books.multicard.ui.multicard.payment.OfferState
import ru.telvolin.books.multicard.ui.multicard.ppc.producers.MultiButtonAccessEventProducer
import ru.telvolin.books.multicard.ui.multicard.ppc.producers.MultiCardStateEventProducer
import ru.telvolin.books.multicard.ui.multicard.ppc.providers.AdultObserveProvider
import ru.telvolin.books.multicard.ui.multicard.ppc.providers.ContentServiceObserveProvider
import ru.telvolin.books.multicard.ui.multicard.ppc.providers.CurrentIndexEventProvider
import ru.telvolin.books.multicard.ui.multicard.ppc.providers.CurtainCommandsObserveProvider
import ru.telvolin.books.multicard.ui.multicard.ppc.providers.DialogEventProvider
import ru.telvolin.books.multicard.ui.multicard.ppc.providers.DialogType
import ru.telvolin.books.multicard.ui.multicard.ppc.providers.InitContentObserveProvider
import ru.telvolin.books.multicard.ui.multicard.ppc.providers.InitializationAfterLoginEventProvider
import ru.telvolin.books.multicard.ui.multicard.ppc.providers.KionRecommendationData
import ru.telvolin.books.multicard.ui.multicard.ppc.providers.LoginObserveProvider
import ru.telvolin.books.multicard.ui.multicard.ppc.providers.MultiCardAdditionalDataObserveProvider
import ru.telvolin.books.multicard.ui.multicard.ppc.providers.MultiCardEventProvider
import ru.telvolin.books.multicard.ui.multicard.ppc.providers.MultiCardObserveProvider
import ru.telvolin.books.multicard.ui.multicard.ppc.providers.MultiCardRequestState
import ru.telvolin.books.multicard.ui.multicard.ppc.providers.NextDialogAvailableEventProvider
import ru.telvolin.books.multicard.ui.multicard.ppc.providers.RateEventProvider
import ru.telvolin.books.multicard.ui.multicard.ppc.providers.RateObserveProvider
import ru.telvolin.books.multicard.ui.multicard.ppc.providers.RateStatusState
import ru.telvolin.books.multicard.ui.multicard.ppc.providers.ReadButtonsAccessInformation
import ru.telvolin.books.multicard.ui.multicard.ppc.providers.SelectedContentIdEventProvider
import ru.telvolin.books.multicard.ui.multicard.ppc.providers.SelectedContentIdObserveProvider
import ru.telvolin.books.multicard.ui.multicard.ppc.providers.multiCardRequestFlow
import ru.telvolin.books.multicard.ui.multicard.utils.MultiCardCoroutineScope
import ru.telvolin.books.multicard.ui.multicard.utils.toNotification
import ru.telvolin.books.response.Response
import ru.telvolin.books.response.toResult
import ru.telvolin.books.ui.compose.utils.UiText

/**
 * The fields are internal, and the controller itself is passed to MultiCardStateCollector and
 * ReadButtonsCheck.
 */
class MultiCardController(
    internal val initContentObserveProvider: InitContentObserveProvider,
    internal val multiCardEventProvider: MultiCardEventProvider,
    internal val multiCardObserveProvider: MultiCardObserveProvider,
    internal val adultObserveProvider: AdultObserveProvider,
    internal val currentIndexEventProvider: CurrentIndexEventProvider,
    internal val rateEventProvider: RateEventProvider,
    internal val rateObserveProvider: RateObserveProvider,
    internal val initializationAfterLoginEventProvider: InitializationAfterLoginEventProvider,
    internal val dialogEventProvider: DialogEventProvider,
    internal val curtainCommandsObserveProvider: CurtainCommandsObserveProvider,
    internal val multiCardAdditionalDataObserveProvider: MultiCardAdditionalDataObserveProvider,
    internal val contentServiceObserveProvider: ContentServiceObserveProvider,
    internal val selectedContentIdObserveProvider: SelectedContentIdObserveProvider,
    internal val selectedContentIdEventProvider: SelectedContentIdEventProvider,
    internal val inputMultiCardApi: InputMultiCardApi,
    internal val readButtonStateApi: ReadButtonStateApi,
    internal val rateStateApi: RateStateApi,
    internal val outputMultiCardApi: OutputMultiCardApi,
    internal val multiCardStateEventProducer: MultiCardStateEventProducer,
    internal val multiButtonAccessEventProducer: MultiButtonAccessEventProducer,
    internal val analyticMultiCardApi: AnalyticMultiCardApi,
    internal val multiCardCoroutineScope: MultiCardCoroutineScope,
    internal val loginObserveProvider: LoginObserveProvider,
    internal val nextDialogAvailableEventProvider: NextDialogAvailableEventProvider,
    internal val clew: ComposeClew,
) : MainMultiCardController {

    // coroutineScope keeps create suspended while either collection is still running, and
    // cancelling the caller cancels both.
    override suspend fun create() {
        coroutineScope {
            launch {
                // collect handles ids one at a time, so a new initial id is loaded only after the
                // previous loadData call has returned.
                initContentObserveProvider.state.collect { initContentId -> loadData(initContentId) }
            }
            launch {
                // Builds the card list and the button state from the providers and emits both.
                MultiCardStateCollector(this@MultiCardController).collectStates()
            }
        }
    }

    /**
     * Формируем [MultiCardButtonState] на основе полученных данных.
     */
    internal suspend fun toUI(
        model: MultiCardModel?,
        data: ReadButtonsAccessInformation,
    ): MultiCardButtonState {
        // A null model means the card is not loaded yet, so no buttons can be built.
        if (model == null) return MultiCardButtonState.Loading
        // Пока статус оффера не определён, кнопки показываются в состоянии загрузки.
        if (data.offerState is OfferState.Init) return MultiCardButtonState.Loading

        // The elvis applies to the whole when; only mapButtons can yield null, and that also
        // becomes Loading, so a state is always returned.
        return when {
            data.buttonsState.isLoading -> MultiCardButtonState.Loading
            else -> {
                // The conditional lambda builds a fresh ReadButtonsCheck from the model, the
                // access data and this controller each time mapButtons invokes it.
                model.mapButtons(
                    id = model.id,
                    buttons = data.buttonsState.data,
                    event = data.payRoadMapEvent,
                    conditional = { ReadButtonsCheck(model, data, this@MultiCardController).run() },
                )
            }
        } ?: MultiCardButtonState.Loading
    }

    /**
     * Загрузка и обработка всех данных на основе [initContentId].
     */
    internal suspend fun loadData(initContentId: Int) = coroutineScope {
        // Loading, the requested id and index 0 are emitted before any request, so observers drop
        // the previous card's position while the new one loads.
        multiCardEventProvider.emit(MultiCardRequestState.Loading)
        selectedContentIdEventProvider.emit(initContentId)
        currentIndexEventProvider.emit(0)
        // Both requests run concurrently and loadData waits for both; the purchased-content result
        // is discarded, and if either call throws, coroutineScope cancels the other and rethrows.
        val responseDeferred = async { inputMultiCardApi.getMultiCard(initContentId) }
        val updatePurchasedContentDeferred = async { inputMultiCardApi.updatePurchasedContent() }

        val response = responseDeferred.await()
        updatePurchasedContentDeferred.await()

        // Any info carried by the response data is turned into a notification and sent through
        // outputMultiCardApi.
        response.data()?.info
            .toNotification { notification -> outputMultiCardApi.sendNotification(notification) }

        // The toResult block reads response.dataNotNull().data, and every state the flow produces
        // is forwarded to multiCardEventProvider in order.
        multiCardRequestFlow { toResult { response.dataNotNull().data } }.collect { state ->
            multiCardEventProvider.emit(state)
        }

        // Only a successful response moves the index; for items with ids [10, 42, 7] and
        // initContentId 42 the index is 1, while a missing id gives -1, which takeIf drops,
        // leaving 0.
        if (response is Response.Success) {
            val index = response.data()?.data?.items
                ?.indexOfFirst { it.id == initContentId }
                ?.takeIf { it >= 0 }
                ?: 0
            currentIndexEventProvider.emit(index)

            // getOrNull keeps an empty or null item list from failing; then no open-content
            // analytics event is sent.
            response.data.data
                ?.items
                ?.getOrNull(index)
                ?.apply { analyticMultiCardApi.onOpenContentToAppsFlyer(this) }
        }
    }

    // Visible data is mapped with onKionItemClick as the click handler of its items.
    internal fun toKionUi(data: KionRecommendationData): KionRecommendationState {
        return when (data) {
            KionRecommendationData.Hidden -> KionRecommendationState.Hidden
            is KionRecommendationData.Visible -> {
                KionRecommendationState.Visible(data.data.toUi(::onKionItemClick))
            }
        }
    }

    // The analytics click is reported before the web screen with the item's link is launched.
    internal fun onKionItemClick(kionRecommendationModel: KionRecommendationModel) {
        analyticMultiCardApi.onKionRecommendationClick(
            title = kionRecommendationModel.title,
            id = kionRecommendationModel.id,
        )

        clew.launch(WebUrlScreen(kionRecommendationModel.linkUrl))
    }

    /**
     * Сохранение и отправка на сервер оценки.
     */
    internal fun saveContentRating(
        contentId: Int,
        @IntRange(1, 5) rating: Int,
    ) {
        // Runs in multiCardCoroutineScope, so the caller returns at once and the work is not tied
        // to the caller's scope.
        multiCardCoroutineScope.launch {
            val isUserLogin = inputMultiCardApi.isUserLogin()
            // The login dialog is emitted, yet execution continues into the overload with
            // isUserLogin false.
            if (!isUserLogin) {
                dialogEventProvider.emit(DialogType.LoginContentDialog(UnAuthorizeType.RATE))
            }
            saveContentRating(contentId, rating, isUserLogin)
        }
    }

    internal suspend fun saveContentRating(
        contentId: Int,
        @IntRange(1, 5) rating: Int,
        isUserLogin: Boolean,
    ) {
        // Only the current rate state is read; if the rating equals the last one, for example a
        // second tap on 4 after 4, no request is made but the success notification is still sent.
        val state = rateObserveProvider.state.first()
        if (state.getLastRate() != rating) {
            if (isUserLogin) {
                rateEventProvider.emit(RateStatusState.PreLoad(contentId, rating))
            } else {
                // Без авторизации оценка передаётся в rateStateApi, а состояние оценки сбрасывается.
                rateStateApi.onRateClick(contentId, rating)
                rateEventProvider.emit(RateStatusState.Initial(isUserLoggedIn = false))
                // Signals that initialization is needed after login; the return skips the request
                // and the success notification.
                initializationAfterLoginEventProvider.emit(true)
                return
            }
            // PreLoad stays the current state for 300 ms before InProgress is emitted.
            delay(300L)
            rateEventProvider.emit(RateStatusState.InProgress)
            // If onRateClick throws, Success and the notification are not emitted and the
            // exception reaches the launch in the other overload.
            coroutineScope { rateStateApi.onRateClick(contentId, rating) }
            rateEventProvider.emit(RateStatusState.Success(contentId, rating))
        }
        // Reached when a logged-in user's changed rating was saved, or when the rating was
        // unchanged, whatever the login state.
        outputMultiCardApi.sendNotification(
            Notification.Success(
                title = UiText.empty,
                description = UiText.ResourceText(R.string.notification_rating_success),
            ),
        )
    }
}
