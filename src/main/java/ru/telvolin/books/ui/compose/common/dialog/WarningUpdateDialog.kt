/*
 * Shows an update warning in a ComposeDialog only while the state is Visible. It stacks an icon, a
 * message and up to two buttons in a centered column. Each button is drawn only when its state is
 * a VisibleButtonData, and UiText is resolved to a string during composition.
 */
package ru.telvolin.books.ui.compose.common.dialog

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import ru.telvolin.books.ui.compose.common.PrimaryButton
import ru.telvolin.books.ui.compose.common.SecondaryButton
import ru.telvolin.books.ui.compose.entity.buttons.VisibleButtonData
import ru.telvolin.books.ui.compose.entity.buttons.ButtonUiState
import ru.telvolin.books.ui.compose.entity.buttons.isPlaceholder
import ru.telvolin.books.ui.compose.theme.LibraryTheme

@Composable
fun WarningUpdateDialog(
    state: WarningUpdateDialogState
) {
    // Hidden draws nothing, so switching the state between Hidden and Visible opens and closes the
    // dialog.
    if (state !is WarningUpdateDialogState.Visible) return

    ComposeDialog {
        Column(
            modifier = Modifier.padding(20.dp),
            verticalArrangement = Arrangement.spacedBy(20.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The icon is fixed at 80dp, and a null contentDescription makes accessibility
            // services skip it.
            Image(painter = painterResource(state.icRes), contentDescription = null, modifier = Modifier.size(80.dp))
            // This spacer adds to the column's 20dp spacing, giving 20 + 12 + 20 = 52dp between
            // the icon and the message.
            Spacer(modifier = Modifier.height(12.dp))

            // A button shows as a placeholder only when its state is a ButtonUiState whose
            // isPlaceholder() returns true. Only the primary button receives isLoading.
            Text(
                text = state.text.asString(),
                color = LibraryTheme.colors.textPrimary,
                style = LibraryTheme.typography.p3RegularComp,
            )

            (state.firstButtonState as? VisibleButtonData)?.let { firstButtonState ->
                PrimaryButton(
                    text = firstButtonState.text.asString(),
                    onClick = firstButtonState.onClick,
                    isLoading = firstButtonState.isLoading,
                    placeholder = (firstButtonState as? ButtonUiState)?.isPlaceholder() == true,
                )
            }

            (state.secondButtonState as? VisibleButtonData)?.let { secondButtonState ->
                SecondaryButton(
                    text = secondButtonState.text.asString(),
                    onClick = secondButtonState.onClick,
                    placeholder = (secondButtonState as? ButtonUiState)?.isPlaceholder() == true,
                )
            }
        }
    }
}
