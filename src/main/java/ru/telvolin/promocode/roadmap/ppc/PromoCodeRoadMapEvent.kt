/*
 * Closed set of roadmap events; only TextChanged carries data, the entered promo code text.
 */
package ru.telvolin.promocode.roadmap.ppc

sealed class PromoCodeRoadMapEvent {
    data class TextChanged(val promoCode: String) : PromoCodeRoadMapEvent()
    data object ConfirmClick : PromoCodeRoadMapEvent()

    data object ClearClick : PromoCodeRoadMapEvent()

    data object DismissCheckClick : PromoCodeRoadMapEvent()
}
