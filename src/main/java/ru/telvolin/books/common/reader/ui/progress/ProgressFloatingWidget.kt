/*
 * Draws the floating reading-progress bubble, a rounded column in inverted theme colours. It shows
 * an optional chapter title above either a page label or a loading placeholder. The widget only
 * renders the ProgressFloatingData it is given, such as the data held by
 * ProgressFloatingState.Visible. Whether the bubble is shown is decided by the caller, not here.
 */
package ru.telvolin.books.common.reader.ui.progress

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import ru.telvolin.books.common.reader.ui.R
import ru.telvolin.books.ui.compose.theme.LibraryTheme
import ru.telvolin.books.ui.compose.ui.TextWithGradientElipsize
import ru.telvolin.books.ui.compose.utils.clipBackground
import ru.telvolin.books.ui.compose.utils.defaultPlaceHolder

@Composable
fun ProgressFloatingWidget(
    modifier: Modifier = Modifier,
    progressData: ProgressFloatingData,
) {
    // The title's fade gradient ends on this same theme colour, so the fade blends into the
    // bubble's background.
    val backgroundColor = LibraryTheme.colors.backgroundInverted

    // The background is clipped before the padding is applied, so the 8 dp and 12 dp padding lies
    // inside the rounded bubble rather than around it.
    Column(
        modifier = modifier
            .clipBackground(
                color = backgroundColor,
                shape = RoundedCornerShape(12.dp)
            )
            .padding(vertical = 8.dp, horizontal = 12.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Empty or whitespace-only titles are skipped, so the bubble holds only the page line.
        if (progressData.chapterTitle.isNotBlank()) {
            // The gradient keys are fractions of the span: fully transparent at 0.95 fading to the
            // background at 1, so the fade covers the last 5%.
            TextWithGradientElipsize(
                text = progressData.chapterTitle,
                color = LibraryTheme.colors.textInverted,
                style = LibraryTheme.typography.p4RegularComp,
                contentAlignment = Alignment.Center,
                gradientColors = mapOf(
                    0.95f to Color(0x00FFFFFF),
                    1f to LibraryTheme.colors.backgroundInverted
                )
            )
        }

        // Page not known yet: show a placeholder instead of the page number
        if (progressData.page == 0) {
            // Only exactly 0 gets this placeholder. The padding comes after width and height, so
            // its 4 dp top is taken out of the 12 dp box instead of added to it.
            Spacer(
                modifier = Modifier
                    .width(88.dp)
                    .height(12.dp)
                    .padding(
                        top = 4.dp
                    )
                    .defaultPlaceHolder(shape = RoundedCornerShape(8.dp))
            )
        } else {
            // Any non-zero page, negative included, is formatted into
            // reader_floating_progress_page, e.g. page 12 gives that string with 12, and it is
            // kept to one centred, ellipsized line.
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.CenterHorizontally),
                text = stringResource(R.string.reader_floating_progress_page, progressData.page),
                color = LibraryTheme.colors.textTertiary,
                style = LibraryTheme.typography.c1MediumComp,
                overflow = TextOverflow.Ellipsis,
                textAlign = TextAlign.Center,
                maxLines = 1
            )
        }
    }
}
