/*
 * Read side matching PromoCodeRoadMapEventProducer: each value is a StateFlow, so readers always
 * see a current value.
 */
package ru.telvolin.promocode.roadmap.ppc

import kotlinx.coroutines.flow.StateFlow

import ru.telvolin.promocode.roadmap.CheckPromoCodeDialogState
import ru.telvolin.promocode.roadmap.PromoCodeRoadmapResult

interface PromoCodeRoadMapObserveProducer {

    val promoCodeActionState: StateFlow<PromoCodeRoadmapResult>
    val promoCodeDialogState: StateFlow<CheckPromoCodeDialogState>
    val promoCodeState: StateFlow<String>

}
