/*
 * Models each state a subscription card can take: a banner (regular, trial or empty), a
 * subscription with status, styles and buttons, an empty placeholder, a school entry and an
 * archived entry. Banner variants carry their text, book availability and click callback.
 * ClientSubscriptions and Placeholder also implement BaseClientSubscriptionUiEntity, so shared
 * code can read them alike. Placeholders are checked in two ways: isPlaceHolder covers the
 * top-level Placeholder and isBannerPlaceHolder covers Banner.PlaceHolder.
 */
package ru.telvolin.books.profile.entity.ui

import ru.telvolin.books.profile.screens.main.ButtonUiState
import ru.telvolin.books.profile.screens.main.ManageButtonUiState
import ru.telvolin.books.profile.ui.widget.subscription.AvailableBookState
import ru.telvolin.books.profile.ui.widget.subscription.ClientsSubscriptionsStylesUi
import ru.telvolin.books.ui.compose.utils.UiText
import ru.telvolin.books.ui.compose.widget.SubscriptionStatusUiEntity

sealed class ClientSubscriptionUiEntity {

    /**
     * True only for the top-level Placeholder object; Banner.PlaceHolder gives false here, so use
     * isBannerPlaceHolder for it.
     */
    val isPlaceHolder: Boolean get() = this is Placeholder

    sealed class Banner(
        open val title: UiText,
        open val description: UiText,
        open val buttonsText: UiText,
        open val availableBookState: AvailableBookState,
        open val onButtonClick: () -> Unit,
    ) : ClientSubscriptionUiEntity() {

        /**
         * True only for Banner.PlaceHolder, whose texts are empty, whose book state is Hidden and
         * whose click does nothing.
         */
        val isBannerPlaceHolder: Boolean get() = this is PlaceHolder

        data class Regular(
            override val title: UiText,
            override val description: UiText,
            override val buttonsText: UiText,
            override val availableBookState: AvailableBookState,
            override val onButtonClick: () -> Unit
        ) : Banner(title, description, buttonsText, availableBookState, onButtonClick)

        data class Trial(
            override val title: UiText,
            override val description: UiText,
            override val buttonsText: UiText,
            override val availableBookState: AvailableBookState,
            override val onButtonClick: () -> Unit
        ) : Banner(title, description, buttonsText, availableBookState, onButtonClick)

        object PlaceHolder :
            Banner(UiText.empty, UiText.empty, UiText.empty, AvailableBookState.Hidden, {})
    }

    /**
     * repeatButtonState and resumeButtonState are not part of BaseClientSubscriptionUiEntity, so
     * code holding only the interface cannot reach them.
     */
    data class ClientSubscriptions(
        override val title: UiText,
        override val description: UiText,
        override val status: SubscriptionStatusUiEntity,
        override val trialResentTime: String,
        override val styles: ClientsSubscriptionsStylesUi,
        override val availableBookState: AvailableBookState,
        override val manageButtonState: ManageButtonUiState,
        val repeatButtonState: ButtonUiState,
        val resumeButtonState: ButtonUiState,
        override val errorInformingText: UiText,
    ) : ClientSubscriptionUiEntity(), BaseClientSubscriptionUiEntity

    /**
     * Fills every BaseClientSubscriptionUiEntity field with empty or hidden values.
     */
    object Placeholder : ClientSubscriptionUiEntity(), BaseClientSubscriptionUiEntity {
        override val title: UiText = UiText.empty
        override val description: UiText = UiText.empty
        /**
         * The status type offers no empty value, so Canceled with empty text is used.
         */
        override val status: SubscriptionStatusUiEntity = SubscriptionStatusUiEntity.Canceled(UiText.empty)
        override val trialResentTime: String = ""
        /**
         * Unlike the fields above, these getters build their value on each read; styles returns a
         * new default ClientsSubscriptionsStylesUi every time.
         */
        override val styles: ClientsSubscriptionsStylesUi get() = ClientsSubscriptionsStylesUi()
        override val availableBookState: AvailableBookState get() = AvailableBookState.Hidden
        override val manageButtonState: ManageButtonUiState get() = ManageButtonUiState.Hidden
        override val errorInformingText: UiText get() = UiText.empty
    }

    /**
     * Carries no data and is matched by type alone.
     */
    object School : ClientSubscriptionUiEntity()

    /**
     * Keeps activeBefore and title as plain strings rather than UiText, unlike the other variants.
     */
    data class Archive(
        val activeBefore: String,
        val title: String,
    ) : ClientSubscriptionUiEntity()
}
