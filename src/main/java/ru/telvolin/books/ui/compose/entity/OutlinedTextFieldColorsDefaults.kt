/*
 * Builds the Material outlined text field colors from ten optional overrides, and each override
 * left null falls back to a LibraryTheme color. The class only stores the overrides.
 * textFieldColors must run inside composition because it reads LibraryTheme.colors and calls the
 * Material defaults, so the result follows theme changes.
 */
package ru.telvolin.books.ui.compose.entity

import androidx.compose.material.TextFieldColors
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import ru.telvolin.books.ui.compose.theme.LibraryTheme

class OutlinedTextFieldColorsDefaults(
    private val textColor: Color? = null,
    private val placeholderColor: Color? = null,
    private val cursorColor: Color? = null,
    private val backgroundColor: Color? = null,
    private val errorCursorColor: Color? = null,
    private val errorLabelColor: Color? = null,
    private val errorTrailingIconColor: Color? = null,
    private val focusedBorderColor: Color? = null,
    private val unfocusedBorderColor: Color? = null,
    private val errorBorderColor: Color? = null,
) {

    /**
     * Takes the current focus state, which only errorBorderColor depends on.
     */
    @Composable
    fun textFieldColors(isFocused: Boolean): TextFieldColors = TextFieldDefaults.outlinedTextFieldColors(
        textColor = textColor ?: LibraryTheme.colors.textHeadline,
        backgroundColor = backgroundColor ?: LibraryTheme.colors.backgroundSecondary,
        cursorColor = cursorColor ?: LibraryTheme.colors.textPrimary,
        errorCursorColor = errorCursorColor ?: LibraryTheme.colors.accentNegative,
        errorLabelColor = errorLabelColor ?: LibraryTheme.colors.accentNegative,
        errorTrailingIconColor = errorTrailingIconColor ?: LibraryTheme.colors.accentNegative,
        focusedBorderColor = focusedBorderColor ?: LibraryTheme.colors.accentActive,
        errorBorderColor = errorBorderColor ?: (if (isFocused) LibraryTheme.colors.accentActive else LibraryTheme.colors.accentNegative),
        unfocusedBorderColor = unfocusedBorderColor ?: LibraryTheme.colors.backgroundStroke,
        placeholderColor = placeholderColor ?: LibraryTheme.colors.textSecondary,
    )
}
