/*
 * Collects the coins-purchase dialog state from the callback and passes it to two composables. One
 * shows the purchase dialog for the Visible state and the other shows the error dialog for the
 * Error state. Button clicks are routed back to the callback.
 */
package ru.telvolin.purchase.coins.roadmap

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember

@Composable
fun ObservePurchaseByCoinsRoadMap(callback: PurchaseCoinsRoadMapCallback) {
    // collectAsState with no initial value means the observed flow is a StateFlow, and any new
    // state recomposes both dialogs.
    val state = callback.observeIsNeedShowDialog().collectAsState()
    ObservePaymentDialog(state = state.value, callback = callback)
    ObservePaymentErrorDialog(state = state.value, callback = callback)
}

@Composable
private fun ObservePaymentDialog(
    state: PurchaseByCoinsDialogState,
    callback: PurchaseCoinsRoadMapCallback
) {
    if (state is PurchaseByCoinsDialogState.Visible) {
        // Keyed on contentId, the click lambda is rebuilt only when the content changes, so it
        // stays stable across recompositions.
        val rememberOnGetClick = remember(state.contentId) {
            { callback.purchaseByCoinClick(state.contentId) }
        }
        PurchaseByCoinsDialog(
            data = state.coinsData,
            onGetClick = rememberOnGetClick,
            onDismissClick = callback::onCloseDialogClickInGetByCoinsDialog
        )
    }
}

@Composable
private fun ObservePaymentErrorDialog(
    state: PurchaseByCoinsDialogState,
    callback: PurchaseCoinsRoadMapCallback
) {
    if (state is PurchaseByCoinsDialogState.Error) {
        // The error dialog only offers dismissal, which goes to its own callback method.
        PurchaseByCoinsErrorDialog(onDismissClick = callback::onCloseDialogClickInErrorDialog)
    }
}
