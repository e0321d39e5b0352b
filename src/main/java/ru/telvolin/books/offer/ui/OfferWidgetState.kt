/*
 * Models one offer widget as either real data or a placeholder, both exposing the same
 * OfferWidgetUiData fields so a renderer can treat them alike. Every placeholder class has a
 * default for every field and can be built with no arguments. Data has no defaults, so its caller
 * must supply every value. isPlaceholder comes from the runtime type and is not stored.
 * foreignOfferInforming is kept privately by each class and is not part of the shared interface.
 */
package ru.telvolin.books.offer.ui

import ru.telvolin.books.ui.compose.utils.UiText
import ru.telvolin.books.ui.compose.widget.ConditionTypeUi
import ru.telvolin.books.ui.compose.widget.ConditionUiData
import ru.telvolin.books.ui.compose.widget.DiscountPriceUiEntity

internal sealed class OfferWidgetState : OfferWidgetUiData {

    /**
     * The when is exhaustive over the two direct sealed subclasses. Adding another direct subclass
     * will not compile until it gets a branch here.
     */
    override val isPlaceholder: Boolean
        get() = when (this) {
            is Data -> false
            is Placeholder -> true
        }

    /**
     * The placeholder kinds differ only in their defaults: how many condition rows they have and
     * which text field is non-empty.
     */
    sealed class Placeholder : OfferWidgetState() {

        /**
         * Defaults to two condition rows, one Book and one Catalog, with every text field set to
         * UiText.empty.
         */
        class SecondTypeSubscriptionPlaceholder(
            override val title: DiscountPriceUiEntity = DiscountPriceUiEntity(),
            override val description: UiText = UiText.empty,
            override val freePeriod: UiText = UiText.empty,
            override val conditions: List<ConditionUiData> = listOf(
                ConditionUiData(1, ConditionTypeUi.Book, UiText.empty),
                ConditionUiData(1, ConditionTypeUi.Catalog, UiText.empty),
            ),
            override val isSelected: Boolean = false,
            private val foreignOfferInforming: ForeignOfferInforming? = null,
            override val restriction: UiText = UiText.empty,
            override val onClick: () -> Unit = {},
            override val additionalOffer: UiText = UiText.empty,
        ) : Placeholder()

        /**
         * Differs from the second type by a third Catalog condition row and a non-empty
         * restriction text.
         */
        class FirstTypeSubscriptionPlaceholder(
            override val title: DiscountPriceUiEntity = DiscountPriceUiEntity(),
            override val description: UiText = UiText.empty,
            override val freePeriod: UiText = UiText.empty,
            override val conditions: List<ConditionUiData> = listOf(
                ConditionUiData(1, ConditionTypeUi.Book, UiText.empty),
                ConditionUiData(1, ConditionTypeUi.Catalog, UiText.empty),
                ConditionUiData(1, ConditionTypeUi.Catalog, UiText.empty),
            ),
            override val isSelected: Boolean = false,
            private val foreignOfferInforming: ForeignOfferInforming? = null,
            override val restriction: UiText = UiText.DynamicText("text"),
            override val additionalOffer: UiText = UiText.empty,
            override val onClick: () -> Unit = {},
        ) : Placeholder()

        /**
         * Has no condition rows by default and puts its non-empty text in description instead of
         * restriction.
         */
        class PurchasePlaceholder(
            override val title: DiscountPriceUiEntity = DiscountPriceUiEntity(),
            override val description: UiText = UiText.DynamicText("text"),
            override val freePeriod: UiText = UiText.empty,
            override val conditions: List<ConditionUiData> = listOf(),
            override val isSelected: Boolean = false,
            private val foreignOfferInforming: ForeignOfferInforming? = null,
            override val restriction: UiText = UiText.empty,
            override val additionalOffer: UiText = UiText.empty,
            override val onClick: () -> Unit = {},
        ) : Placeholder()
    }

    class Data(
        override val isSelected: Boolean,
        override val title: DiscountPriceUiEntity,
        override val description: UiText,
        override val freePeriod: UiText,
        private val foreignOfferInforming: ForeignOfferInforming?,
        override val conditions: List<ConditionUiData>,
        override val restriction: UiText,
        override val onClick: () -> Unit,
        override val additionalOffer: UiText,
    ) : OfferWidgetState()
}
