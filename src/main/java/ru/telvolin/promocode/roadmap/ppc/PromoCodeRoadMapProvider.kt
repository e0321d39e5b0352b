/*
 * Carries roadmap events from emit to collectors of state through the library flow built with
 * FlowType.LISTENER. It also keeps its own action result in a MutableStateFlow.
 */
package ru.telvolin.promocode.roadmap.ppc

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

import ru.telvolin.books.core.utils.event.FlowType
import ru.telvolin.books.core.utils.event.flow
import ru.telvolin.promocode.roadmap.PromoCodeRoadmapResult

class PromoCodeRoadMapProvider : PromoCodeRoadMapActionProvider,
    PromoCodeRoadMapObserveProvider,
    PromoCodeRoadMapEventProvider {

    private val privateState = flow<PromoCodeRoadMapEvent>(FlowType.LISTENER)
    override val state: Flow<PromoCodeRoadMapEvent> = privateState.observe()

    /**
     * Separate from the action state in PromoCodeRoadMapProducer: a value set on one instance is
     * not seen through the other.
     */
    private val promoCodeActionPrivateState = MutableStateFlow<PromoCodeRoadmapResult>(
        PromoCodeRoadmapResult.Init
    )
    override val promoCodeActionState: StateFlow<PromoCodeRoadmapResult> = promoCodeActionPrivateState.asStateFlow()

    override suspend fun emit(data: PromoCodeRoadMapEvent) = privateState.emit(data)

    /**
     * Never suspends; a result equal to the current one is not delivered again to collectors.
     */
    override suspend fun setPromoCodeActionState(promoCodeRoadmapResult: PromoCodeRoadmapResult) {
        promoCodeActionPrivateState.emit(promoCodeRoadmapResult)
    }

}
