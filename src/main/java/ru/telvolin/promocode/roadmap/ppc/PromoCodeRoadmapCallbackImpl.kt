/*
 * Bridges a promo-code UI callback to a roadmap's state and event streams. The two observe methods
 * return the StateFlows held by the observe producer. Each click or text handler launches a
 * coroutine in the injected scope that emits one PromoCodeRoadMapEvent to the action provider, so
 * the handler returns before that event is delivered.
 */
package ru.telvolin.promocode.roadmap.ppc

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import ru.telvolin.promocode.roadmap.CheckPromoCodeDialogState
import ru.telvolin.promocode.roadmap.PromoCodeRoadmapCallback

class PromoCodeRoadmapCallbackImpl(
    private val scope: CoroutineScope,
    private val promoCodeRoadMapObserveProducer: PromoCodeRoadMapObserveProducer,
    private val promoCodeRoadMapActionProvider: PromoCodeRoadMapActionProvider,
) : PromoCodeRoadmapCallback {
    override fun observeCheckPromoCodeDialogState(): StateFlow<CheckPromoCodeDialogState> =
        promoCodeRoadMapObserveProducer.promoCodeDialogState

    override fun observePromoCode(): StateFlow<String> =
        promoCodeRoadMapObserveProducer.promoCodeState

    override fun onDismissCheckClick() {
        scope.launch {
            promoCodeRoadMapActionProvider.emit(PromoCodeRoadMapEvent.DismissCheckClick)
        }
    }

    override fun onConfirmClick() {
        scope.launch {
            promoCodeRoadMapActionProvider.emit(PromoCodeRoadMapEvent.ConfirmClick)
        }
    }

    override fun onClearClick() {
        scope.launch {
            promoCodeRoadMapActionProvider.emit(PromoCodeRoadMapEvent.ClearClick)
        }
    }

    /**
     * Sends the whole string it was given, not a change, wrapped in TextChanged; each call starts
     * its own coroutine.
     */
    override fun onTextChanged(promoCode: String) {
        scope.launch {
            promoCodeRoadMapActionProvider.emit(PromoCodeRoadMapEvent.TextChanged(promoCode))
        }
    }
}
