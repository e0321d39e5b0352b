/*
 * Renders a reading-statistics card from a StatisticWidgetData. The card has two equal bordered
 * blocks side by side, one for timeInApp and one for booksInMonth, above a bordered panel for
 * booksInYear. StatisticWidget passes each block a content lambda. StatisticTimeBlock calls that
 * lambda with its isEnabled flag, and HeadLineText and RegularText then pick enabled or disabled
 * colours. When isPlaceholder is set, every value text becomes empty and the defaultPlaceHolder
 * modifiers are switched on with fixed heights. Counts get their word from
 * currentStringForBookCount, which reads plural resources through a Context.
 */
package ru.telvolin.books.favorites.widgets

import android.content.Context
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import ru.telvolin.books.core.utils.convertToHoursAndMinutes
import ru.telvolin.books.core.utils.separateOnTwoLines
import ru.telvolin.books.favorites2.R
import ru.telvolin.books.favorites.entity.ui.StatisticWidgetData
import ru.telvolin.books.ui.compose.theme.LibraryTheme
import ru.telvolin.books.ui.compose.utils.defaultPlaceHolder
import ru.telvolin.books.ui.compose.utils.mtsShadow
import ru.telvolin.books.ui.compose.widget.BaseWidgetContainer
import ru.telvolin.books.ui.ext.context
import ru.telvolin.books.ui.ext.isTablet

@Composable
internal fun StatisticWidget(
    modifier: Modifier = Modifier,
    uiData: StatisticWidgetData,
) {
    // The same shape instance goes to mtsShadow and to the container, so the shadow outline
    // follows the container's 24dp corners.
    val shape = RoundedCornerShape(24.dp)
    BaseWidgetContainer(
        modifier = modifier
            .mtsShadow(elevation = 3.dp, shape = shape),
        inModifier = Modifier.padding(20.dp),
        shape = shape,
        backgroundColor = LibraryTheme.colors.backgroundPrimaryElevated
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.Start,
            ) {
                // The block is enabled only when timeInApp is at least 60. For example, 45 draws
                // both numbers and both unit labels in disabled colours, while 60 or more uses the
                // normal ones. The weight(1f) here and on the second block splits the row width
                // left after the 8dp spacer equally between them.
                StatisticTimeBlock(
                    modifier = Modifier.weight(1f),
                    description = stringResource(R.string.favorite_time_in_app),
                    isEnabled = uiData.timeInApp >= 60
                ) { isEnabled ->
                    val (hours, minutes) = remember(uiData) {
                        // The remembered pair is recomputed only when uiData changes by equality.
                        // In placeholder mode hours and minutes are both empty strings, so the
                        // texts show no value while their placeholder modifiers are on.
                        val minutes = if (uiData.isPlaceholder) null else uiData.timeInApp
                        minutes?.convertToHoursAndMinutes() ?: ("" to "")
                    }

                    // alignByBaseline resolves through the outer Row's scope, but these texts are
                    // laid out in the Row inside StatisticTimeBlock where valueBlock is called.
                    // All four texts share one baseline there.
                    HeadLineText(
                        modifier = Modifier
                            .alignByBaseline()
                            .padding(end = 2.dp)
                            .defaultPlaceHolder(uiData.isPlaceholder, height = 18.dp),
                        text = hours,
                        isEnabled = isEnabled
                    )
                    RegularText(
                        modifier = Modifier
                            .alignByBaseline()
                            .defaultPlaceHolder(uiData.isPlaceholder, height = 18.dp),
                        text = stringResource(R.string.favorite_hours),
                        isEnabled = isEnabled
                    )
                    // The 4dp horizontal padding spaces the minutes number from the hours label
                    // and from its own unit. The placeholder height is 30dp for the minutes pair
                    // and 18dp for the hours pair.
                    HeadLineText(
                        modifier = Modifier
                            .alignByBaseline()
                            .padding(horizontal = 4.dp)
                            .defaultPlaceHolder(uiData.isPlaceholder, height = 30.dp),
                        text = minutes,
                        isEnabled = isEnabled
                    )
                    RegularText(
                        modifier = Modifier
                            .alignByBaseline()
                            .defaultPlaceHolder(uiData.isPlaceholder, height = 30.dp),
                        text = stringResource(R.string.favorite_minutes),
                        isEnabled = isEnabled
                    )
                }

                Spacer(modifier = Modifier.width(8.dp))

                // The block is enabled only when booksInMonth is above zero. A value of zero or
                // below draws the number and word in disabled colours.
                StatisticTimeBlock(
                    modifier = Modifier.weight(1f),
                    description = stringResource(R.string.favorite_read_speed),
                    isEnabled = uiData.booksInMonth > 0
                ) { isEnabled ->
                    val booksInMonth = if (uiData.isPlaceholder) null else uiData.booksInMonth
                    val count = booksInMonth?.toString() ?: ""
                    // For example, booksInMonth 3 gives count "3" and text set to the
                    // favorite_book plural form for 3. In placeholder mode both are empty.
                    val text = booksInMonth?.currentStringForBookCount(context) ?: ""

                    HeadLineText(
                        modifier = Modifier
                            .alignByBaseline()
                            .padding(end = 2.dp)
                            .defaultPlaceHolder(uiData.isPlaceholder, height = 20.dp),
                        text = count,
                        isEnabled = isEnabled
                    )
                    // The plural word gets a 60dp placeholder height, compared with 20dp for the
                    // count beside it.
                    RegularText(
                        modifier = Modifier
                            .alignByBaseline()
                            .defaultPlaceHolder(uiData.isPlaceholder, height = 60.dp),
                        text = text,
                        isEnabled = isEnabled
                    )
                }
            }

            Spacer(modifier = Modifier.height(8.dp))

            // Only isPlaceholder and booksInYear are passed on, so the yearly panel depends on
            // nothing else in uiData.
            AllStatisticContainer(
                isPlaceholder = uiData.isPlaceholder,
                booksInYear = uiData.booksInYear
            )
        }
    }
}

