/*
 * Setter side of roadmap state: dialog state, entered text and action result, each replacing its
 * previous value.
 */
package ru.telvolin.promocode.roadmap.ppc

import ru.telvolin.promocode.roadmap.CheckPromoCodeDialogState
import ru.telvolin.promocode.roadmap.PromoCodeRoadmapResult

interface PromoCodeRoadMapEventProducer {

    suspend fun setPromoCodeDialogState(promoCodeDialogState: CheckPromoCodeDialogState)

    suspend fun setPromoCodeState(promoCodeState: String)

    suspend fun setPromoCodeActionState(promoCodeRoadmapResult: PromoCodeRoadmapResult)

}
