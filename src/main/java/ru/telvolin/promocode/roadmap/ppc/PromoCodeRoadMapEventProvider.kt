/*
 * Narrow write interface that exposes only the action result setter.
 */
package ru.telvolin.promocode.roadmap.ppc

import ru.telvolin.promocode.roadmap.PromoCodeRoadmapResult

interface PromoCodeRoadMapEventProvider {
    suspend fun setPromoCodeActionState(promoCodeRoadmapResult: PromoCodeRoadmapResult)

}
