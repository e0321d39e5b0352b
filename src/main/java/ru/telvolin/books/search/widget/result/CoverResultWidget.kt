/*
 * Renders one search-result row for a book: a cropped cover image, a text column with title,
 * authors and rating, and a wish-list control at the end. CoverResultWidget lays out the row and
 * passes the whole BlockData.Cover to WishIconWidget, which picks one of three wish-list controls
 * from the item's wishState. Row clicks go to coverItem.onClick, and wish clicks go through
 * changeWishState with a remembered wrapper around cover.onWishClick. Nothing here holds state, so
 * the shown wish state changes only when the caller passes a Cover with a new wishState.
 */
package ru.telvolin.books.search.widget.result

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.telvolin.books.entity.pojo.book.ContentType
import ru.telvolin.books.search.entity.BlockData
import ru.telvolin.books.ui.R
import ru.telvolin.books.ui.compose.carousel.vertical.RatingCard
import ru.telvolin.books.ui.compose.entity.WishUiState
import ru.telvolin.books.ui.compose.entity.changeWishState
import ru.telvolin.books.ui.compose.theme.LibraryTheme
import ru.telvolin.books.ui.compose.ui.LoadingPainter
import ru.telvolin.books.ui.compose.utils.clipBackground

/**
 * The width and height default to 0.dp, so the cover image is only visible when both are given.
 */
@Composable
internal fun CoverResultWidget(
    modifier: Modifier = Modifier,
    cover: LoadingPainter,
    coverItem: BlockData.Cover,
    width: Dp = 0.dp,
    height: Dp = 0.dp,
    shape: RoundedCornerShape = RoundedCornerShape(0.dp),
    maxLines: Int = 1,
) {
    // animateContentSize animates the row's height when its content changes, such as a rating
    // appearing or the title wrapping to more lines.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clickable(onClick = coverItem.onClick)
            .animateContentSize(),
        verticalAlignment = Alignment.Top,
    ) {
        // Crop fills the given size and trims the painter's overflow, so covers of any aspect
        // ratio keep the same frame.
        Image(
            modifier = Modifier
                .size(width, height)
                .clip(shape),
            painter = cover.painter,
            contentDescription = null,
            contentScale = ContentScale.Crop,
        )

        Spacer(modifier = Modifier.width(8.dp))

        // Weight 1f gives this column all width left after the image, spacers and wish icon, so
        // long titles are cut with an ellipsis instead of pushing the icon out.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Center,
        ) {
            Spacer(modifier = Modifier.height(2.dp))

            Text(
                text = coverItem.title,
                modifier = Modifier.fillMaxWidth(),
                style = LibraryTheme.typography.p3MediumComp,
                color = LibraryTheme.colors.textHeadline,
                maxLines = maxLines,
                overflow = TextOverflow.Ellipsis,
            )

            Spacer(modifier = Modifier.height(6.dp))

            // PRESS items get no author line, but the spacer below still adds its 6.dp.
            if (coverItem.contentType != ContentType.PRESS) {
                Text(
                    text = coverItem.authorNames,
                    modifier = Modifier.fillMaxWidth(),
                    style = LibraryTheme.typography.p4RegularComp,
                    color = LibraryTheme.colors.textSecondary,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                )
            }

            Spacer(modifier = Modifier.height(6.dp))

            // A rating of 0 or less hides the card, so unrated items show no stars.
            if (coverItem.stars > 0f) {
                RatingCard(
                    rating = coverItem.stars,
                    backgroundColor = LibraryTheme.colors.backgroundSecondary,
                )
            }
        }

        Spacer(modifier = Modifier.width(12.dp))

        // Only the wish icon is centred vertically; the rest of the row stays top-aligned.
        WishIconWidget(coverItem, Modifier.align(Alignment.CenterVertically))
    }
}

@Composable
private fun WishIconWidget(
    cover: BlockData.Cover,
    modifier: Modifier,
) {
    val wishState = cover.wishState
    // Keyed on cover, this wrapper stays the same instance while the Cover is equal, so the click
    // lambdas remembered below are not rebuilt on each recomposition.
    val onWishClickRemember: (Boolean) -> Unit = remember(cover) {
        { isWished: Boolean -> cover.onWishClick.invoke(isWished) }
    }

    // While a wish change is pending, a spinner with no click handler is shown.
    if (wishState == WishUiState.IN_PROGRESS) {
        CircularProgressIndicator(
            modifier = modifier
                .size(32.dp)
                .padding(7.dp),
            color = LibraryTheme.colors.iconPrimary,
            strokeWidth = 2.dp,
        )
    } else if (wishState == WishUiState.ADDED) {
        // In the ADDED state, tapping the minus icon lets changeWishState choose the value passed
        // to onWishClick.
        Image(
            painter = painterResource(R.drawable.ui_ic_wish_minus),
            contentDescription = null,
            modifier = modifier
                .size(32.dp)
                .padding(7.dp)
                .clickable(onClick = remember(wishState, onWishClickRemember) { { wishState.changeWishState(onWishClickRemember) } }),
            colorFilter = ColorFilter.tint(LibraryTheme.colors.iconPrimary),
        )
    } else {
        // Any state other than IN_PROGRESS and ADDED falls here and shows the plus icon on a
        // rounded tinted background sized by the 32.dp image.
        Box(
            modifier = modifier
                .clipBackground(LibraryTheme.colors.controlTertiaryActive, RoundedCornerShape(6.dp))
                .clickable(onClick = remember(wishState, onWishClickRemember) { { wishState.changeWishState(onWishClickRemember) } }),
            contentAlignment = Alignment.Center,
        ) {
            Image(
                painter = painterResource(R.drawable.ui_ic_wish_button_plus),
                contentDescription = null,
                modifier = Modifier
                    .size(32.dp)
                    .padding(7.dp),
                colorFilter = ColorFilter.tint(LibraryTheme.colors.iconPrimary),
            )
        }
    }
}
