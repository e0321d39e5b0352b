/*
 * Read side that pairs a stream of roadmap events with the current action result.
 */
package ru.telvolin.promocode.roadmap.ppc

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

import ru.telvolin.promocode.roadmap.PromoCodeRoadmapResult

interface PromoCodeRoadMapObserveProvider {
    val state: Flow<PromoCodeRoadMapEvent>
    val promoCodeActionState: StateFlow<PromoCodeRoadmapResult>

}
