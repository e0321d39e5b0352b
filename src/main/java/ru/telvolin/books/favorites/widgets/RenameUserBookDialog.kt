/*
 * Shows a modal dialog for renaming a user's book, with a headline, a single-line text field
 * prefilled with the current title, an optional error line, and cancel and confirm buttons.
 * RenameUserBookDialog creates one FocusRequester and passes it to both ComposeDialog and the text
 * field, so the dialog can move focus into the field. The typed text reaches onRenameClick only
 * when confirm is pressed. A true result closes the dialog through onDismissRequest. A false
 * result sets a local error flag, which tints the field and shows the error text until the user
 * edits or clears the input.
 */
package ru.telvolin.books.favorites.widgets

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ContentAlpha
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import ru.telvolin.books.entity.pojo.book.UserBook
import ru.telvolin.books.favorites2.R
import ru.telvolin.books.ui.compose.common.HeightState
import ru.telvolin.books.ui.compose.common.PrimaryButton
import ru.telvolin.books.ui.compose.common.SecondaryButton
import ru.telvolin.books.ui.compose.common.dialog.ComposeDialog
import ru.telvolin.books.ui.compose.theme.LibraryTheme

@Composable
fun RenameUserBookDialog(
    /* @params book Объект книги для которой меняется название */
    book: UserBook,
    /* @params onRenameClick Коллбэк переименования. Значение - новое имя книги, результат - успешность переименования */
    onRenameClick: (String) -> Boolean,
    /* @params onDismissRequest Коллбэк завершения существования диалога*/
    onDismissRequest: () -> Unit,
) {
    // The requester is remembered so ComposeDialog and the text field keep sharing the same
    // instance across recompositions; a fresh one on each recomposition would leave the dialog
    // holding a requester that is no longer attached to the field.
    val requester = remember { FocusRequester() }
    ComposeDialog(
        modifier = Modifier.padding(bottom = 40.dp),
        onDismissRequest = onDismissRequest,
        focusRequester = requester,
    ) {
        // Only the book's title is passed on, and it is used solely as the starting value of the
        // field.
        RenameDialogContent(
            requester = requester,
            initialTitle = book.title,
            onRenameClick = onRenameClick,
            onDismissRequest = onDismissRequest,
        )
    }
}

@Composable
private fun RenameDialogContent(
    requester: FocusRequester,
    initialTitle: String,
    onRenameClick: (String) -> Boolean,
    onDismissRequest: () -> Unit,
) {
    Column(
        modifier = Modifier.padding(20.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(R.string.favorite_rename),
            color = LibraryTheme.colors.textHeadline,
            textAlign = TextAlign.Center,
            style = LibraryTheme.typography.h4Comp
        )
        Spacer(Modifier.height(16.dp))
        // The caret starts collapsed at the end of the title, so a title "Dune" gives TextRange(4)
        // and typing appends. The remember has no key, so a new initialTitle is ignored while this
        // content stays in composition.
        var textFieldValue by remember {
            mutableStateOf(TextFieldValue(text = initialTitle, selection = TextRange(initialTitle.length)))
        }
        // The flag turns true only when a confirm attempt is rejected. Editing or clearing the
        // text turns it false again.
        var isError by remember { mutableStateOf(false) }
        // With a TextFieldValue, onValueChange also fires when only the selection moves, so moving
        // the caret also hides a shown error.
        OutlinedTextField(
            value = textFieldValue,
            onValueChange = {
                textFieldValue = it
                isError = false
            },
            modifier = Modifier.fillMaxWidth().focusRequester(requester),
            singleLine = true,
            textStyle = LibraryTheme.typography.p4RegularComp,
            trailingIcon = {
                if (textFieldValue.text.isNotEmpty()) {
                    // The clear icon exists only while there is text. It has no content
                    // description, so it is not announced by accessibility services.
                    Image(
                        painterResource(R.drawable.ic_favorite_close_text_field),
                        contentDescription = null,
                        modifier = Modifier
                            .size(20.dp)
                            .clickable {
                                // Clearing empties the text and resets the caret to position 0,
                                // keeping the selection inside the now empty string.
                                textFieldValue = textFieldValue.copy(
                                    text = "",
                                    selection = TextRange(0),
                                )
                                // Clearing counts as an edit, so it hides the error just as typing
                                // does.
                                isError = false
                            }
                    )
                }
            },
            isError = isError,
            shape = RoundedCornerShape(8.dp),
            colors = TextFieldDefaults.outlinedTextFieldColors(
                textColor = LibraryTheme.colors.textPrimary,
                cursorColor = LibraryTheme.colors.textPrimary,
                focusedBorderColor = LibraryTheme.colors.accentActive,
                unfocusedBorderColor = LibraryTheme.colors.accentActive.copy(ContentAlpha.disabled),
                errorBorderColor = LibraryTheme.colors.normalOrange,
                trailingIconColor = LibraryTheme.colors.iconSecondary,
                disabledTrailingIconColor = LibraryTheme.colors.iconSecondary,
                errorTrailingIconColor = LibraryTheme.colors.normalOrange,
                placeholderColor = LibraryTheme.colors.textPrimary.copy(alpha = ContentAlpha.medium)
            )
        )

        // The error message appears only after a rejected rename and disappears on the next edit.
        if (isError) {
            Text(
                modifier = Modifier.padding(top = 8.dp),
                text = stringResource(R.string.rename_error),
                color = LibraryTheme.colors.textNegative,
                style = LibraryTheme.typography.p3RegularComp
            )
        }
        Spacer(Modifier.height(20.dp))
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.Top
        ) {
            // Cancel closes the dialog directly and never calls onRenameClick, so nothing is
            // renamed.
            SecondaryButton(
                modifier = Modifier.weight(1f),
                text = stringResource(ru.telvolin.books.ui.R.string.cancel_btn_text),
                heightState = HeightState.Large,
                onClick = onDismissRequest,
            )

            // The raw field text, including an empty string or surrounding spaces, goes to
            // onRenameClick unchanged; any validation happens inside that callback.
            PrimaryButton(
                modifier = Modifier.weight(1f),
                text = stringResource(ru.telvolin.books.ui.R.string.ready_btn_text),
                heightState = HeightState.Large,
                onClick = {
                    if (onRenameClick(textFieldValue.text)) {
                        // The dialog closes only after the callback reports success.
                        onDismissRequest()
                    } else {
                        // On failure the dialog stays open with the rejected text still in the
                        // field, so the user can correct it and press confirm again.
                        isError = true
                    }
                }
            )
        }
    }
}
