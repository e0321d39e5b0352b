/*
 * Reports multi-card analytics from two independent coroutines launched in one coroutineScope, so
 * create() suspends until both have finished. Each coroutine restarts its work through
 * repeatOnLifecycle. The first joins the selected content id, successful card data and read-button
 * data, and sends one showMultiButtons event per card id. The second joins the selected id, card
 * data and a non-null client offer. It then forwards every event from
 * analyticsObserveProvider.analyticFlow to the matching analyticsMultiCardApi call for the
 * currently selected card.
 */
package ru.telvolin.books.multicard.ui.multicard.ppc.controllers

import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch
import ru.telvolin.books.core.utils.lifecycle.RepeatOnLifecycleProvider
import ru.telvolin.books.core.utils.lifecycle.repeatOnLifecycle
import ru.telvolin.books.multicard.di.api.AnalyticMultiCardApi
import ru.telvolin.books.multicard.entity.extension.tryFindCardById
import ru.telvolin.books.multicard.ui.multicard.ppc.providers.AnalyticsObserveProvider
import ru.telvolin.books.multicard.ui.multicard.ppc.providers.ClientOfferObserveProvider
import ru.telvolin.books.multicard.ui.multicard.ppc.providers.MultiCardAnalyticEvent
import ru.telvolin.books.multicard.ui.multicard.ppc.providers.MultiCardObserveProvider
import ru.telvolin.books.multicard.ui.multicard.ppc.providers.ReadButtonsObserveProvider
import ru.telvolin.books.multicard.ui.multicard.ppc.providers.SelectedContentIdObserveProvider

class AnalyticController(
    private val selectedContentIdObserveProvider: SelectedContentIdObserveProvider,
    private val multiCardObserveProvider: MultiCardObserveProvider,
    private val readButtonsObserveProvider: ReadButtonsObserveProvider,
    private val analyticsMultiCardApi: AnalyticMultiCardApi,
    private val analyticsObserveProvider: AnalyticsObserveProvider,
    private val clientOfferObserveProvider: ClientOfferObserveProvider,
    private val repeatOnLifecycleProvider: RepeatOnLifecycleProvider,
) : MainMultiCardController {

    /**
     * Starts both pipelines side by side; neither waits for the other, and an exception thrown in
     * one cancels the whole scope, stopping the other as well.
     */
    override suspend fun create() {
        coroutineScope {
            launch {
                repeatOnLifecycleProvider.repeatOnLifecycle {
                    // Ids of cards whose buttons were already reported during this lifecycle run
                    val sentAnalyticsButtons = mutableListOf<Int>()
                    // combine emits only after all three sources have produced a value, and then
                    // again on every change of any one of them, so the same card can reach the
                    // collector many times; the id list above keeps the event to one per card.
                    combine(
                        selectedContentIdObserveProvider.state,
                        multiCardObserveProvider.state.mapNotNull { it.dataIfSuccess },
                        readButtonsObserveProvider.state.mapNotNull { it.data },
                    ) { cardId, cards, buttons ->
                        val card = cards.items.tryFindCardById(cardId) ?: return@combine null
                        // The first button whose bookId equals the card id is used; a card without
                        // a matching button yields null, which filterNotNull drops.
                        val wantedButton = buttons.items.find { it.bookId == card.id } ?: return@combine null
                        card to wantedButton
                    }
                        .filterNotNull()
                        .collect { (card, wantedButton) ->
                            val buttonText = wantedButton.mainButton.text
                            val buttonAction = wantedButton.mainButton.action
                            val additionalButtonsTitle = wantedButton.additionalButtons
                                .map { it.text }
                            val additionalButtonsAction = wantedButton.additionalButtons
                                .map { it.action }
                            // toMap keeps the last action for a repeated title: titles [Buy, Buy]
                            // with actions [A, B] give {Buy=B}.
                            val additionalButtonsMap = additionalButtonsTitle
                                .zip(additionalButtonsAction)
                                .toMap()
                            // The main button's price wins; otherwise the first additional button
                            // that has a price supplies it, and with none the price is null.
                            // Example: main price null, additional prices [null, 199] gives 199.
                            val price = wantedButton.mainButton.actionData?.price
                                ?: wantedButton.additionalButtons
                                    .firstOrNull { it.actionData?.price != null }
                                    ?.actionData?.price
                            // Only the first emission per card id calls the API; later button or
                            // selection changes for the same card are ignored, even when the
                            // buttons differ.
                            if (card.id !in sentAnalyticsButtons) {
                                analyticsMultiCardApi.showMultiButtons(
                                    content = card,
                                    additionalButtonData = additionalButtonsMap,
                                    mainButtonName = buttonText,
                                    mainButtonAction = buttonAction,
                                    contentPrice = price
                                )
                                // The id is recorded only after showMultiButtons returns, so a
                                // call that throws leaves the id unmarked.
                                sentAnalyticsButtons += card.id
                            }
                        }
                }
            }
            launch {
                repeatOnLifecycleProvider.repeatOnLifecycle {
                    combine(
                        selectedContentIdObserveProvider.state,
                        multiCardObserveProvider.state.mapNotNull { it.dataIfSuccess },
                        clientOfferObserveProvider.state.filterNotNull(),
                    ) { cardId, cards, offer ->
                        val card = cards.items.tryFindCardById(cardId) ?: return@combine null
                        // Pairs the selected card with the current offer; only content is read
                        // from it below.
                        ContentWithOffer(card, offer)
                    }
                        .filterNotNull()
                        .transformLatest { data ->
                            val analyticsFlow = analyticsObserveProvider
                                .analyticFlow
                                .map { data to it }
                            // transformLatest cancels this collection whenever a new card-offer
                            // pair arrives and starts a fresh one, so each event is tagged with
                            // the pair current at the moment it is emitted.
                            emitAll(analyticsFlow)
                        }
                        .collect { (card, event) ->
                            when (event) {
                                is MultiCardAnalyticEvent.MifWithoutSubscriptionButtonTap -> {
                                    // Each event type maps to one API method; tap events also pass
                                    // the button text carried by the event.
                                    analyticsMultiCardApi.onMifWithoutSubscriptionButtonsTap(
                                        content = card.content,
                                        buttonText = event.buttonText
                                    )
                                }

                                is MultiCardAnalyticEvent.MifWithoutSubscriptionShowed -> {
                                    analyticsMultiCardApi
                                        .onMifShowWithoutSubscription(card.content)
                                }

                                is MultiCardAnalyticEvent.MifWithSubscriptionButtonTap -> {
                                    analyticsMultiCardApi.onMifWithSubscriptionButtonsTap(
                                        content = card.content,
                                        buttonText = event.buttonText
                                    )
                                }

                                is MultiCardAnalyticEvent.MifWithSubscriptionShowed -> {
                                    analyticsMultiCardApi
                                        .onMifShowWithSubscription(card.content)
                                }

                                is MultiCardAnalyticEvent.PriorityOfferShowed -> {
                                    analyticsMultiCardApi
                                        .onPriorityOfferShowed(card.content)
                                }
                            }
                        }
                }
            }
        }
    }
}
