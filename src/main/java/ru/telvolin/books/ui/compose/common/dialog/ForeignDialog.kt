/*
 * Shows a warning dialog with a centered icon, title, description and two buttons, stacked from
 * top to bottom. The apply button calls onApplyClick. The cancel button and any dismiss request
 * from the dialog both call onCancelClick, so closing the dialog counts as cancelling. Texts come
 * from string resources, and colors and styles come from LibraryTheme.
 */
package ru.telvolin.books.ui.compose.common.dialog

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import ru.telvolin.books.ui.R
import ru.telvolin.books.ui.compose.common.PrimaryButton
import ru.telvolin.books.ui.compose.common.SecondaryButton
import ru.telvolin.books.ui.compose.theme.LibraryTheme

/**
 * The composable has no visibility flag of its own. It stays on screen while the caller keeps it
 * in composition, and nothing here hides it after a button is pressed.
 */
@Composable
fun ForeignDialog(
    modifier: Modifier = Modifier,
    onApplyClick: () -> Unit,
    onCancelClick: () -> Unit,
) {
    ComposeDialog(
        modifier = modifier,
        onDismissRequest = onCancelClick,
    ) {
        // The 20 dp padding goes on the inner column, while the caller's modifier goes to
        // ComposeDialog.
        Column(
            modifier = Modifier
                .padding(20.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Image(
                painter = painterResource(R.drawable.ui_ic_warning),
                contentDescription = "warning",
                modifier = Modifier.size(44.dp)
            )
            // The spacers leave gaps of 16, 8, 20 and 20 dp between the icon, title, description
            // and the two buttons.
            Spacer(modifier = Modifier.size(16.dp))
            Text(
                text = stringResource(R.string.ui_foreign_dialog_title),
                color = LibraryTheme.colors.textPrimary,
                textAlign = TextAlign.Center,
                style = LibraryTheme.typography.h4Comp
            )
            Spacer(modifier = Modifier.size(8.dp))
            Text(
                text = stringResource(R.string.ui_foreign_dialog_description),
                color = LibraryTheme.colors.textPrimary,
                textAlign = TextAlign.Center,
                style = LibraryTheme.typography.p4RegularComp
            )
            Spacer(modifier = Modifier.size(20.dp))
            // The primary action comes first, above the secondary cancel button.
            PrimaryButton(
                text = stringResource(R.string.ui_foreign_dialog_apply_button),
                onClick = onApplyClick
            )
            Spacer(modifier = Modifier.size(20.dp))
            SecondaryButton(
                text = stringResource(R.string.ui_foreign_dialog_cancel_button),
                onClick = onCancelClick
            )
        }
    }
}
