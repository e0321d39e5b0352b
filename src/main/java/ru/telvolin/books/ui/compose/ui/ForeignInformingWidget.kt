/*
 * Draws a compact informational row: a drawable icon and themed text, centered vertically on a
 * rounded background in the secondary color. The caller's modifier sizes and places the whole row,
 * while iconModifier reaches only the image.
 */
package ru.telvolin.books.ui.compose.ui

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import ru.telvolin.books.ui.compose.theme.LibraryTheme
import ru.telvolin.books.ui.compose.utils.UiText

@Composable
fun ForeignInformingWidget(
    modifier: Modifier = Modifier,
    iconModifier: Modifier = Modifier,
    @DrawableRes iconId: Int,
    text: UiText
) {
    // The background comes before the padding, so the rounded fill also covers the 12dp/8dp inner
    // padding; swapping the two would shrink the fill to the content.
    Row(
        modifier = modifier
            .background(
                color = LibraryTheme.colors.backgroundSecondary,
                shape = RoundedCornerShape(6.dp)
            )
            .padding(horizontal = 12.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // With a null description, accessibility services skip the icon, so the text alone carries
        // the message.
        Image(
            painter = painterResource(id = iconId),
            contentDescription = null,
            modifier = iconModifier
        )
        Spacer(modifier = Modifier.width(8.dp))
        // The UiText is turned into a String here, during composition.
        Text(
            text = text.asString(),
            color = LibraryTheme.colors.textPrimary,
            style = LibraryTheme.typography.p4RegularComp
        )
    }
}
