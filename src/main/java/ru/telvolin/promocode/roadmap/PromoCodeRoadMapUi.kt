package ru.telvolin.promocode.roadmap

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState

@Composable
fun ObservePromoCodeRoadmap(callback: PromoCodeRoadmapCallback) {
    // Both flows are collected here, so any state or text change recomposes the dialog.
    CheckPromoCodeDialog(
        dialogState = callback.observeCheckPromoCodeDialogState().collectAsState().value,
        promoCode = callback.observePromoCode().collectAsState().value,
        onCloseClick = callback::onDismissCheckClick,
        onTextChange = callback::onTextChanged,
        onActionClick = callback::onConfirmClick,
        onUnderDialogClick = callback::onClearClick,
    )
}
