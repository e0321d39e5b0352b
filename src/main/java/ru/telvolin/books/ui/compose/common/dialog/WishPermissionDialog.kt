/*
 * Shows a permission prompt with an icon, a title, a description and three stacked buttons, but
 * only while its state is Visible. The caller owns a MutableStateFlow of WishPermissionDialogState
 * and passes its current value to this composable. From a click or dismiss callback, the caller
 * calls close() to replace the value with Hidden, and the dialog then disappears. The composable
 * keeps no state of its own: all text, the icon and every callback come from the Visible value.
 */
package ru.telvolin.books.ui.compose.common.dialog

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.flow.MutableStateFlow
import ru.telvolin.books.ui.compose.common.GhostButton
import ru.telvolin.books.ui.compose.common.PrimaryButton
import ru.telvolin.books.ui.compose.theme.LibraryTheme

@Composable
public fun WishPermissionDialog(
    modifier: Modifier = Modifier,
    state: WishPermissionDialogState,
) {
    // For Hidden nothing is drawn, so the dialog leaves the composition. The is check also
    // smart-casts state so the Visible fields below can be read.
    if (state is WishPermissionDialogState.Visible) {
        // A dismiss request only invokes onDisMissRequest. Hiding the dialog is left to that
        // callback, for example by calling close().
        ComposeDialog(
            onDismissRequest = state.onDisMissRequest,
        ) {
            // The caller's modifier goes on the inner column, not on the dialog itself, and this
            // padding is added to it.
            Column(
                modifier = modifier.padding(20.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // A null contentDescription marks the icon as decorative for accessibility
                // services.
                Image(
                    painter = painterResource(state.iconRes),
                    contentDescription = null,
                    modifier = Modifier.size(44.dp),
                )

                Spacer(modifier = Modifier.height(16.dp))

                Text(
                    text = state.title.asString(),
                    color = LibraryTheme.colors.textPrimary,
                    textAlign = TextAlign.Center,
                    style = LibraryTheme.typography.h4Comp,
                )

                Spacer(modifier = Modifier.height(8.dp))

                Text(
                    text = state.description.asString(),
                    color = LibraryTheme.colors.textPrimary,
                    textAlign = TextAlign.Center,
                    style = LibraryTheme.typography.p4RegularComp,
                )

                Spacer(modifier = Modifier.height(20.dp))

                // Only the first action uses the primary style, and the other two are ghost
                // buttons. Each onClick is passed through unchanged, so no button closes the
                // dialog unless its own callback does.
                PrimaryButton(
                    modifier = Modifier.fillMaxWidth(),
                    text = state.firstButton.text.asString(),
                    onClick = state.firstButton.onClick,
                )

                Spacer(modifier = Modifier.height(12.dp))

                GhostButton(
                    modifier = Modifier.fillMaxWidth(),
                    text = state.secondButton.text.asString(),
                    onClick = state.secondButton.onClick,
                )

                Spacer(modifier = Modifier.height(12.dp))

                GhostButton(
                    modifier = Modifier.fillMaxWidth(),
                    text = state.thirdButton.text.asString(),
                    onClick = state.thirdButton.onClick,
                )
            }
        }
    }
}

/**
 * This is suspend because emit is. Since Hidden is a data object and StateFlow skips equal values,
 * calling this while already hidden changes nothing.
 */
internal suspend fun MutableStateFlow<WishPermissionDialogState>.close() {
    emit(WishPermissionDialogState.Hidden)
}
