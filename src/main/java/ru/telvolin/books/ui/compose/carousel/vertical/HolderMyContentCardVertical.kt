/*
 * Draws one row of a vertical list from a VerticalMyCatalogUIEntity: a fixed-size book cover on
 * the left and a column with title, authors, a read button and a menu icon. The cover painter
 * comes from the caller's loadImage only when the cover state is Success. Every piece is shaded
 * with a placeholder while the entity reports isPlaceHolder, and the cover also keeps it while its
 * painter needs one or its state is loading. The cover, title and read button all call
 * data.onReadClick, and the menu icon calls data.onEtcClick.
 */
package ru.telvolin.books.ui.compose.carousel.vertical

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import ru.telvolin.books.ui.R
import ru.telvolin.books.ui.compose.carousel.ContentReadButton
import ru.telvolin.books.ui.compose.carousel.cover.book.BookCover
import ru.telvolin.books.ui.compose.entity.VerticalMyCatalogUIEntity
import ru.telvolin.books.ui.compose.theme.LibraryTheme
import ru.telvolin.books.ui.compose.ui.LoadingPainter
import ru.telvolin.books.ui.compose.ui.errorLoadingPainter
import ru.telvolin.books.ui.compose.utils.defaultPlaceHolder
import ru.telvolin.books.ui.compose.utils.mtsShadow
import ru.telvolin.books.ui.compose.utils.noRippleClickable

/**
 * loadImage is composable so the caller can load images during composition; it is called only for
 * a Success cover state, with that state's coverPath.
 */
@Composable
internal fun HolderMyContentCardVertical(
    modifier: Modifier = Modifier,
    data: VerticalMyCatalogUIEntity,
    loadImage: @Composable (String) -> LoadingPainter
) {
    Row(
        modifier = modifier
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.Top
    ) {
        // cover
        val shapeBookCover = LibraryTheme.shapes.bookCoverShape
        // The cover keeps this 108 by 156 dp size whatever the painter holds, so the placeholder
        // area matches the final image.
        val (coverWidth, coverHeight) = 108.dp to 156.dp

        val state = data.coverState
        // Only Success yields a loaded painter; any other cover state, such as one still loading,
        // falls back to errorLoadingPainter.
        val painter = when (state) {
            is VerticalMyCatalogUIEntity.MyCatalogImageState.Success -> loadImage(state.coverPath)
            else -> errorLoadingPainter
        }

        // The shadow modifier comes before clip, and the placeholder and click area follow it with
        // the same shape. The placeholder shows if any one of three checks holds, so a Success
        // cover whose painter still reports isNeedPlaceholder stays shaded.
        BookCover(
            painter = painter.painter,
            modifier = Modifier
                .size(
                    width = coverWidth,
                    height = coverHeight
                )
                .mtsShadow(2.dp, shapeBookCover)
                .clip(shapeBookCover)
                .defaultPlaceHolder(
                    visible = data.isPlaceHolder() || painter.isNeedPlaceholder() || data.coverState.isLoading(),
                    shape = shapeBookCover
                )
                .clickable(onClick = data.onReadClick),
            isAvailable = data.isAvailable
        )
        // body book info
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The title wraps to at most two lines with an ellipsis, and it opens reading through
            // noRippleClickable, so taps show no ripple, unlike the cover.
            Text(
                text = data.title,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        top = 2.dp,
                        bottom = 2.dp
                    )
                    .defaultPlaceHolder(data.isPlaceHolder())
                    .noRippleClickable(onClick = data.onReadClick),
                color = LibraryTheme.colors.textPrimary,
                maxLines = 2,
                style = LibraryTheme.typography.p3BoldComp,
                overflow = TextOverflow.Ellipsis,
            )
            // Authors are cut to one line; the 20 dp end padding keeps this line shorter than the
            // title.
            Text(
                text = data.authors,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        top = 6.dp,
                        end = 20.dp,
                        bottom = 2.dp
                    )
                    .defaultPlaceHolder(data.isPlaceHolder()),
                color = LibraryTheme.colors.textSecondary,
                maxLines = 1,
                style = LibraryTheme.typography.p4RegularComp,
                overflow = TextOverflow.Ellipsis,
            )
            // bottom content
            Row(
                modifier = Modifier
                    .padding(
                        top = 16.dp
                    )
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top
            ) {
                // SpaceBetween in the enclosing Row puts this button at the start and the menu
                // icon at the far end.
                ContentReadButton(
                    modifier = Modifier
                        .defaultPlaceHolder(data.isPlaceHolder()),
                    onClick = data.onReadClick
                )
                // The menu icon has no content description, and its click calls onEtcClick rather
                // than the read action.
                Image(
                    painter = painterResource(id = R.drawable.ic_content_menu),
                    contentDescription = null,
                    modifier = Modifier
                        .defaultPlaceHolder(data.isPlaceHolder())
                        .clickable(onClick = data.onEtcClick),
                )
            }
        }
    }
}
