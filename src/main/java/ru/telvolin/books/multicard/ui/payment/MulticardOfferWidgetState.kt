/*
 * Models the multicard offer widget as one of two states: Data, which holds a loaded offer, or the
 * Placeholder singleton, which holds empty values. The base class derives isPlaceholder from the
 * runtime type and derives isEnable from that flag and isLoading. As a result, neither a
 * placeholder nor a loading Data can be enabled. While Data is loading, it also swaps its button
 * caption for a loading string.
 */
package ru.telvolin.books.multicard.ui.payment

import ru.telvolin.books.multicard.R
import ru.telvolin.books.ui.compose.utils.UiText
import ru.telvolin.books.ui.compose.widget.ConditionUiData
import ru.telvolin.books.ui.compose.widget.DiscountPriceUiEntity

sealed class MulticardOfferWidgetState : MulticardOfferWidgetData {

    override val isPlaceholder: Boolean
        get() = this is Placeholder

    /**
     * For Placeholder this is always false. For Data it is true only while isLoading is false.
     */
    override val isEnable: Boolean
        get() = !isPlaceholder && !isLoading

    data class Data(
        override val title: DiscountPriceUiEntity,
        override val description: UiText,
        override val freePeriod: UiText = UiText.empty,
        override val additionalOffer: UiText = UiText.empty,
        override val conditions: List<ConditionUiData>,
        private val buttonText: UiText,
        override val isLoading: Boolean = false,
        override val foreignInforming: ForeignOfferInforming? = null,
        override val additionalInformation: UiText,
    ) : MulticardOfferWidgetState() {

        /**
         * For example, with isLoading = true the caption is multi_card_subscription_btn_loading.
         * With false it is the buttonText given to the constructor.
         */
        override val actionButtonText: UiText
            get() = if (isLoading) {
                UiText.ResourceText(
                    res = R.string.multi_card_subscription_btn_loading
                )
            } else {
                buttonText
            }
    }

    /**
     * Every field is empty or default, so the widget can be drawn before any offer data exists.
     * isEnable is still false here, because isPlaceholder is true.
     */
    object Placeholder : MulticardOfferWidgetState() {

        override val isLoading: Boolean = false
        override val title: DiscountPriceUiEntity = DiscountPriceUiEntity()
        override val description: UiText = UiText.empty
        override val freePeriod: UiText = UiText.empty
        override val conditions: List<ConditionUiData> = emptyList()
        override val additionalOffer: UiText = UiText.empty
        override val actionButtonText: UiText = UiText.empty
        override val additionalInformation: UiText = UiText.empty

        override val foreignInforming: ForeignOfferInforming? = null
    }
}
