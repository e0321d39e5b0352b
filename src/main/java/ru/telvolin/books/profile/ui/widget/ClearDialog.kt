/*
 * Shows a confirmation dialog for clearing one category of stored content. The title carries the
 * given size text, and the description is chosen from the ClearType. The confirm button calls only
 * onAgree. The cancel button and an outside dismissal both go through onDismissRequest, so hiding
 * the dialog is left to the caller.
 */
package ru.telvolin.books.profile.ui.widget

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import ru.telvolin.books.profile.R
import ru.telvolin.books.profile.screens.main.ClearType
import ru.telvolin.books.ui.compose.common.GhostButton
import ru.telvolin.books.ui.compose.common.SecondaryNegativeButton
import ru.telvolin.books.ui.compose.common.dialog.ComposeDialog
import ru.telvolin.books.ui.compose.theme.LibraryTheme
import ru.telvolin.books.ui.ext.getContext

@Composable
fun ClearDialog(
    type: ClearType,
    size: String,
    onAgree: () -> Unit,
    onDismissRequest: () -> Unit
) {
    ComposeDialog(
        onDismissRequest = onDismissRequest,
    ) {
        Column(
            modifier = Modifier.padding(20.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            val context = getContext()
            // Keyed on type, so the description string is rebuilt only when the category changes.
            // Inside remember the lambda is not composable, which is why it uses context.getString
            // rather than stringResource.
            val description = remember(type) {
                // As an expression, this when must cover every ClearType value, so a new value
                // needs its own branch here or the code will not compile.
                val descriptionRes = when (type) {
                    ClearType.BOOKS -> R.string.profile_clear_dialog_books_description

                    ClearType.AUDIO -> R.string.profile_clear_dialog_audio_description

                    ClearType.SUMMARY -> R.string.profile_clear_dialog_summaries_description

                    ClearType.PRESS -> R.string.profile_clear_dialog_press_description

                    ClearType.SCHOOL -> R.string.profile_clear_dialog_school_books_description

                    ClearType.OWN -> R.string.profile_clear_dialog_own_description

                    ClearType.ALL -> R.string.profile_clear_dialog_all_media_description

                    ClearType.COMICS -> R.string.profile_clear_dialog_comics_books_description
                }
                // The category-specific phrase is inserted as the format argument of the shared
                // description template.
                context.getString(
                    R.string.profile_clear_dialog_description,
                    context.getString(descriptionRes)
                )
            }
            Text(
                text = stringResource(R.string.profile_clear_dialog_title, size),
                modifier = Modifier.fillMaxWidth(),
                color = LibraryTheme.colors.textPrimary,
                textAlign = TextAlign.Center,
                style = LibraryTheme.typography.h4Comp
            )

            Spacer(Modifier.height(8.dp))

            Text(
                text = description,
                modifier = Modifier.fillMaxWidth(),
                color = LibraryTheme.colors.textPrimary,
                textAlign = TextAlign.Center,
                style = LibraryTheme.typography.p4RegularComp
            )

            Spacer(Modifier.height(20.dp))

            // Confirming only reports the choice through onAgree and does not dismiss the dialog.
            SecondaryNegativeButton(
                text = stringResource(R.string.profile_clear_dialog_btn),
                onClick = onAgree
            )

            Spacer(Modifier.height(8.dp))

            // Cancel reuses onDismissRequest, so cancelling and dismissing from outside act the
            // same way.
            GhostButton(
                text = stringResource(ru.telvolin.books.ui.R.string.common_cancel),
                onClick = onDismissRequest
            )
        }
    }
}
