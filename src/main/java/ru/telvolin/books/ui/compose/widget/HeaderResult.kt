/*
 * Draws a block header: a title with an optional number beside it, and an optional link at the
 * right end that calls onAllClick. The title and the number share a weighted inner row and line up
 * on their last baseline. The link sits at the top of the outer row, 2 dp lower, after a fixed 12
 * dp gap. When isPlaceholder is true, every text gets the defaultPlaceHolder modifier and the link
 * stops taking clicks.
 */
package ru.telvolin.books.ui.compose.widget

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.LastBaseline
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import ru.telvolin.books.ui.R
import ru.telvolin.books.ui.compose.theme.LibraryTheme
import ru.telvolin.books.ui.compose.utils.defaultPlaceHolder

@Suppress("LongParameterList")
@Composable
fun HeaderResult(
    modifier: Modifier = Modifier,
    title: String,
    titleStyle: TextStyle = LibraryTheme.typography.h4Wide,
    more: String = stringResource(R.string.common_all_button_text),
    isMoreVisible: Boolean = true,
    isCountVisible: Boolean = true,
    count: Int = 0,
    isPlaceholder: Boolean = false,
    onAllClick: () -> Unit = {},
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(vertical = 2.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top,
    ) {
        // The weight takes all the width left after the gap and the link, so the link stays pinned
        // to the right edge.
        Row(
            modifier = Modifier.weight(1f).alignBy(LastBaseline),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.Top,
        ) {
            // The count shows only when it is positive or a placeholder is being drawn, and only
            // while isCountVisible holds. For example, count 0 without a placeholder hides it,
            // count 0 with a placeholder shows it, and count 5 with isCountVisible false hides it.
            val showCount = remember(isPlaceholder, count, isCountVisible) {
                (count > 0 || isPlaceholder) && isCountVisible
            }
            // An empty title gives the placeholder a fixed 40 dp width. A non-empty title passes
            // null instead.
            val placeholderWidth = remember(title) { if (title.isEmpty()) 40.dp else null }
            // With fill = false the title takes at most the space left, not all of it, so the
            // count stays right next to a short title.
            Text(
                modifier =
                    Modifier
                        .alignBy(LastBaseline)
                        .weight(1f, fill = false)
                        .defaultPlaceHolder(isPlaceholder, width = placeholderWidth),
                text = title,
                color = LibraryTheme.colors.textHeadline,
                style = titleStyle,
            )

            if (showCount) {
                Text(
                    modifier =
                        Modifier
                            .alignBy(LastBaseline)
                            .defaultPlaceHolder(
                                isPlaceholder,
                                width = if (count == 0) {
                                    // When the count is 0 it can only be shown as a placeholder,
                                    // and then it gets a fixed 15 dp width.
                                    15.dp
                                } else {
                                    null
                                },
                            ),
                    text = count.toString(),
                    color = LibraryTheme.colors.textSecondary,
                    style = LibraryTheme.typography.p4RegularComp,
                )
            }
        }
        Spacer(Modifier.width(12.dp))
        if (isMoreVisible) {
            Text(
                modifier =
                    Modifier
                        .defaultPlaceHolder(isPlaceholder)
                        .align(Alignment.Top)
                        .padding(top = 2.dp)
                        .clickable(
                            enabled = isPlaceholder.not(),
                            onClick = onAllClick,
                        ),
                text = more,
                style = LibraryTheme.typography.p3RegularComp,
                color = LibraryTheme.colors.textPrimaryLink,
            )
        }
    }
}
