/*
 * Models whether a login prompt dialog is shown and, when it is, what text it carries and which
 * callbacks its two buttons fire. Callers hold either Hidden or a Visible built by one of the
 * companion factories. Each factory uses the same add_to_collection_login resource and differs
 * only in the nested resource naming the action that needs a login, passing both callbacks through
 * unchanged.
 */
package ru.telvolin.books.ui.compose.common.dialog

import ru.telvolin.books.ui.R
import ru.telvolin.books.ui.compose.utils.ResourceTextTypeUi
import ru.telvolin.books.ui.compose.utils.UiText

/**
 * Sealed, so a when over the state must handle both Hidden and Visible.
 */
sealed class LoginDialogState {

    object Hidden : LoginDialogState()

    /**
     * The title defaults to UiText.empty, and none of the factories below set it, so every dialog
     * they build carries only a description.
     */
    data class Visible(
        val title: UiText = UiText.empty,
        val description: UiText,
        val onLoginClick: () -> Unit,
        val onCancelClick: () -> Unit
    ) : LoginDialogState()

    companion object {

        /**
         * The nested argument here is add_collection_to_wish. The four factories are identical
         * apart from that one resource id.
         */
        fun createCollectionWishAuthoriseDialog(
            onLoginClick:  () -> Unit,
            onCancelClick: () -> Unit
        ): Visible {
            return Visible(
                description = UiText.ResourceTextComplex(
                    R.string.add_to_collection_login,
                    ResourceTextTypeUi.ResourceUi(R.string.add_collection_to_wish),
                ),
                onLoginClick = onLoginClick,
                onCancelClick = onCancelClick
            )
        }

        fun createBookWishAuthoriseDialog(
            onLoginClick:  () -> Unit,
            onCancelClick: () -> Unit
        ): Visible {
            return Visible(
                description = UiText.ResourceTextComplex(
                    R.string.add_to_collection_login,
                    ResourceTextTypeUi.ResourceUi(R.string.add_to_wish),
                ),
                onLoginClick = onLoginClick,
                onCancelClick = onCancelClick
            )
        }

        fun createAuthorWishAuthoriseDialog(
            onLoginClick:  () -> Unit,
            onCancelClick: () -> Unit
        ): Visible {
            return Visible(
                description = UiText.ResourceTextComplex(
                    R.string.add_to_collection_login,
                    ResourceTextTypeUi.ResourceUi(R.string.add_to_favorite),
                ),
                onLoginClick = onLoginClick,
                onCancelClick = onCancelClick
            )
        }

        fun createDoneAuthoriseDialog(
            onLoginClick:  () -> Unit,
            onCancelClick: () -> Unit
        ): Visible {
            return Visible(
                description = UiText.ResourceTextComplex(
                    R.string.add_to_collection_login,
                    ResourceTextTypeUi.ResourceUi(R.string.add_to_done),
                ),
                onLoginClick = onLoginClick,
                onCancelClick = onCancelClick
            )
        }
    }
}
