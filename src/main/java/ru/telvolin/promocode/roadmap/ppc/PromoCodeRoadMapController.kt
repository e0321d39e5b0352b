/*
 * Connects a promo-code roadmap to outside components. create() builds one roadmap from the
 * factory with the injected scope and location, then launches six coroutines in that scope, each
 * collecting one flow and passing every value on. Two of them feed start requests and user events
 * into the roadmap, three relay roadmap output outward, and one forwards action state from the
 * observe provider to the producer. Because launch returns at once, create() finishes before
 * anything is collected, and each call adds a new roadmap with its own collectors.
 */
package ru.telvolin.promocode.roadmap.ppc

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import ru.telvolin.books.entity.pojo.PromoCodeLocation
import ru.telvolin.promocode.roadmap.PromoCodeRoadmap

class PromoCodeRoadMapController(
    private val promoCodeObserveProvider: PromoCodeObserveProvider,
    private val promoCodeRoadMapObserveProvider: PromoCodeRoadMapObserveProvider,
    private val promoCodeRoadMapEventProvider: PromoCodeRoadMapEventProvider,
    private val promoCodeRoadMapEventProducer: PromoCodeRoadMapEventProducer,
    private val coroutineScope: CoroutineScope,
    private val promoCodeRoadmapFactory: PromoCodeRoadmap.Factory,
    private val promoCodeLocation: PromoCodeLocation
) {

    /**
     * Создание helper'a для применения промокодов.
     */
    suspend fun create() {
        // Создание
        val roadmap = promoCodeRoadmapFactory.create(coroutineScope, promoCodeLocation)

        // 1. Внешняя команда запускает работу с промокодом для заданного контента.
        coroutineScope.launch {
            // Each emitted event starts the feature again with that event's promoCode and
            // contentId.
            promoCodeObserveProvider.state.collect { event ->
                roadmap.startPromoCodeFeature(event.promoCode, event.contentId)
            }
        }
        // 2. roadmap передает данные наружу при любом изменении.
        coroutineScope.launch {
            roadmap.observePromoCode().collect { event ->
                promoCodeRoadMapEventProducer.setPromoCodeState(event)
            }
        }
        coroutineScope.launch {
            // Activation results go to the event provider, not to the producer that receives the
            // other roadmap outputs.
            roadmap.observePromoCodeActivation().collect { event ->
                promoCodeRoadMapEventProvider.setPromoCodeActionState(event)
            }
        }
        // Результат действия с промокодом пересылается в продюсер событий
        coroutineScope.launch {
            promoCodeRoadMapObserveProvider.promoCodeActionState.collect { event ->
                promoCodeRoadMapEventProducer.setPromoCodeActionState(event)
            }
        }
        coroutineScope.launch {
            roadmap.observeCheckPromoCodeDialogState().collect { event ->
                promoCodeRoadMapEventProducer.setPromoCodeDialogState(event)
            }
        }
        // внешнее событие (контроллер) вызывает соответствующую реакцию roadmap:
        coroutineScope.launch {
            // Each user event calls exactly one roadmap handler, and only TextChanged passes data,
            // the entered promoCode.
            promoCodeRoadMapObserveProvider.state.collect { event ->
                when (event) {
                    PromoCodeRoadMapEvent.ConfirmClick -> roadmap.onConfirmClick()
                    PromoCodeRoadMapEvent.ClearClick -> roadmap.onClearClick()
                    PromoCodeRoadMapEvent.DismissCheckClick -> roadmap.onDismissCheckClick()
                    is PromoCodeRoadMapEvent.TextChanged -> roadmap.onTextChanged(event.promoCode)
                }
            }
        }
    }
}
