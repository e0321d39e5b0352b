/*
 * Contract between the promo-code dialog UI and its state holder: two observable states out to the
 * UI, four user actions back in.
 */
package ru.telvolin.promocode.roadmap

import kotlinx.coroutines.flow.StateFlow

interface PromoCodeRoadmapCallback {

    fun observeCheckPromoCodeDialogState(): StateFlow<CheckPromoCodeDialogState>

    fun observePromoCode(): StateFlow<String>

    fun onTextChanged(promoCode: String)

    fun onClearClick()

    fun onConfirmClick()

    fun onDismissCheckClick()
}
