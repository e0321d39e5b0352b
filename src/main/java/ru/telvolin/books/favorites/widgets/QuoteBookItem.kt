/*
 * Draws one entry of a favorites list for a book with quotes: a cover on the left, and to its
 * right a column with an optional fragment badge, the title, the authors and a row of quote and
 * note counts ending in a menu icon. Every value comes from one VerticalQuoteBook. While its
 * isPlaceholder flag is true, every element except the fragment badge passes visible = true to
 * defaultPlaceHolder, and both click targets are disabled. The caller provides the cover painter
 * through LoadingPainter and two callbacks: onClick for the whole row and onClickEtc for the menu
 * icon.
 */
package ru.telvolin.books.favorites.widgets

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import ru.telvolin.books.favorites2.R
import ru.telvolin.books.favorites.entity.ui.VerticalQuoteBook
import ru.telvolin.books.ui.R as UiR
import ru.telvolin.books.ui.compose.carousel.cover.book.BookCover
import ru.telvolin.books.ui.compose.theme.LibraryTheme
import ru.telvolin.books.ui.compose.ui.LoadingPainter
import ru.telvolin.books.ui.compose.utils.clipBackground
import ru.telvolin.books.ui.compose.utils.defaultPlaceHolder

@Composable
internal fun QuoteBookItem(data: VerticalQuoteBook, loadingPainter: LoadingPainter, onClick: () -> Unit, onClickEtc: () -> Unit) {
    // The row is clickable only for real data, so tapping a placeholder entry never calls onClick.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(enabled = !data.isPlaceholder, onClick = onClick),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.Top
    ) {
        // One shape is read once and used both to clip the cover and as the placeholder shape, so
        // the two outlines match.
        val bookCoverShape = LibraryTheme.shapes.bookCoverShape
        // The size and the placeholder width and height are both 108 by 156 dp, so the placeholder
        // covers the same area as the cover.
        BookCover(
            painter = loadingPainter.painter,
            modifier = Modifier
                .size(108.dp, 156.dp)
                .clip(bookCoverShape)
                .defaultPlaceHolder(
                    visible = data.isPlaceholder,
                    shape = bookCoverShape,
                    width = 108.dp,
                    height = 156.dp,
                ),
        )

        // weight(1f) gives the column the width left after the 108 dp cover and the 16 dp gap. In
        // a 360 dp row that leaves 360 - 108 - 16 = 236 dp.
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(top = 2.dp),
            verticalArrangement = Arrangement.spacedBy(4.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // Badge shown when only a fragment of the book is available
            if (!data.isFullAvailable) {
                // The badge has no placeholder modifier, so while loading it shows whenever
                // isFullAvailable is false.
                Text(
                    text = stringResource(id = UiR.string.fragment),
                    modifier = Modifier
                        .clipBackground(
                            color = LibraryTheme.colors.lightBlackberry,
                            shape = RoundedCornerShape(6.dp)
                        )
                        .padding(horizontal = 6.dp, vertical = 2.dp),
                    color = LibraryTheme.colors.greyscale0,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = LibraryTheme.typography.p4MediumComp
                )
            }
            // The title may wrap to two lines and then ends in an ellipsis. This gives the column
            // a different height for short and long titles.
            Text(
                text = data.title,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 2.dp)
                    .defaultPlaceHolder(visible = data.isPlaceholder),
                color = LibraryTheme.colors.textPrimary,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = LibraryTheme.typography.p3BoldComp
            )
            Text(
                text = data.authors,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 2.dp, bottom = 2.dp, end = 20.dp)
                    .defaultPlaceHolder(visible = data.isPlaceholder),
                color = LibraryTheme.colors.textSecondary,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = LibraryTheme.typography.p4RegularComp
            )
            // The 12 dp top padding adds to the column's 4 dp spacing, so the counts row sits 16
            // dp below the authors line.
            Row(
                modifier = Modifier.padding(top = 12.dp),
                horizontalArrangement = Arrangement.spacedBy(4.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Image(
                    painter = painterResource(id = R.drawable.favorite_ic_quote_icon),
                    modifier = Modifier
                        .padding(horizontal = 2.dp, vertical = 4.dp)
                        .defaultPlaceHolder(visible = data.isPlaceholder),
                    contentDescription = null,
                    colorFilter = ColorFilter.tint(LibraryTheme.colors.iconPrimary)
                )
                // The count is turned into a string here. The placeholder is given a fixed 20 dp
                // width so it has a size before any number is shown.
                Text(
                    text = "${data.quoteCount}",
                    modifier = Modifier.defaultPlaceHolder(
                        visible = data.isPlaceholder,
                        width = 20.dp
                    ),
                    color = LibraryTheme.colors.textHeadline,
                    style = LibraryTheme.typography.p4BoldComp
                )
                // The spacer gets the row's 4 dp spacing on each side, which puts 4 + 16 + 4 = 24
                // dp between the quote count and the notes icon.
                Spacer(modifier = Modifier.width(16.dp))
                Image(
                    painter = painterResource(id = R.drawable.favorite_ic_notes),
                    modifier = Modifier
                        .padding(horizontal = 2.dp, vertical = 4.dp)
                        .defaultPlaceHolder(visible = data.isPlaceholder),
                    contentDescription = null,
                    colorFilter = ColorFilter.tint(LibraryTheme.colors.iconPrimary)
                )
                Text(
                    text = "${data.notesCount}",
                    modifier = Modifier.defaultPlaceHolder(
                        visible = data.isPlaceholder,
                        width = 20.dp
                    ),
                    color = LibraryTheme.colors.textHeadline,
                    style = LibraryTheme.typography.p4BoldComp
                )
                // The weighted spacer takes all width left in the row, which pushes the menu icon
                // to the right end.
                Spacer(modifier = Modifier.weight(1f))
                // The icon is clipped to a circle before clickable, so the click ripple is drawn
                // inside the circle. A click here goes to onClickEtc instead of the row's onClick,
                // and it is disabled for placeholders.
                Image(
                    painter = painterResource(id = UiR.drawable.ic_content_menu),
                    modifier = Modifier
                        .clip(CircleShape)
                        .clickable(enabled = !data.isPlaceholder, onClick = onClickEtc)
                        .defaultPlaceHolder(visible = data.isPlaceholder),
                    contentDescription = null
                )
            }
        }
    }
}
