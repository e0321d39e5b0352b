/*
 * Draws a rounded, bordered summary strip with up to three cells: a rating with a star icon, a
 * duration cell and a year cell. MainInfoWidget picks which cells appear from its inputs, sizes
 * them from the available width and puts 1dp dividers only between neighbouring cells.
 * ImageTextWidget and TitleDescWidget each draw one cell as a fixed-height box, with content
 * pinned to the top centre and the bottom centre. Nothing is drawn when both duration and year are
 * empty, even if a rating is set.
 */
package ru.telvolin.books.content.ui.widget

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ru.telvolin.books.content.ui.R
import ru.telvolin.books.ui.compose.theme.LibraryTheme
import ru.telvolin.books.ui.R as LibraryR

@Composable
public fun MainInfoWidget(
    modifier: Modifier = Modifier,
    ratingText: Float,
    durationTitle: String,
    duration: String,
    year: String,
) {
    // This guard also keeps the count of non-empty items at one or more, so the width division
    // below never divides by zero.
    if (duration.isNotEmpty() || year.isNotEmpty()) {
        // Border and clip use the same 16dp shape, so the clipped content corners line up with the
        // drawn outline.
        BoxWithConstraints(
            modifier = modifier
                .border(
                    border = BorderStroke(width = 1.dp, color = LibraryTheme.colors.backgroundStroke),
                    shape = RoundedCornerShape(size = 16.dp),
                )
                .clip(shape = RoundedCornerShape(size = 16.dp)),
        ) {
            // Width is split between the non-empty duration and year items only
            val itemWidth = maxWidth.div(listOf(duration, year).count { it.isNotEmpty() })

            Row(
                modifier = Modifier
                    .align(alignment = Alignment.Center),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // A rating of exactly 0f hides the cell. Any other value is shown through
                // Float.toString, so 4.5f shows "4.5" and 4f shows "4.0".
                if (ratingText != 0f) {
                    // The rating cell gets the same itemWidth even though it is not counted in the
                    // split. For example, with maxWidth 320dp and both duration and year present,
                    // each cell asks for 160dp; with only the year present, each asks for 320dp.
                    ImageTextWidget(
                        modifier = Modifier
                            .width(width = itemWidth)
                            .weight(weight = 1f),
                        image = painterResource(id = LibraryR.drawable.ic_rating_star),
                        text = ratingText.toString(),
                    )

                    // This divider always has a cell after it, because the outer guard ensures
                    // that duration or year is present. Its 42dp height equals a cell's content
                    // height: 74dp minus 16dp of top padding and 16dp of bottom padding.
                    Spacer(
                        modifier = Modifier
                            .width(width = 1.dp)
                            .height(height = 42.dp)
                            .background(color = Color(red = 188, green = 195, blue = 208)),
                    )
                }

                if (duration.isNotEmpty()) {
                    TitleDescWidget(
                        modifier = Modifier
                            .width(width = itemWidth)
                            .weight(weight = 1f),
                        title = durationTitle,
                        description = duration,
                    )

                    // The divider is added only when a year cell follows, so a lone duration cell
                    // has no trailing line.
                    if (year.isNotEmpty()) {
                        Spacer(
                            modifier = Modifier
                                .width(width = 1.dp)
                                .height(height = 42.dp)
                                .background(color = Color(red = 188, green = 195, blue = 208)),
                        )
                    }
                }

                // The year title comes from a string resource, while the duration title is
                // supplied by the caller.
                if (year.isNotEmpty()) {
                    TitleDescWidget(
                        modifier = Modifier
                            .width(width = itemWidth)
                            .weight(weight = 1f),
                        title = stringResource(id = R.string.content_ui_year),
                        description = year,
                    )
                }
            }
        }
    }
}

@Composable
public fun ImageTextWidget(
    modifier: Modifier = Modifier,
    image: Painter,
    text: String,
) {
    // The 74dp height and 16dp vertical padding leave a 42dp area, which matches the divider
    // height in MainInfoWidget.
    Box(
        modifier = modifier
            .height(height = 74.dp)
            .padding(top = 16.dp, bottom = 16.dp),
        contentAlignment = Alignment.TopStart,
    ) {
        // With a null contentDescription, accessibility services skip the icon, so only the text
        // below it is announced.
        Image(
            modifier = Modifier
                .align(alignment = Alignment.TopCenter),
            painter = image,
            contentDescription = null,
        )

        Text(
            modifier = Modifier
                .align(alignment = Alignment.BottomCenter),
            text = text,
            color = LibraryTheme.colors.textPrimary,
            style = LibraryTheme.typography.p3MediumComp,
        )
    }
}

@Composable
public fun TitleDescWidget(
    modifier: Modifier = Modifier,
    title: String,
    description: String,
) {
    Box(
        modifier = modifier
            .height(height = 74.dp)
            .padding(top = 16.dp, bottom = 16.dp),
        contentAlignment = Alignment.TopStart,
    ) {
        // The title uses the secondary colour and the c1 style. The description below uses the
        // same colour and style as the text in ImageTextWidget, so the values line up visually
        // across cells.
        Text(
            modifier = Modifier
                .align(alignment = Alignment.TopCenter),
            text = title,
            color = LibraryTheme.colors.textSecondary,
            style = LibraryTheme.typography.c1RegularComp,
        )
        Text(
            modifier = Modifier
                .align(alignment = Alignment.BottomCenter),
            text = description,
            color = LibraryTheme.colors.textPrimary,
            style = LibraryTheme.typography.p3MediumComp,
        )
    }
}
