/*
 * Declares the fields that subscription card variants share, so rendering code can read text,
 * status, styles and button states without knowing which variant it holds. isPlaceHolder tells an
 * empty placeholder apart from real data.
 */
package ru.telvolin.books.profile.entity.ui

import ru.telvolin.books.profile.screens.main.ManageButtonUiState
import ru.telvolin.books.profile.ui.widget.subscription.AvailableBookState
import ru.telvolin.books.profile.ui.widget.subscription.ClientsSubscriptionsStylesUi
import ru.telvolin.books.ui.compose.utils.UiText
import ru.telvolin.books.ui.compose.widget.SubscriptionStatusUiEntity

sealed interface BaseClientSubscriptionUiEntity {
    val title: UiText
    val description: UiText
    val status: SubscriptionStatusUiEntity
    val trialResentTime: String
    val styles: ClientsSubscriptionsStylesUi
    val availableBookState: AvailableBookState
    val manageButtonState: ManageButtonUiState
    val errorInformingText: UiText

    /**
     * ClientSubscriptions and Placeholder take this from ClientSubscriptionUiEntity, where it is
     * true only for Placeholder.
     */
    val isPlaceHolder: Boolean
}
