/*
 * Forwards offer UI state to the event producer: create launches a coroutine in the offer scope
 * that emits every collected state.
 */
package ru.telvolin.books.offer.ppc.controllers

import kotlinx.coroutines.launch
import ru.telvolin.books.offer.OfferCoroutineScope
import ru.telvolin.books.offer.ppc.producers.OfferUiStateEventProducer
import ru.telvolin.books.offer.ppc.providers.OfferUiStateObserveProvider

/**
 * Контроллер управления состоянием ui офера
 */
class OfferUiStateController(
    private val scope: OfferCoroutineScope,
    private val offerUiStateObserveProvider: OfferUiStateObserveProvider,
    internal val offerUiStateEventProducer: OfferUiStateEventProducer,
) : Controller {

    /**
     * Метод слушает изменения состояния отображения офера и отправляет событие
     */
    override fun create() {
        // Each create call starts another collector, living until the flow ends or the scope is
        // cancelled.
        scope.launch {
            offerUiStateObserveProvider
                .state
                .collect { offerUiStateEventProducer.emit(it) }
        }
    }
}
