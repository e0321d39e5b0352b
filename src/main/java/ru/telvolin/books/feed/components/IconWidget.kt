/*
 * Draws a tappable card: a rounded, padded row with a title and a description stacked on the left
 * and an icon on the right. The whole row is passed as content to ButtonAnimation together with
 * onClick.
 */
package ru.telvolin.books.feed.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import ru.telvolin.books.ui.compose.common.ButtonAnimation
import ru.telvolin.books.ui.compose.theme.LibraryTheme

/**
 * The caller's modifier is applied to the row before the fixed width, background and padding, so
 * it wraps the whole card. Passing imageModifier replaces the default 44.dp size entirely. Color
 * defaults are read from LibraryTheme when the widget is composed.
 */
@Composable
fun IconButtonWidget(
    modifier: Modifier = Modifier,
    imageModifier: Modifier = Modifier.size(44.dp),
    title: String,
    description: String,
    icon: Painter,
    background: Color = LibraryTheme.colors.backgroundPrimary,
    textColorTitle: Color = LibraryTheme.colors.textHeadline,
    textColorDescription: Color = LibraryTheme.colors.textSecondary,
    onClick: () -> Unit = {},
) {
    // Background comes before padding, so the 16.dp padding sits inside the rounded colored shape
    // rather than outside it.
    ButtonAnimation(onClick = onClick, content = {
        Row(
            modifier = modifier
                .fillMaxWidth()
                .background(
                    color = background,
                    RoundedCornerShape(16.dp),
                )
                .padding(16.dp),
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Weight 1f gives the text column whatever width the icon leaves free, so long text is
            // cut off instead of pushing the icon out of the row.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.spacedBy(4.dp),
                horizontalAlignment = Alignment.Start,
            ) {
                Text(
                    text = title,
                    modifier = Modifier.fillMaxWidth(),
                    color = textColorTitle,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    textAlign = TextAlign.Start,
                    style = LibraryTheme.typography.h4Wide,
                )
                // Up to three lines, ellipsized after that; no textAlign is set here, unlike the
                // title.
                Text(
                    text = description,
                    modifier = Modifier.fillMaxWidth(),
                    color = textColorDescription,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 3,
                    style = LibraryTheme.typography.c1RegularComp,
                )
            }
            // With a null contentDescription, accessibility services skip the icon. FillBounds
            // stretches the painter to the imageModifier size, ignoring its aspect ratio.
            Image(
                painter = icon,
                contentDescription = null,
                modifier = imageModifier,
                contentScale = ContentScale.FillBounds,
            )
        }
    })
}
