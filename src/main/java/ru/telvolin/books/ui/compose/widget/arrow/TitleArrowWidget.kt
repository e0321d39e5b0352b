/*
 * Draws a full-width clickable list row with an optional leading image, a one- or two-line text
 * column and a trailing grey arrow. The first overload packs its loose arguments into a
 * TitleArrow.Data and hands off to the second, which does all the layout. Every shown value is
 * read from the TitleArrow passed in, so its placeholder flags act on the image, the texts and the
 * arrow together.
 */
package ru.telvolin.books.ui.compose.widget.arrow

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.telvolin.books.ui.R
import ru.telvolin.books.ui.compose.theme.LibraryTheme
import ru.telvolin.books.ui.compose.utils.defaultPlaceHolder
import ru.telvolin.books.ui.compose.utils.invisible

/**
 * Overload for callers without a TitleArrow; imageShape becomes the Data shape, and unlike the
 * other overload isNeedPainter has no default and must be passed.
 */
@Composable
fun TitleArrowWidget(
    modifier: Modifier = Modifier,
    title: String,
    description: String = "",
    painter: Painter? = null,
    padding: Dp = 0.dp,
    iconSize: Dp = 44.dp,
    onClick: () -> Unit,
    imageShape: Shape = RectangleShape,
    isPainterInProgress: Boolean = false,
    reverseDescription: Boolean = false,
    isNeedPainter: Boolean
) {
    TitleArrowWidget(
        modifier = modifier,
        titleArrow = TitleArrow.Data(
            title = title,
            description = description,
            painter = painter,
            shape = imageShape,
            isPainterInProgress = isPainterInProgress
        ),
        padding = padding,
        iconSize = iconSize,
        onClick = onClick,
        reverseDescription = reverseDescription,
        isNeedPainter = isNeedPainter
    )
}

@Composable
fun TitleArrowWidget(
    modifier: Modifier = Modifier,
    titleArrow: TitleArrow,
    padding: Dp = 0.dp,
    iconSize: Dp = 44.dp,
    onClick: () -> Unit,
    reverseDescription: Boolean = false,
    isNeedPainter: Boolean = true
) {
    // Order matters here: clickable comes before padding, so the horizontal padding is part of the
    // touch target, and animateContentSize sits before padding so height changes, such as a
    // description appearing, animate; the row is never shorter than 64dp.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .defaultMinSize(minHeight = 64.dp)
            .animateContentSize()
            .padding(
                horizontal = padding
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The image and its 12dp gap appear only when painter is non-null and isNeedPainter is
        // true; otherwise the text column starts at the padded left edge.
        titleArrow.painter?.let {
            if (isNeedPainter) {
                // The image placeholder is driven by isPainterPlaceHolder and the image shape,
                // apart from the isPlaceHolder flag used for the texts and the arrow.
                Image(
                    painter = it,
                    contentDescription = null,
                    modifier = Modifier
                        .size(iconSize)
                        .clip(titleArrow.shape)
                        .defaultPlaceHolder(titleArrow.isPainterPlaceHolder, titleArrow.shape)
                )
                Spacer(modifier = Modifier.width(12.dp))
            }
        }
        // weight(1f) gives the column whatever width the fixed parts leave: on a 360dp row with
        // 16dp padding, image 44, gaps 12 and 8 and arrow 24 leave 360 - 32 - 88 = 240dp, and
        // longer text is cut to one ellipsized line instead of pushing the arrow out.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start
        ) {
            // This only swaps the order, so the secondary p4 description sits above the primary p3
            // title; each text keeps its own colour and style.
            if (reverseDescription) {
                // An empty description is not composed at all, so the title alone is centred
                // vertically in the row.
                if (titleArrow.description.isNotEmpty()) {
                    Text(
                        text = titleArrow.description,
                        color = LibraryTheme.colors.textSecondary,
                        modifier = Modifier
                            .fillMaxWidth()
                            .defaultPlaceHolder(titleArrow.isPlaceHolder),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = LibraryTheme.typography.p4RegularComp
                    )
                }
                Text(
                    text = titleArrow.title,
                    color = LibraryTheme.colors.textPrimary,
                    modifier = Modifier
                        .fillMaxWidth()
                        .defaultPlaceHolder(titleArrow.isPlaceHolder),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = LibraryTheme.typography.p3RegularComp
                )
            } else {
                Text(
                    text = titleArrow.title,
                    color = LibraryTheme.colors.textPrimary,
                    modifier = Modifier
                        .fillMaxWidth()
                        .defaultPlaceHolder(titleArrow.isPlaceHolder),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = LibraryTheme.typography.p3RegularComp
                )
                // Same empty check as the reversed branch, so both orders behave alike.
                if (titleArrow.description.isNotEmpty()) {
                    Text(
                        text = titleArrow.description,
                        color = LibraryTheme.colors.textSecondary,
                        modifier = Modifier
                            .fillMaxWidth()
                            .defaultPlaceHolder(titleArrow.isPlaceHolder),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = LibraryTheme.typography.p4RegularComp
                    )
                }
            }
        }
        // Fixed gap that keeps the arrow clear of the text even when the column is full.
        Spacer(modifier = Modifier.width(8.dp))
        // The arrow is always composed with size 24dp, whatever the state; it takes the same
        // isPlaceHolder flag as the texts.
        Image(
            painter = painterResource(R.drawable.ic_arrow_next_grey),
            contentDescription = null,
            modifier = Modifier
                .invisible(titleArrow.isPlaceHolder)
                .size(24.dp),
            colorFilter = ColorFilter.tint(LibraryTheme.colors.iconSecondary)
        )
    }
}
