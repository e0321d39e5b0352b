/*
 * Declares the player's end-dialog contract: observers read an EndDialogPlayerState flow, while
 * callers show, close, dismiss, mark as loading or reset the dialog.
 */
package ru.telvolin.books.player.ui

import kotlinx.coroutines.flow.StateFlow
import ru.telvolin.books.entity.pojo.common.MediaContentWithAuthors
import ru.telvolin.books.ui.compose.entity.FragmentEndDialogUiEntity

interface EndDialogPlayerApi {
    fun observeEndDialog(): StateFlow<EndDialogPlayerState>

    fun showEndDialog(content: MediaContentWithAuthors, isLogin: Boolean, entity: FragmentEndDialogUiEntity)

    fun closeDialog()

    fun clearData()

    fun onDismissEndDialog()

    fun setIsLoading()
}
