/*
 * Derives the subscription button's UI state from the full-access and login flows and pushes every
 * derived state to the button event producer. combine starts once both flows have emitted and
 * recomputes whenever either one emits. Each click handler keeps the login flag from the moment it
 * was built.
 */
package ru.telvolin.books.reader.service.ppc.controllers

import kotlinx.coroutines.flow.combine
import ru.telvolin.books.entity.pojo.common.MediaContentWithAuthors
import ru.telvolin.books.reader.R
import ru.telvolin.books.reader.di.ComicsReaderOutputApi
import ru.telvolin.books.reader.di.api.ComicsReaderAnalyticsApi
import ru.telvolin.books.reader.entity.ComicsSubscribeButtonPlace
import ru.telvolin.books.reader.service.ppc.producers.SubscriptionBtnEventProducer
import ru.telvolin.books.reader.service.ppc.producers.SubscriptionBtnUiState
import ru.telvolin.books.reader.service.ppc.providers.FullObserveProvider
import ru.telvolin.books.reader.service.ppc.providers.LoginObserveProvider
import ru.telvolin.books.ui.compose.utils.UiText

internal class SubscriptionBtnController(
    private val contentWithAuthors: MediaContentWithAuthors,
    private val fullObserveProvider: FullObserveProvider,
    private val loginObserveProvider: LoginObserveProvider,
    private val subscriptionBtnEventProducer: SubscriptionBtnEventProducer,
    private val outputApi: ComicsReaderOutputApi,
    private val analyticsApi: ComicsReaderAnalyticsApi
) : ComicsController {

    override suspend fun create() {
        combine(fullObserveProvider.state, loginObserveProvider.state) { isFull, isLoggedIn ->
            when {
                !isFull -> {
                    SubscriptionBtnUiState.Visible(
                        UiText.ResourceText(R.string.pdf_reader_buy_subscription),
                        isFragment = true,
                        onClick = { onNotFullSubscriptionBtnClick(isLoggedIn) }
                    )
                }

                // Reached only with full access, so here a logged-out user gets the sign-in button
                // in non-fragment form.
                !isLoggedIn -> {
                    SubscriptionBtnUiState.Visible(
                        UiText.ResourceText(ru.telvolin.books.ui.R.string.enter_btn_text),
                        isFragment = false,
                        onClick = { outputApi.goToLogin() }
                    )
                }

                else -> {
                    // Full access and logged in means there is nothing to show.
                    SubscriptionBtnUiState.Hidden
                }
            }

        }.collect {
            subscriptionBtnEventProducer.emit(it)
        }
    }

    /**
     * Records the click in analytics before routing, then opens the offer for a logged-in user or
     * the login screen otherwise.
     */
    private fun onNotFullSubscriptionBtnClick(isLoggedIn: Boolean) {
        analyticsApi.onFullClick(contentWithAuthors)
        if (isLoggedIn) {
            outputApi.goToOffer(
                contentWithAuthors,
                subscribeButtonPlace = ComicsSubscribeButtonPlace.GetFullAccess
            )
        } else {
            outputApi.goToLogin()
        }
    }
}
