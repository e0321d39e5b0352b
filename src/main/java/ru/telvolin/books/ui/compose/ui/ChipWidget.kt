/*
 * Draws a centered text chip whose colours, typography, padding and 12.dp rounded shape default to
 * theme values, in one overload for String and one for AnnotatedString. Each builds a single
 * modifier chain on the caller's modifier and passes it to one Text.
 */
package ru.telvolin.books.ui.compose.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.telvolin.books.ui.compose.theme.LibraryTheme
import ru.telvolin.books.ui.compose.utils.defaultPlaceHolder

/**
 * Plain-String chip; isPlaceHolder and the 80.dp value are passed to defaultPlaceHolder with the
 * shape.
 */
@Composable
public fun ChipWidget(
    modifier: Modifier = Modifier,
    text: String,
    color: Color = LibraryTheme.colors.textPrimary,
    style: TextStyle = LibraryTheme.typography.p4MediumComp,
    background: Color = LibraryTheme.colors.controlTertiaryActive,
    border: BorderStroke? = null,
    isVisible: Boolean = true,
    isPlaceHolder: Boolean = false,
    paddingVertical: Dp = 4.dp,
    paddingHorizontal: Dp = 12.dp,
    shape: RoundedCornerShape = RoundedCornerShape(12.dp)
) {
    // When isVisible is false nothing is emitted, so the chip takes no layout space.
    if (isVisible) {
        // Padding comes last in the chain, so it lies inside the fill, border and placeholder; a
        // null border adds the empty Modifier and leaves the chain unchanged.
        Text(
            text = text,
            modifier = modifier
                .background(background, shape)
                .clip(shape)
                .then(border?.let { Modifier.border(it, shape) } ?: Modifier)
                .defaultPlaceHolder(isPlaceHolder, shape, 80.dp)
                .padding(horizontal = paddingHorizontal, vertical = paddingVertical),
            color = color,
            textAlign = TextAlign.Center,
            style = style
        )
    }
}

/**
 * The AnnotatedString overload names its flag placeHolder and lists paddingHorizontal before
 * paddingVertical, so pass these by name to keep calls correct across both overloads.
 */
@Composable
public fun ChipWidget(
    modifier: Modifier = Modifier,
    text: AnnotatedString,
    color: Color = LibraryTheme.colors.textPrimary,
    style: TextStyle = LibraryTheme.typography.p4MediumComp,
    background: Color = LibraryTheme.colors.controlTertiaryActive,
    border: BorderStroke? = null,
    isVisible: Boolean = true,
    placeHolder: Boolean = false,
    paddingHorizontal: Dp = 12.dp,
    paddingVertical: Dp = 4.dp,
    shape: RoundedCornerShape = RoundedCornerShape(12.dp)
) {
    if (isVisible) {
        // Unlike the String overload, no size argument goes to defaultPlaceHolder here, so that
        // call uses its own default.
        Text(
            text = text,
            modifier = modifier
                .background(background, shape)
                .clip(shape)
                .then(border?.let { Modifier.border(it, shape) } ?: Modifier)
                .defaultPlaceHolder(placeHolder, shape)
                .padding(horizontal = paddingHorizontal, vertical = paddingVertical),
            color = color,
            textAlign = TextAlign.Center,
            style = style
        )
    }
}
