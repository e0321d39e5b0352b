/*
 * Draws a wide clickable card for tablets: a rounded, full-width row with a title and description
 * stacked on the left and an icon on the right, all passed as content to ButtonAnimation along
 * with the click handler. Colors default to theme values. The caller's modifier styles the row,
 * while imageModifier sizes the icon.
 */
package ru.telvolin.books.feed.components.tablet

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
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
 * Only title, description and icon are required, and every other parameter has a default.
 */
@Composable
public fun IconButtonWidgetTablet(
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
    // The caller's modifier comes before background in the chain, so any padding it adds lies
    // outside the rounded fill; align is taken from ButtonAnimation's content scope.
    ButtonAnimation(
        content = {
            Row(
                modifier
                    .align(alignment = Alignment.Center)
                    .fillMaxWidth()
                    .background(background, shape = RoundedCornerShape(16.dp)),
                horizontalArrangement = Arrangement.spacedBy(4.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // With the row's 4dp spacing, the text starts 32 + 4 = 36dp from the left edge,
                // and the icon likewise sits 36dp from the right.
                Spacer(Modifier.width(32.dp))
                // weight(1f) gives the text whatever width the spacers and icon leave, so long
                // text is cut with an ellipsis rather than pushing the icon off the card.
                Column(
                    modifier = Modifier.weight(1f),
                    verticalArrangement = Arrangement.spacedBy(4.dp),
                    horizontalAlignment = Alignment.Start,
                ) {
                    // Together with the column's 4dp spacing, the title begins 28dp below the top
                    // edge.
                    Spacer(Modifier.height(24.dp))
                    // The title is limited to one line and the description to three, both ending
                    // in an ellipsis.
                    Text(
                        modifier = Modifier.fillMaxWidth(),
                        text = title,
                        color = textColorTitle,
                        maxLines = 1,
                        textAlign = TextAlign.Start,
                        overflow = TextOverflow.Ellipsis,
                        style = LibraryTheme.typography.h4Wide,
                    )
                    Text(
                        modifier = Modifier.fillMaxWidth(),
                        text = description,
                        color = textColorDescription,
                        maxLines = 3,
                        overflow = TextOverflow.Ellipsis,
                        style = LibraryTheme.typography.c1RegularComp,
                    )

                    Spacer(Modifier.height(24.dp))
                }
                // FillBounds stretches the painter to the imageModifier size (44dp square by
                // default) regardless of its aspect ratio, and the null description hides the
                // image from accessibility services.
                Image(
                    painter = icon,
                    contentDescription = null,
                    modifier = imageModifier,
                    contentScale = ContentScale.FillBounds,
                )
                Spacer(Modifier.width(32.dp))
            }
        },
        onClick = onClick,
    )
}
