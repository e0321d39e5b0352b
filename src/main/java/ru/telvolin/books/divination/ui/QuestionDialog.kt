/*
 * Shows a dialog where the user types a question and then either cancels or asks for a divination.
 * QuestionDialog draws nothing unless the state is VISIBLE. When it is, QuestionDialog wraps
 * QuestionDialogContent in ComposeDialog and passes the same FocusRequester to both the dialog and
 * the text field. The content keeps the typed text in its own remembered state. It hands that text
 * to onDivineClick only when the primary button is pressed, and it calls the dismiss callback
 * first.
 */
package ru.telvolin.books.divination.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import ru.telvolin.books.divination.R
import ru.telvolin.books.divination.screens.divination.QuestionDialogState
import ru.telvolin.books.ui.compose.common.HeightState
import ru.telvolin.books.ui.compose.common.PrimaryButton
import ru.telvolin.books.ui.compose.common.SecondaryButton
import ru.telvolin.books.ui.compose.common.dialog.ComposeDialog
import ru.telvolin.books.ui.compose.theme.LibraryTheme
import ru.telvolin.books.ui.compose.utils.UiText
import ru.telvolin.books.ui.compose.widget.OutlinedErrorTextField

@Composable
internal fun QuestionDialog(
    title: UiText,
    hint: UiText,
    state: QuestionDialogState,
    onDivineClick: (String) -> Unit,
    onDismissRequest: () -> Unit
) {
    // The requester is remembered outside the visibility check, so the same instance survives
    // recompositions while the dialog opens and closes.
    val focusRequester = remember { FocusRequester() }

    // For any state other than VISIBLE, the dialog leaves composition and its remembered input is
    // dropped, so reopening it starts with an empty field.
    if (state is QuestionDialogState.VISIBLE) ComposeDialog(
        onDismissRequest = onDismissRequest,
        focusRequester = focusRequester,
    ) {
        QuestionDialogContent(
            title = title,
            hint = hint,
            focusRequester = focusRequester,
            onDivineClick = onDivineClick,
            onDismissClick = onDismissRequest
        )
    }
}

@Composable
private fun QuestionDialogContent(
    title: UiText,
    hint: UiText,
    focusRequester: FocusRequester,
    onDivineClick: (String) -> Unit,
    onDismissClick: () -> Unit
) {
    // The text is held only while the content is composed and starts as an empty string each time
    // the dialog appears.
    val input = remember { mutableStateOf("") }

    Column(
        modifier = Modifier.padding(20.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = title.asString(),
            modifier = Modifier.fillMaxWidth(),
            color = LibraryTheme.colors.textPrimary,
            textAlign = TextAlign.Center,
            style = LibraryTheme.typography.h4Comp
        )

        Spacer(modifier = Modifier.height(8.dp))

        Text(
            text = stringResource(R.string.your_question_description),
            modifier = Modifier.fillMaxWidth(),
            color = LibraryTheme.colors.textPrimary,
            textAlign = TextAlign.Center,
            style = LibraryTheme.typography.p4RegularComp
        )

        Spacer(modifier = Modifier.height(16.dp))

        // Error display is switched off, since isError is always false and the error text is
        // empty. Any input, including an empty string, is accepted.
        OutlinedErrorTextField(
            modifier = Modifier.fillMaxWidth(),
            placeholderString = hint.asString(),
            defaultText = input.value,
            onErrorText = "",
            onTextChanged = { input.value = it },
            isError = false,
            visibleLinesCount = 1f,
            defaultIconId = R.drawable.divination_ic_clear_text,
            focusRequester = focusRequester
        )

        Spacer(modifier = Modifier.height(20.dp))

        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.Top
        ) {
            // Cancel only calls the dismiss callback, so whatever was typed is discarded without
            // being reported.
            SecondaryButton(
                modifier = Modifier.weight(1f),
                text = stringResource(id = ru.telvolin.books.ui.R.string.cancel_btn_text),
                heightState = HeightState.Large,
                onClick = { onDismissClick() }
            )

            // Dismiss runs before divine within one click. Typing "Will it rain?" and pressing
            // calls onDismissClick(), then onDivineClick("Will it rain?"). An empty field is
            // passed on as "" with no check.
            PrimaryButton(
                modifier = Modifier.weight(1f),
                text = stringResource(id = R.string.divine_btn),
                heightState = HeightState.Large,
                onClick = {
                    onDismissClick()
                    onDivineClick(input.value)
                }
            )
        }
    }
}
