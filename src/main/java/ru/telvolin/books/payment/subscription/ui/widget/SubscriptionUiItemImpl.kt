/*
 * Holds the display state of one subscription card as an immutable value for SubscriptionItemUi.
 * It pairs the price, conditions and button states with the card's click callback.
 */
package ru.telvolin.books.payment.subscription.ui.widget

import ru.telvolin.books.payment.subscription.ppc.controllers.ButtonUiState
import ru.telvolin.books.ui.compose.utils.UiText
import ru.telvolin.books.ui.compose.widget.ConditionUiData
import ru.telvolin.books.ui.compose.widget.DiscountPriceUiEntity

/**
 * Equality and copy cover every constructor property, including the onClick lambda, so two items
 * with the same text but different lambda instances are not equal.
 */
internal data class SubscriptionUiItemImpl(
    override val title: DiscountPriceUiEntity,
    override val freePeriod: UiText?,
    override val conditions: List<ConditionUiData>,
    override val isSelected: Boolean,
    override val isPlaceholder: Boolean,
    override val additionalInformation: UiText?,

    override val resumeButtonsState: ButtonUiState,
    override val repeatButtonState: ButtonUiState,
    override val clientAdditionalInfo: ClientAdditionalInfo?,
    override val generalStyles: GeneralStyles,
    override val onClick: () -> Unit,
    override val tariffication: UiText?,
    override val isClientSubscriptions: Boolean,
    override val errorText: UiText
) : SubscriptionItemUi {

    /**
     * Fixed at false by a getter, so this implementation never requests the description
     * placeholder, even when isPlaceholder is true.
     */
    override val isShowDescriptionsPlaceholder: Boolean
        get() = false
}
