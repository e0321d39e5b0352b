/*
 * Handles common reader events by sending the user to login or to a subscription offer. create
 * collects commonStateFlow in the shared scope and passes each event to a handler. Each handler
 * records analytics, closes the menu and then navigates. The subscription path checks login state
 * first, so a user who is not logged in is sent to login instead of the offer.
 */
package ru.telvolin.books.epub.ppc.controller

import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.first

import ru.telvolin.books.entity.pojo.common.MediaContentWithAuthors
import ru.telvolin.books.epub.di.api.EpubAnalyticsApi
import ru.telvolin.books.epub.di.api.EpubOfferPlace
import ru.telvolin.books.epub.di.api.EpubOutputApi
import ru.telvolin.books.epub.ppc.provider.CommonEvent
import ru.telvolin.books.epub.ppc.provider.CommonStateObserveProvider
import ru.telvolin.books.epub.ppc.provider.EpubReaderUiEventContent
import ru.telvolin.books.epub.ppc.provider.LoginObserveProvider
import ru.telvolin.books.epub.ppc.provider.MenuStateEventProvider
import ru.telvolin.books.epub.ui.screens.readers.EpubCoroutineScope

class CommonController(
    private val content: MediaContentWithAuthors,
    private val coroutineScope: EpubCoroutineScope,
    private val outputApi: EpubOutputApi,
    private val analyticsApi: EpubAnalyticsApi,
    private val loginObserveProvider: LoginObserveProvider,
    private val menuStateEventProvider: MenuStateEventProvider,
    private val commonStateObserveProvider: CommonStateObserveProvider,
) : Controller {

    override fun create(startSessionTime: Long) {

        coroutineScope.launch {
            // Events are handled one at a time. Because onSubscribeClick suspends, the next event
            // is not processed until its login check returns.
            commonStateObserveProvider.commonStateFlow.collect { event ->
                when (event) {
                    is CommonEvent.OnLogin ->
                        onLoginClick(
                            isFromPopUp = event.isFromPopUp,
                            eventContent = event.eventContent,
                        )

                    is CommonEvent.OnSubscribe ->
                        onSubscribeClick(
                            buttonPlace = event.buttonPlace,
                        )
                }
            }
        }
    }

    /**
     * isFromPopUp and eventContent go only to analytics; the navigation to login is the same in
     * every case.
     */
    private fun onLoginClick(isFromPopUp: Boolean, eventContent: EpubReaderUiEventContent) {
        analyticsApi.onLoginButtonClick(isFromPopUp = isFromPopUp, eventContent = eventContent)
        // The menu is closed before outputApi navigates away.
        menuStateEventProvider.closeMenu()
        outputApi.goToLogin()
    }

    private suspend fun onSubscribeClick(buttonPlace: EpubOfferPlace) {
        analyticsApi.onFullClick(content)
        menuStateEventProvider.closeMenu()
        // first() suspends until the login flow gives a value, reads only that one value and then
        // stops collecting. A true value means the user is logged in.
        if (loginObserveProvider.flow.first()) {
            outputApi.goToOffer(content, buttonPlace)
        } else {
            // When this branch is taken, buttonPlace is not passed on.
            outputApi.goToLogin()
        }
    }
}
