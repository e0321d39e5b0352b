/*
 * Drives a single bottom sheet from Compose. The `Content` composable registers a sheet when
 * `visible` is true, storing its content, data and callbacks and publishing `Expanded` on `state`.
 * When `visible` is false it publishes `Hidden`. `hide` and `dismiss` only change `state`.
 * `onHidden` runs the stored callbacks and restores the hidden defaults. While a sheet is
 * registered, an enabled player found in the context chain is turned off, and it is turned back on
 * when the effect is disposed.
 */
package ru.telvolin.books.core.navigation.bottomsheet

import android.content.Context
import android.content.ContextWrapper
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalContext
import kotlinx.coroutines.flow.MutableStateFlow
import ru.telvolin.books.core.utils.player.PlayerHolder

class BottomSheetNavigator(
    initBottomSheetData: BottomSheetData,
) {
    /**
     * `Hidden(true)` marks a dismiss and `Hidden(false)` a plain hide; the sheet starts hidden.
     */
    val state: MutableStateFlow<BottomSheetNavigatorState> =
        MutableStateFlow(BottomSheetNavigatorState.Hidden())

    var bottomSheetData: BottomSheetData by mutableStateOf(initBottomSheetData)

    /**
     * Holds the no-op lambda whenever no sheet is shown; `onHidden` restores it after each hide.
     */
    internal var content: @Composable BottomSheetNavigator.() -> (Unit) = HIDDEN_BOTTOM_SHEET_CONTENT
        private set

    private var onHiddenAction: () -> Unit = {}
    private var onDismissAction: () -> Unit = {}
    /**
     * This fallback is the default for `Content` and is written back into `bottomSheetData` by
     * `onHidden`.
     */
    internal var initBottomSheetData: BottomSheetData = initBottomSheetData

    @Composable
    fun Content(
        visible: Boolean = true,
        bottomSheetData: BottomSheetData = this.initBottomSheetData,
        onHidden: () -> Unit = {},
        onDismiss: () -> Unit = {},
        sheetContent: @Composable BottomSheetNavigator.() -> (Unit),
    ) {
        val context = LocalContext.current

        // When `visible` or `bottomSheetData` changes, the previous `onDispose` runs first,
        // re-enabling the player and hiding, and then this block runs again.
        DisposableEffect(visible, bottomSheetData) {
            // A holder is returned only if its player is currently enabled, so `onDispose`
            // re-enables only a player that this effect disabled.
            val playerHolder = getPlayerHolder(context)
            playerHolder?.disablePlayer()

            if (visible) {
                show(
                    sheetContent = sheetContent,
                    bottomSheetData = bottomSheetData,
                    onHidden = onHidden,
                    onDismiss = onDismiss
                )
            } else {
                hide()
            }
            onDispose {
                playerHolder?.enablePlayer()
                hide()
            }
        }
    }

    // Walks the ContextWrapper chain looking for a PlayerHolder with an enabled player.
    private fun getPlayerHolder(
        context: Context
    ): PlayerHolder? {
        var current: Context = context
        var openViewerHolder: PlayerHolder? = null
        while (current is ContextWrapper) {
            if (current is PlayerHolder) {
                openViewerHolder = current
                break
            }
            current = current.baseContext
        }
        return if (openViewerHolder?.isPlayerEnable() == true) {
            openViewerHolder
        } else {
            null
        }
    }

    /**
     * Runs the dismiss callback, if any, before the hidden callback. It then clears both so that a
     * later hide cannot fire callbacks from an earlier show.
     */
    internal fun onHidden(isDismiss: Boolean) {
        if (isDismiss) onDismissAction.invoke()
        onHiddenAction.invoke()
        content = HIDDEN_BOTTOM_SHEET_CONTENT
        onHiddenAction = {}
        onDismissAction = {}
        bottomSheetData = initBottomSheetData
    }

    fun dismiss() {
        state.value = BottomSheetNavigatorState.Hidden(true)
    }

    fun hide() {
        state.value = BottomSheetNavigatorState.Hidden(false)
    }

    private fun show(
        bottomSheetData: BottomSheetData,
        onHidden: () -> Unit,
        onDismiss: () -> Unit,
        sheetContent: @Composable BottomSheetNavigator.() -> (Unit)
    ) {
        this.bottomSheetData = bottomSheetData
        onHiddenAction = onHidden
        onDismissAction = onDismiss
        this.content = sheetContent
        state.value = BottomSheetNavigatorState.Expanded(this.content.hashCode())
    }

    companion object {
        private val HIDDEN_BOTTOM_SHEET_CONTENT: @Composable BottomSheetNavigator.() -> (Unit) = {}
    }
}
