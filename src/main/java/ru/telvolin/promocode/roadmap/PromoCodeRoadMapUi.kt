/*
 * Binds a PromoCodeRoadmapCallback to the CheckPromoCodeDialog composable: both StateFlows are
 * collected as Compose state, so every new dialog state or promo-code text recomposes it, and user
 * actions go back as method references.
 */
package ru.telvolin.promocode.roadmap

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState

@Composable
fun ObservePromoCodeRoadmap(callback: PromoCodeRoadmapCallback) {
    CheckPromoCodeDialog(
        state = callback.observeCheckPromoCodeDialogState().collectAsState().value,
        promoCode = callback.observePromoCode().collectAsState().value,
        onDismissClick = callback::onDismissCheckClick,
        onTextChanged = callback::onTextChanged,
        onConfirmClick = callback::onConfirmClick,
        onClearClick = callback::onClearClick,
    )
}
