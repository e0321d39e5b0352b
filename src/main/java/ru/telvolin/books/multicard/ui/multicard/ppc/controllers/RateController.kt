/*
 * Keeps the on-screen book rating in step with the card list, the current card index and the login
 * state. `create` combines these three flows into `RateParams` and handles each change the same
 * way: it resets the rating state, then loads a rating if the user is logged in. The first pass
 * after login reads ratings from storage only, shows a success notification and clears the
 * after-login flag. `RateParams` picks the current id from the list by index.
 */
package ru.telvolin.books.multicard.ui.multicard.ppc.controllers

import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import ru.telvolin.books.core.R
import ru.telvolin.books.core.manager.controllers.Notification
import ru.telvolin.books.multicard.di.api.InputMultiCardApi
import ru.telvolin.books.multicard.di.api.OutputMultiCardApi
import ru.telvolin.books.multicard.di.api.RateStateApi
import ru.telvolin.books.multicard.ui.multicard.ppc.providers.CurrentIndexObserveProvider
import ru.telvolin.books.multicard.ui.multicard.ppc.providers.InitializationAfterLoginEventProvider
import ru.telvolin.books.multicard.ui.multicard.ppc.providers.InitializationAfterLoginObserveProvider
import ru.telvolin.books.multicard.ui.multicard.ppc.providers.LoginObserveProvider
import ru.telvolin.books.multicard.ui.multicard.ppc.providers.MultiCardObserveProvider
import ru.telvolin.books.multicard.ui.multicard.ppc.providers.RateEventProvider
import ru.telvolin.books.multicard.ui.multicard.ppc.providers.RateStatusState
import ru.telvolin.books.ui.compose.utils.UiText

/**
 * Команда, отвечающая за формирование состояния рейтинга книг.
 * Взаимодействует с провайдерами и сервисом рейтингов.
 */
public class RateController(
    private val multiCardObserveProvider: MultiCardObserveProvider,
    private val loginObserveProvider: LoginObserveProvider,
    private val currentIndexObserveProvider: CurrentIndexObserveProvider,
    private val initializationAfterLoginObserveProvider: InitializationAfterLoginObserveProvider,
    private val initializationAfterLoginEventProvider: InitializationAfterLoginEventProvider,
    private val rateEventProvider: RateEventProvider,
    private val inputMultiCardApi: InputMultiCardApi,
    private val rateStateApi: RateStateApi,
    private val outputMultiCardApi: OutputMultiCardApi
) : MainMultiCardController {

    override suspend fun create() {
        // If the card data is not a success, the list is empty, so `RateParams.contentId` becomes
        // null.
        val contentIdsFlow = multiCardObserveProvider.state.map {
            it.dataIfSuccess?.items?.map { it.id } ?: emptyList()
        }
        // `combine` emits only after all three flows have emitted once, then on every change to
        // any of them.
        combine(
            contentIdsFlow,
            currentIndexObserveProvider.state,
            loginObserveProvider.state,
            transform = ::RateParams
        ).collect {
            // This flag is read as a snapshot, so a change to it alone does not trigger a reload.
            val isInitializationAfterLogin = initializationAfterLoginObserveProvider.state.value
            if (!it.isLogin) {
                // После разлогина сбрасываем рейтинг
                clearStates()
            } else if (!isInitializationAfterLogin) {
                // The reset comes before loading, so the previous card's rating is not shown while
                // the new one loads.
                clearStates()
                getRatingsForContents(it.contentId, it.contentIds)
            } else {
                clearStates()
                getRatingsForContents(it.contentId, it.contentIds, true)
                // Clearing the flag sends later emissions down the normal loading path.
                initializationAfterLoginEventProvider.emit(false)
            }
        }
    }

    /**
     * Сбрасывает состояние рейтинга до начального
     */
    private suspend fun clearStates() {
        rateEventProvider.emit(RateStatusState.Initial(inputMultiCardApi.isUserLogin()))
    }

    private suspend fun getRatingsForContents(contentId: Int?, contentIds: List<Int>?, fromStorageOnly: Boolean = false) {
        // With no current id, no rating is looked up, and the state stays as `clearStates` left
        // it.
        if (contentId == null || contentIds == null) {
            RateStatusState.Initial(inputMultiCardApi.isUserLogin())
            return
        }

        // Example: ids [10, 20, 30] at index 1 give contentId 20, and only the entry for 20 is
        // used. A fractional rating is truncated by `toInt`.
        val rating = rateStateApi
            .getBookRating(contentIds, fromStorageOnly)
            ?.firstOrNull { it.contentId == contentId }
            ?.rating // Если null, то установится RateStatusState.Initial

        rateEventProvider.emit(
            rating
                ?.let { RateStatusState.Success(contentId, it.toInt()) }
                ?: RateStatusState.Initial(inputMultiCardApi.isUserLogin())
        )

        // The notification appears only on the after-login pass, whether or not a rating was
        // found.
        if (fromStorageOnly) {
            outputMultiCardApi.sendNotification(Notification.Success(UiText.empty, UiText.ResourceText(R.string.notification_rating_success)))
        }
    }
}
