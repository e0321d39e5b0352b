/*
 * Models what the offer screen shows: a network error with a retry callback, a placeholder, or
 * loaded offer widgets with a description and an action button. The Data case works out whether
 * the button is enabled, and its label, from the loading flag and the widgets' selection.
 */
package ru.telvolin.books.offer.ppc.providers

import ru.telvolin.books.core.utils.NetworkErrorType
import ru.telvolin.books.core.utils.contains
import ru.telvolin.books.offer.R
import ru.telvolin.books.offer.ui.ForeignOfferInforming
import ru.telvolin.books.offer.ui.OfferWidgetUiData
import ru.telvolin.books.ui.compose.utils.UiText

sealed class ClientOfferState {

    class Error(
        val errorType: NetworkErrorType,
        val onRepeatButtonClick: () -> Unit
    ) : ClientOfferState()

    object Placeholder : ClientOfferState()

    data class Data(
        val offerWidgetData: List<OfferWidgetUiData>,
        val description: UiText,
        private val actionButtonText: UiText,
        val isLoading: Boolean = false,
        val selectedForeignOfferInforming: ForeignOfferInforming? = null,
        val onActionButtonClick: () -> Unit = {},
        val onPromoCodeButtonClick: () -> Unit
    ) : ClientOfferState() {
        // This is computed once when the instance is built, so it never reacts to later changes. A
        // copy() with new widgets or a new loading flag computes it again.
        val isButtonEnable: Boolean = !isLoading && offerWidgetData.contains { it.isSelected }
        // This is evaluated on each read. While loading, the private actionButtonText is replaced
        // by the loading string resource.
        val buttonText: UiText
            get() = if (isLoading) UiText.ResourceText(R.string.client_offer_btn_loading) else actionButtonText
    }
}
