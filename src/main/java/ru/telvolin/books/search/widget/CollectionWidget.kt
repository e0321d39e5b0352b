/*
 * Renders one collection card: a cropped cover image on top of an info block with a label, the
 * title, the description, an optional count chip, a share button and a wish button.
 * CollectionWidget gets the painter from loadPainter, draws the bordered card and passes the same
 * entity to the private CollectionInfo. Every click handler comes from the entity: the whole card
 * calls onClick, the share icon calls onShareClick, and the wish icon passes onWishClick through
 * changeWishState. While wishState is IN_PROGRESS, a spinner replaces the wish icon.
 */
package ru.telvolin.books.search.widget

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import java.util.Locale

import ru.telvolin.books.ui.R
import ru.telvolin.books.ui.compose.entity.WishUiState
import ru.telvolin.books.ui.compose.entity.changeWishState
import ru.telvolin.books.ui.compose.theme.LibraryTheme
import ru.telvolin.books.ui.compose.ui.ChipWidget
import ru.telvolin.books.ui.compose.ui.IconWidget
import ru.telvolin.books.ui.compose.ui.LoadingPainter
import ru.telvolin.books.ui.compose.ui.fakeLoadingPainter
import ru.telvolin.books.ui.compose.utils.clipBackground
import ru.telvolin.books.ui.compose.utils.defaultPlaceHolder

/**
 * Used both to clip the card and as the Surface shape, so the click ripple and the border follow
 * the same rounded corners.
 */
private val cardShape = RoundedCornerShape(32.dp)

/**
 * The default loadPainter ignores its url and returns fakeLoadingPainter, so callers must supply a
 * real loader for the cover image to load.
 */
@Composable
fun CollectionWidget(
    modifier: Modifier = Modifier,
    entity: CollectionDataUI,
    loadPainter: @Composable (url: String) -> LoadingPainter = { fakeLoadingPainter }
) {
    // The loader is called with imageUrl before the Surface is built, once for each composition of
    // the card.
    val painter = loadPainter(entity.imageUrl)
    // clip comes before clickable in the chain so the ripple is cut to cardShape; in the other
    // order it would spill past the rounded corners.
    Surface(
        modifier = modifier
            .fillMaxWidth()
            .clip(cardShape)
            .clickable(onClick = entity.onClick),
        shape = cardShape,
        color = LibraryTheme.colors.backgroundPrimaryElevated,
        border = BorderStroke(1.dp, LibraryTheme.colors.backgroundStroke)
    ) {
        Column {
            // Title and description are joined with no separator, so "A" and "B" give "AB". The
            // value is recomputed only when entity stops being equal to the previous one.
            val description = remember(entity) { entity.title + entity.description }
            // Crop fills the full width and 200dp height and cuts off any overflow; the
            // placeholder state comes from the painter itself.
            Image(
                painter = painter.painter,
                contentDescription = description,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(200.dp)
                    .defaultPlaceHolder(painter.isNeedPlaceholder()),
                contentScale = ContentScale.Crop
            )

            // A fixed height keeps every card the same size for any text length; the title and
            // description are each capped at two ellipsized lines to fit.
            val infoHeight = 200.dp

            CollectionInfo(
                modifier = Modifier
                    .background(LibraryTheme.colors.backgroundPrimaryElevated)
                    .padding(horizontal = 16.dp, vertical = 0.dp)
                    .height(infoHeight),
                ui = entity
            )
        }
    }
}

@Composable
private fun CollectionInfo(
    modifier: Modifier = Modifier,
    ui: CollectionDataUI
) {
    Column(
        modifier = modifier
    ) {
        Spacer(modifier = Modifier.size(16.dp))

        // Locale.ROOT makes the upper-casing independent of the device locale, so a language such
        // as Turkish cannot change the letters.
        Text(
            text = stringResource(ru.telvolin.books.search.R.string.collection_title).uppercase(Locale.ROOT),
            modifier = Modifier
                .clipBackground(
                    LibraryTheme.colors.backgroundSecondary,
                    RoundedCornerShape(6.dp)
                )
                .padding(horizontal = 6.dp, vertical = 2.dp),
            color = LibraryTheme.colors.textSecondary,
            style = LibraryTheme.typography.p4MediumComp
        )

        Spacer(modifier = Modifier.size(12.dp))

        Text(
            text = ui.title,
            color = LibraryTheme.colors.textHeadline,
            style = LibraryTheme.typography.h4Wide,
            textAlign = TextAlign.Start,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2
        )

        Spacer(modifier = Modifier.size(8.dp))

        Text(
            text = ui.description,
            color = LibraryTheme.colors.textSecondary,
            style = LibraryTheme.typography.p3RegularComp,
            textAlign = TextAlign.Start,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2
        )

        Spacer(modifier = Modifier.size(8.dp))

        // To push icon buttons to the bottom of the Card
        Box(modifier = Modifier.fillMaxHeight()) {
            // The Box fills the height left over after the texts, and BottomStart pins this row to
            // the card's bottom edge whatever the text length.
            Row(
                modifier = Modifier
                    .align(Alignment.BottomStart)
                    .padding(bottom = 8.dp),
                horizontalArrangement = Arrangement.spacedBy(6.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The chip is shown only for a positive count; a count of zero or less shows
                // nothing.
                if (ui.contentCount > 0) {
                    ChipWidget(
                        text = ui.toStringCount(LocalContext.current),
                        color = LibraryTheme.colors.textSecondary,
                        background = LibraryTheme.colors.backgroundSecondary
                    )
                }

                // The weighted spacer takes the free width, which keeps the share and wish icons
                // at the right end whether or not the chip is present.
                Spacer(modifier = Modifier.weight(1f))

                IconWidget(
                    resId = R.drawable.ui_ic_share,
                    modifier = Modifier
                        .clip(CircleShape)
                        .clickable(onClick = ui.onShareClick)
                )

                // The spinner has no click handler, so the wish action cannot be triggered again
                // while a change is pending.
                when (ui.wishState) {
                    WishUiState.IN_PROGRESS -> {
                        CircularProgressIndicator(
                            modifier = Modifier
                                .size(24.dp)
                                .padding(4.dp),
                            color = LibraryTheme.colors.iconPrimary,
                            strokeWidth = 2.5.dp
                        )
                    }

                    else -> {
                        // ADDED shows the minus icon; every other state that reaches this branch
                        // shows the plus icon.
                        val iconRes = if (ui.wishState == WishUiState.ADDED) {
                            R.drawable.ui_ic_wish_minus
                        } else {
                            R.drawable.ui_ic_wish_button_plus
                        }
                        // A tap hands the current state and onWishClick to changeWishState; the
                        // title serves as the icon's accessibility description.
                        IconWidget(
                            resId = iconRes,
                            modifier = Modifier
                                .clip(CircleShape)
                                .clickable(
                                    onClick = { ui.wishState.changeWishState(ui.onWishClick) }
                                ),
                            contentDescription = ui.title
                        )
                    }
                }
            }
        }
    }
}
