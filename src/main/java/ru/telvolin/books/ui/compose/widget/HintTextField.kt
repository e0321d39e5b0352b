/*
 * Wraps BasicTextField in the library theme. The caller owns the text and receives each edit
 * through onTextChanged. A decoration box draws the hint beneath the input while the text is
 * empty, and focus gains and losses are forwarded as a boolean.
 */
package ru.telvolin.books.ui.compose.widget

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.testTag
import ru.telvolin.books.ui.compose.theme.LibraryTheme

/**
 * One-line text field that shows [hintText] while [text] is empty and reports focus changes.
 */
@Composable
fun HintTextField(
    modifier: Modifier = Modifier,
    text: String,
    hintText: String,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    onFocusChanged: (Boolean) -> Unit = {},
    onTextChanged: (String) -> Unit,
) {
    // One style is shared by hint and input so both line up at the same size; only their colours
    // differ.
    val textStyle = LibraryTheme.typography.p3RegularComp
    BasicTextField(
        modifier = modifier
            .testTag("HintTextField")
            .onFocusChanged { onFocusChanged(it.isFocused) },
        value = text,
        onValueChange = onTextChanged,
        singleLine = true,
        textStyle = textStyle.copy(color = LibraryTheme.colors.textPrimary),
        cursorBrush = SolidColor(LibraryTheme.colors.accentActive),
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        decorationBox = { innerTextField ->
            Box(contentAlignment = Alignment.CenterStart) {
                // The hint depends only on the text passed in, so it returns as soon as the caller
                // clears its state.
                if (text.isEmpty()) {
                    Text(text = hintText, style = textStyle, color = LibraryTheme.colors.textSecondary)
                }
                // Drawn after the hint, so the cursor and typed text appear on top of it.
                innerTextField()
            }
        },
    )
}
