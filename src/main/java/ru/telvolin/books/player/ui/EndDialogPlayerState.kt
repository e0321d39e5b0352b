/*
 * Models the end dialog as hidden, or visible with a login flag and its UI entity.
 */
package ru.telvolin.books.player.ui

import ru.telvolin.books.ui.compose.entity.FragmentEndDialogUiEntity

sealed class EndDialogPlayerState {
    data class Visible(
        val isLogin: Boolean,
        val fragmentEndDialogUiEntity: FragmentEndDialogUiEntity,
    ) : EndDialogPlayerState()

    object Hidden : EndDialogPlayerState()
}