/**
 * Draws the yearly panel with a 16dp rounded border and a transparent background. It shows either
 * the count with its plural word and a caption, or a single message when nothing was read.
 */
@Composable
private fun AllStatisticContainer(
    isPlaceholder: Boolean,
    booksInYear: Int,
) {
    BaseWidgetContainer(
        inModifier = Modifier
            .border(BorderStroke(1.dp, LibraryTheme.colors.backgroundStroke), RoundedCornerShape(16.dp))
            .padding(16.dp),
        shape = RoundedCornerShape(16.dp),
        backgroundColor = Color.Transparent,
    ) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // A placeholder, or a positive booksInYear, takes the count branch. When not a
            // placeholder, 0 or a negative value shows only the no-books-this-year message.
            if (isPlaceholder || booksInYear > 0) {
                // This nullable copy shadows the parameter, so a placeholder yields empty count
                // and text strings, just as in the monthly block.
                val booksInYear = if (isPlaceholder) null else booksInYear
                val count = booksInYear?.toString() ?: ""
                val text = booksInYear?.currentStringForBookCount(context) ?: ""

                Row(
                    verticalAlignment = Alignment.Top,
                    horizontalArrangement = Arrangement.Start,
                ) {
                    // The count is kept to one line with an ellipsis, while the plural word next
                    // to it may wrap.
                    Text(
                        modifier = Modifier
                            .alignByBaseline()
                            .defaultPlaceHolder(isPlaceholder, height = 20.dp),
                        text = count,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis,
                        style = LibraryTheme.typography.h2Wide,
                        color = LibraryTheme.colors.textHeadline,
                    )
                    Text(
                        modifier = Modifier
                            .alignByBaseline()
                            .padding(start = 4.dp)
                            .defaultPlaceHolder(isPlaceholder, height = 60.dp),
                        text = text,
                        style = LibraryTheme.typography.p3RegularComp,
                        color = LibraryTheme.colors.textHeadline,
                    )
                }
                Spacer(modifier = Modifier.height(4.dp))
                Text(
                    modifier = Modifier
                        .padding(end = 6.dp),
                    text = stringResource(R.string.favorite_read_in_year),
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                    style = LibraryTheme.typography.p4RegularComp,
                    color = LibraryTheme.colors.textSecondary,
                )

            } else {
                Text(
                    text = stringResource(id = R.string.favorite_no_read_book_in_this_year),
                    style = LibraryTheme.typography.p4RegularComp,
                    color = LibraryTheme.colors.textSecondary
                )
            }
        }
    }
}

/**
 * Draws a bordered block whose value row comes from the caller through valueBlock. The caller
 * receives isEnabled for its own colouring, and the description below it is always drawn in the
 * secondary colour.
 */
@Composable
private fun StatisticTimeBlock(
    modifier: Modifier = Modifier,
    description: String,
    isEnabled: Boolean,
    valueBlock: @Composable (isEnabled: Boolean) -> Unit,
) {
    val isTablet: Boolean = isTablet()
    // On phones the description is split onto two lines
    val text = remember {
        // The remember has no key, so the text is computed once when the block enters the
        // composition and then kept across recompositions.
        if (isTablet) description else description.separateOnTwoLines()
    }
    BaseWidgetContainer(
        inModifier = modifier
            .border(BorderStroke(1.dp, LibraryTheme.colors.backgroundStroke), RoundedCornerShape(16.dp))
            .padding(start = 12.dp, top = 12.dp, end = 2.dp, bottom = 12.dp),
        shape = RoundedCornerShape(16.dp),
        backgroundColor = Color.Transparent,
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Row(
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.Start,
            ) {
                // valueBlock runs inside this Row, so the caller's texts are placed horizontally
                // and their baseline alignment applies here.
                valueBlock(isEnabled)
            }
            Spacer(modifier = Modifier.height(4.dp))
            Text(
                text = text,
                style = LibraryTheme.typography.c1RegularComp,
                color = LibraryTheme.colors.textSecondary
            )
        }
    }
}

/**
 * Draws a value number in h4Wide, using the headline colour when enabled and the tertiary colour
 * when disabled.
 */
@Composable
private fun HeadLineText(
    modifier: Modifier = Modifier,
    text: String,
    isEnabled: Boolean,
) {
    Text(
        modifier = modifier,
        text = text,
        style = LibraryTheme.typography.h4Wide,
        color = if (isEnabled) LibraryTheme.colors.textHeadline else LibraryTheme.colors.textTertiary
    )
}

/**
 * Draws a unit label or plural word, using the primary text colour when enabled and the secondary
 * colour when disabled.
 */
@Composable
private fun RegularText(
    modifier: Modifier = Modifier,
    text: String,
    isEnabled: Boolean,
) {
    Text(
        modifier = modifier,
        text = text,
        style = LibraryTheme.typography.p4RegularComp,
        color = if (isEnabled) LibraryTheme.colors.textPrimary else LibraryTheme.colors.textSecondary
    )
}

/**
 * getQuantityString without format arguments returns the favorite_book form matching this count
 * under the current locale's plural rules. It does no formatting, so the number itself is shown by
 * the separate count text.
 */
private fun Int.currentStringForBookCount(
    context: Context,
): String = context.resources.getQuantityString(R.plurals.favorite_book, this)
