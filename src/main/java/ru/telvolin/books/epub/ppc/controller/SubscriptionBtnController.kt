/*
 * Drives the reader's subscription button by pairing the full-access state with the login state
 * and sending the producer a new button state each time either one changes. The full-access check
 * comes first, then the login check, and the button is hidden only when both pass. Each visible
 * state carries a click handler that launches in the same scope and emits a common event for
 * whoever handles subscribing or logging in.
 */
package ru.telvolin.books.epub.ppc.controller

import androidx.compose.runtime.internal.StabilityInferred
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import ru.telvolin.books.epub.R
import ru.telvolin.books.epub.di.api.EpubOfferPlace
import ru.telvolin.books.epub.ppc.producer.SubscriptionBtnEventProducer
import ru.telvolin.books.epub.ppc.producer.SubscriptionButtonState
import ru.telvolin.books.epub.ppc.provider.CommonEvent
import ru.telvolin.books.epub.ppc.provider.CommonStateEventProvider
import ru.telvolin.books.epub.ppc.provider.EpubReaderUiEventContent
import ru.telvolin.books.epub.ppc.provider.FullObserveProvider
import ru.telvolin.books.epub.ppc.provider.LoginObserveProvider
import ru.telvolin.books.epub.ui.screens.readers.EpubCoroutineScope
import ru.telvolin.books.ui.compose.utils.UiText

@StabilityInferred(parameters = 0)
class SubscriptionBtnController(
    private val coroutineScope: EpubCoroutineScope,
    private val fullObserveProvider: FullObserveProvider,
    private val loginObserveProvider: LoginObserveProvider,
    private val commonStateEventProvider: CommonStateEventProvider,
    private val appSubscriptionBtnEventProducer: SubscriptionBtnEventProducer,
) : Controller {
    override fun create(startSessionTime: Long) {
        // Collection runs until the scope is cancelled, so a second call to create starts a second
        // collector that sends every state twice.
        coroutineScope.launch {
            // The combine emits nothing until both flows have produced a value, then emits again
            // on each change of either.
            combine(
                fullObserveProvider.isFullState,
                loginObserveProvider.flow,
            ) { isFullState, isLoggedIn ->
                appSubscriptionBtnEventProducer.sendEvent(
                    if (isFullState.not()) {
                        // The subscribe offer wins even when the user is also logged out, for
                        // example with isFullState false and isLoggedIn false.
                        SubscriptionButtonState.Visible(
                            text = UiText.ResourceText(R.string.epub_reader_buy_subscription),
                            isFragment = true,
                            onClick = {
                                coroutineScope.launch {
                                    // The click handler is a plain callback, so the emit runs in a
                                    // launched coroutine.
                                    commonStateEventProvider.emit(
                                        CommonEvent.OnSubscribe(EpubOfferPlace.GetFullAccess)
                                    )
                                }
                            },
                        )
                    } else if (isLoggedIn.not()) {
                        // This branch is reached only with full access, and it is the one visible
                        // state sent with isFragment false.
                        SubscriptionButtonState.Visible(
                            text = UiText.ResourceText(ru.telvolin.books.ui.R.string.enter_btn_text),
                            isFragment = false,
                            onClick = {
                                coroutineScope.launch {
                                    commonStateEventProvider.emit(
                                        CommonEvent.OnLogin(
                                            isFromPopUp = false,
                                            eventContent = EpubReaderUiEventContent.READER
                                        )
                                    )
                                }
                            },
                        )
                    } else {
                        SubscriptionButtonState.Hidden
                    }
                )
            }.collect()
        }
    }
}
