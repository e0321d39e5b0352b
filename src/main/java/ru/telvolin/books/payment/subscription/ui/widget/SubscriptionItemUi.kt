package ru.telvolin.books.payment.subscription.ui.widget

import ru.telvolin.books.payment.subscription.ppc.controllers.ButtonUiState
import ru.telvolin.books.ui.compose.utils.UiText
import ru.telvolin.books.ui.compose.widget.ConditionUiData
import ru.telvolin.books.ui.compose.widget.DiscountPriceUiEntity

interface SubscriptionItemUi {

    val generalStyles: GeneralStyles

    val clientAdditionalInfo: ClientAdditionalInfo?

    val isSelected: Boolean

    val isClientSubscriptions: Boolean

    /**
     * Price and title to display.
     */
    val title: DiscountPriceUiEntity

    /**
     * Tariffication description.
     * For example: daily, monthly or yearly.
     */
    val tariffication: UiText?

    /**
     * Subscribe free period description.
     */
    val freePeriod: UiText?

    /**
     * Future subscription conditions list.
     */
    val conditions: List<ConditionUiData>

    /**
     * Flag for show or not show placeholder for
     * tariffication and free period field.
     */
    val isShowDescriptionsPlaceholder: Boolean

    /**
     * Flag for showing placeholder and don't changing
     * other [SubscriptionItemUi] data.
     * */
    val isPlaceholder: Boolean

    /**
     * Additional text information.
     */
    val additionalInformation: UiText?

    val errorText: UiText

    /**
     * State for the resume button; Hidden renders nothing in SubscribeButtonUi.
     */
    val resumeButtonsState: ButtonUiState

    /**
     * All placeholder variants reuse the resume state here, so both buttons are Hidden.
     */
    val repeatButtonState: ButtonUiState

    /**
     * Called when the item is tapped; placeholders supply a no-op.
     */
    val onClick: () -> Unit
}
