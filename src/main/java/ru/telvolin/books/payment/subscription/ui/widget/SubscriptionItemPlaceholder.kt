/*
 * Supplies fixed SubscriptionItemUi values for items that have no real data yet, each with
 * isPlaceholder set to true. The three singletons differ only in the descriptions placeholder
 * flag, the number of conditions (none, three, two) and whether additional information is set. All
 * share a default GeneralStyles and DiscountPriceUiEntity, a click that does nothing, no client
 * info or free period, no selection, empty error text and hidden buttons.
 */
package ru.telvolin.books.payment.subscription.ui.widget

import ru.telvolin.books.payment.subscription.ppc.controllers.ButtonUiState
import ru.telvolin.books.ui.compose.utils.UiText
import ru.telvolin.books.ui.compose.widget.ConditionTypeUi
import ru.telvolin.books.ui.compose.widget.ConditionUiData
import ru.telvolin.books.ui.compose.widget.DiscountPriceUiEntity

sealed class SubscriptionItemPlaceholder : SubscriptionItemUi {

    /**
     * Placeholder with the descriptions placeholder shown
     * and no conditions.
     */
    object FirstTypePlaceHolder : SubscriptionItemPlaceholder() {

        /**
         * Each object builds its own default GeneralStyles, with nothing customised.
         */
        override val generalStyles: GeneralStyles = GeneralStyles()
        override val clientAdditionalInfo: ClientAdditionalInfo? = null
        override val additionalInformation: UiText? = null
        override val isClientSubscriptions: Boolean = false
        override val isSelected: Boolean = false
        /**
         * Per the interface contract, this flag asks the UI to show a placeholder and leave the
         * other data unchanged.
         */
        override val isPlaceholder: Boolean = true
        override val onClick: () -> Unit = {}

        override val title: DiscountPriceUiEntity = DiscountPriceUiEntity()
        override val freePeriod: UiText? = null
        /**
         * Only this object sets the flag, so placeholders stand in for the null tariffication and
         * free period.
         */
        override val isShowDescriptionsPlaceholder: Boolean = true
        override val tariffication: UiText? = null
        override val conditions: List<ConditionUiData> = emptyList()
        override val errorText: UiText = UiText.empty
        override val resumeButtonsState: ButtonUiState = ButtonUiState.Hidden
        /**
         * Depends on resumeButtonsState being initialized first, since properties initialize in
         * declaration order, so both end up Hidden.
         */
        override val repeatButtonState: ButtonUiState = resumeButtonsState
    }

    /**
     * Placeholder with three conditions and additional information.
     */
    object SecondTypePlaceHolder : SubscriptionItemPlaceholder() {

        override val generalStyles: GeneralStyles = GeneralStyles()
        override val clientAdditionalInfo: ClientAdditionalInfo? = null
        override val isClientSubscriptions: Boolean = false
        override val isSelected: Boolean = false
        override val isShowDescriptionsPlaceholder: Boolean = false
        override val isPlaceholder: Boolean = true
        override val onClick: () -> Unit = {}

        override val tariffication: UiText? = null

        override val title: DiscountPriceUiEntity = DiscountPriceUiEntity()

        /**
         * Three rows, each with count 1 and empty text: one Book, then Catalog twice, so only two
         * distinct types appear.
         */
        override val conditions: List<ConditionUiData> = listOf(
            ConditionUiData(1, ConditionTypeUi.Book, UiText.empty),
            ConditionUiData(1, ConditionTypeUi.Catalog, UiText.empty),
            ConditionUiData(1, ConditionTypeUi.Catalog, UiText.empty),
        )

        /**
         * Declared non-null because this is the only object that sets additional information,
         * using a fixed DynamicText.
         */
        override val additionalInformation: UiText = UiText.DynamicText("text")

        override val freePeriod: UiText? = null

        override val errorText: UiText = UiText.empty

        override val resumeButtonsState: ButtonUiState = ButtonUiState.Hidden
        /**
         * Same initialization-order dependency as in the first object.
         */
        override val repeatButtonState: ButtonUiState = resumeButtonsState
    }

    /**
     * Placeholder with two conditions.
     */
    object ThirdTypePlaceHolder : SubscriptionItemPlaceholder() {
        override val generalStyles: GeneralStyles = GeneralStyles()
        override val clientAdditionalInfo: ClientAdditionalInfo? = null
        override val isClientSubscriptions: Boolean = false
        override val isSelected: Boolean = false
        override val isShowDescriptionsPlaceholder: Boolean = false
        override val isPlaceholder: Boolean = true
        override val onClick: () -> Unit = {}

        override val additionalInformation: UiText? = null

        override val tariffication: UiText? = null

        override val title: DiscountPriceUiEntity = DiscountPriceUiEntity()

        override val freePeriod: UiText? = null

        /**
         * Two rows, Book then Catalog, each with count 1 and empty text.
         */
        override val conditions: List<ConditionUiData> = listOf(
            ConditionUiData(1, ConditionTypeUi.Book, UiText.empty),
            ConditionUiData(1, ConditionTypeUi.Catalog, UiText.empty),
        )

        override val errorText: UiText = UiText.empty

        override val resumeButtonsState: ButtonUiState = ButtonUiState.Hidden
        /**
         * Copies the Hidden state and relies on the line above being initialized first.
         */
        override val repeatButtonState: ButtonUiState = resumeButtonsState
    }
}
