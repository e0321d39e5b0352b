/*
 * Models the permission dialog as either Visible, holding everything it shows and every callback
 * it fires, or Hidden. generateVisibleState turns resource ids into UiText.ResourceText values and
 * pairs each label with its click handler. A caller usually passes only the four callbacks and
 * keeps the default icon and strings. WishPermissionDialog reads the result when it draws.
 */
package ru.telvolin.books.ui.compose.common.dialog

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import ru.telvolin.books.ui.R
import ru.telvolin.books.ui.compose.entity.buttons.ButtonUiState
import ru.telvolin.books.ui.compose.entity.buttons.VisibleButtonData
import ru.telvolin.books.ui.compose.utils.UiText

public sealed interface WishPermissionDialogState {

    /**
     * Data-class equality also compares the lambdas. Two Visible values are equal only when they
     * share the same callback instances, so new lambdas always count as a new state.
     */
    public data class Visible(
        @DrawableRes val iconRes: Int,
        val title: UiText,
        val description: UiText,
        val firstButton: VisibleButtonData,
        val secondButton: VisibleButtonData,
        val thirdButton: VisibleButtonData,
        val onDisMissRequest: () -> Unit,
    ) : WishPermissionDialogState

    /**
     * Hidden is a singleton, so every Hidden equals every other.
     */
    public data object Hidden : WishPermissionDialogState

    public companion object {
        /**
         * Ids are not resolved to strings here; each one is resolved with asString() when the
         * dialog draws. Example: generateVisibleState(firstButtonClick = a, secondButtonClick = b,
         * thirdButtonClick = c, onDisMissRequest = d) gives the default info icon, and the
         * permission, don't-ask-again and close labels are bound to a, b and c in that order.
         */
        public fun generateVisibleState(
            @DrawableRes iconRes: Int = R.drawable.ui_ic_info_filled,
            @StringRes titleRes: Int = R.string.ui_wish_permission_dialog_title,
            @StringRes descriptionRes: Int = R.string.ui_wish_permission_dialog_description,
            @StringRes firstButtonRes: Int = R.string.ui_wish_permission_dialog_on_permission,
            @StringRes secondButtonRes: Int = R.string.ui_wish_permission_dialog_dont_ask_again,
            @StringRes thirdButtonRes: Int = R.string.ui_wish_permission_dialog_close,
            firstButtonClick: () -> Unit,
            secondButtonClick: () -> Unit,
            thirdButtonClick: () -> Unit,
            onDisMissRequest: () -> Unit,
        ): Visible {
            // firstButton is drawn as the primary button, while secondButton and thirdButton are
            // drawn as ghost buttons below it.
            return Visible(
                iconRes = iconRes,
                title = UiText.ResourceText(titleRes),
                description = UiText.ResourceText(descriptionRes),
                firstButton = ButtonUiState.Visible(
                    text = UiText.ResourceText(firstButtonRes),
                    onClick = firstButtonClick,
                ),
                secondButton = ButtonUiState.Visible(
                    text = UiText.ResourceText(secondButtonRes),
                    onClick = secondButtonClick,
                ),
                thirdButton = ButtonUiState.Visible(
                    text = UiText.ResourceText(thirdButtonRes),
                    onClick = thirdButtonClick,
                ),
                onDisMissRequest = onDisMissRequest,
            )
        }
    }
}
