/*
 * Holds three independent pieces of roadmap state. Each sits in a MutableStateFlow that is written
 * through the setters and read through a read-only StateFlow view. Collectors get the latest value
 * at once and after that only changes. Setting a value equal to the current one notifies no
 * collector.
 */
package ru.telvolin.promocode.roadmap.ppc

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

import ru.telvolin.promocode.roadmap.CheckPromoCodeDialogState
import ru.telvolin.promocode.roadmap.PromoCodeRoadmapResult

class PromoCodeRoadMapProducer :
    PromoCodeRoadMapObserveProducer,
    PromoCodeRoadMapEventProducer {

    private val promoCodeDialogPrivateState = MutableStateFlow<CheckPromoCodeDialogState>(
        CheckPromoCodeDialogState.Close
    )
    override val promoCodeDialogState: StateFlow<CheckPromoCodeDialogState> = promoCodeDialogPrivateState.asStateFlow()

    /**
     * Starts as empty text, so calling setPromoCodeState("") on a fresh instance triggers no
     * update.
     */
    private val promoCodePrivateState = MutableStateFlow("")
    override val promoCodeState: StateFlow<String> = promoCodePrivateState.asStateFlow()

    private val promoCodeActionPrivateState = MutableStateFlow<PromoCodeRoadmapResult>(
        PromoCodeRoadmapResult.Init
    )
    override val promoCodeActionState: StateFlow<PromoCodeRoadmapResult> = promoCodeActionPrivateState.asStateFlow()

    /**
     * Emit on a MutableStateFlow never suspends; it replaces the value, so a slow collector may
     * skip intermediate states.
     */
    override suspend fun setPromoCodeDialogState(promoCodeDialogState: CheckPromoCodeDialogState) {
        promoCodeDialogPrivateState.emit(promoCodeDialogState)
    }

    override suspend fun setPromoCodeState(promoCodeState: String) {
        promoCodePrivateState.emit(promoCodeState)
    }

    override suspend fun setPromoCodeActionState(promoCodeRoadmapResult: PromoCodeRoadmapResult) {
        promoCodeActionPrivateState.emit(promoCodeRoadmapResult)
    }

}
