/*
 * Draws a cancel-style text button: the caller's text sits centred in a full-height row whose
 * background is clipped to a transparent 8 dp rounded shape, and that row is handed as content to
 * ButtonAnimation together with the click callback. Text colour and style come from LibraryTheme.
 */
package ru.telvolin.books.ui.compose.common

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.telvolin.books.ui.compose.theme.LibraryTheme
import ru.telvolin.books.ui.compose.utils.clipBackground

@Composable
fun CancelButton(
    modifier: Modifier = Modifier,
    height: Dp = 36.dp,
    text: String,
    onClick: () -> Unit = {},
) {
    // The height, 36 dp by default, is chained after the caller's modifier. The combined modifier
    // goes to ButtonAnimation, not to the inner Row.
    ButtonAnimation(
        modifier = modifier.height(height),
        content = {
            Row(
                Modifier
                    .fillMaxHeight()
                    .clipBackground(Color.Transparent, RoundedCornerShape(8.dp)),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    text = text,
                    color = LibraryTheme.colors.textPrimary,
                    style = LibraryTheme.typography.p3RegularComp,
                )
            }
        },
        onClick = onClick,
    )
}
