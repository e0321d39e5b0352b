/*
 * Shows caller content inside a rounded, elevated card within a Compose dialog window. The window
 * can be pinned to the bottom of the screen, and the soft keyboard can be opened or hidden.
 * ComposeDialog wraps Dialog and moves its window to bottom gravity when the position is BOTTOM.
 * It then pads a Box around the Card and runs the keyboard effect before drawing content. To open
 * the keyboard, the caller must attach the same focusRequester to a focusable element inside
 * content.
 */
package ru.telvolin.books.ui.compose.common.dialog

import android.view.Gravity
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.compose.ui.window.DialogWindowProvider
import kotlinx.coroutines.delay
import ru.telvolin.books.ui.compose.theme.LibraryTheme

/**
 * Диалог
 */
@Composable
fun ComposeDialog(
    modifier: Modifier = Modifier,
    onDismissRequest: () -> Unit = {},
    properties: DialogProperties = DialogProperties(usePlatformDefaultWidth = false),
    dialogPadding: PaddingValues = PaddingValues(horizontal = 8.dp, vertical = 8.dp),
    focusRequester: FocusRequester = remember { FocusRequester() },
    dialogPosition: ComposeDialogPosition = ComposeDialogPosition.BOTTOM,
    showKeyboard: Boolean? = null,
    content: @Composable () -> Unit,
) {

    // The default properties turn off platform default width, so the card's width comes from the
    // modifier the caller passes.
    Dialog(
        onDismissRequest = onDismissRequest,
        properties = properties,
    ) {
        // Only BOTTOM changes gravity; any other position keeps Dialog's default placement.
        if (dialogPosition == ComposeDialogPosition.BOTTOM) {
            PlaceDialogToBottom()
        }

        Box(
            modifier = Modifier.padding(dialogPadding),
        ) {
            Card(
                modifier = modifier,
                shape = RoundedCornerShape(20.dp),
                backgroundColor = LibraryTheme.colors.backgroundModal,
                elevation = 8.dp,
            ) {
                AttachKeyboardOnFocused(showKeyboard, focusRequester)

                content()
            }
        }
    }
}

/**
 * [showKeyboard] - меняет состояние клавиатуры (открыть/закрыть) при наложении диалога
 */
@Composable
private fun AttachKeyboardOnFocused(
    showKeyboard: Boolean?,
    focusRequester: FocusRequester,
) {
    // A null value leaves the keyboard as it is.
    if (showKeyboard != null) {
        val keyboardController = LocalSoftwareKeyboardController.current
        // Keyed on focusRequester, so a later change of showKeyboard alone does not restart the
        // effect.
        LaunchedEffect(focusRequester) {
            if (showKeyboard) {
                focusRequester.requestFocus()
                // The target is focused twice, with 200 ms pauses before and after showing the
                // keyboard, about 400 ms in total.
                delay(200)
                keyboardController?.show()
                delay(200)
                focusRequester.requestFocus()
            } else {
                keyboardController?.hide()
            }
        }
    }
}

@Composable
private fun PlaceDialogToBottom() {
    // If the parent view is not a DialogWindowProvider, window is null and gravity stays
    // unchanged.
    val provider = (LocalView.current.parent as? DialogWindowProvider)
    val window = provider?.window
    // Gravity is applied once, on first composition
    remember {
        window?.setGravity(Gravity.BOTTOM)
        true
    }
}
