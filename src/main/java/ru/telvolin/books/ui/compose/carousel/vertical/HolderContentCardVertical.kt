/*
 * Renders one entry of a vertical catalog list as a row, with the cover and an optional
 * reading-progress badge on the left and a text column on the right. Every value comes from a
 * single VerticalCatalogUIEntity. Its content type, availability and placeholder flags decide
 * which pieces appear and how many lines the title may use. Clicks are passed straight back to the
 * lambdas stored in that entity, for the title, the save button and the menu icon. The composable
 * keeps no state of its own, so each recomposition rebuilds the card from data alone.
 */
package ru.telvolin.books.ui.compose.carousel.vertical

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import kotlin.math.roundToInt

import ru.telvolin.books.ui.R
import ru.telvolin.books.ui.compose.carousel.ContentSaveButton
import ru.telvolin.books.ui.compose.entity.ContentTypeUIEntity
import ru.telvolin.books.ui.compose.entity.VerticalCatalogUIEntity
import ru.telvolin.books.ui.compose.theme.LibraryTheme
import ru.telvolin.books.ui.compose.ui.LoadingPainter
import ru.telvolin.books.ui.compose.utils.clipBackground
import ru.telvolin.books.ui.compose.utils.defaultPlaceHolder
import ru.telvolin.books.ui.compose.utils.noRippleClickable

/**
 * The caller's modifier is applied only to the outer row. Every inner element builds its own
 * Modifier.
 */
@Composable
fun HolderContentCardVertical(
    data: VerticalCatalogUIEntity,
    loadPainter: LoadingPainter,
    modifier: Modifier = Modifier,
) {
    Row(
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        modifier = modifier.fillMaxWidth()
    ) {
        // The cover and the progress badge share this box so the badge can sit over the cover's
        // bottom-end corner.
        Box(contentAlignment = Alignment.TopStart) {
            HolderCoverVertical(data = data, loadPainter = loadPainter)

            // Progress is shown in percent and only when something has been read
            val progress = data.progress?.takeIf { it > 0 }?.let { (it * 100).roundToInt() }
            if (progress != null) {
                // Book and summary covers use a smaller corner radius than other types. This
                // radius is then used for two corners of the badge.
                val corners = when (data.contentType) {
                    ContentTypeUIEntity.BOOK, ContentTypeUIEntity.SUMMARY -> 8.dp
                    else -> 12.dp
                }
                // The arguments are topStart, topEnd, bottomEnd and bottomStart. Only the
                // top-start corner and the bottom-end corner, where the badge meets the box
                // corner, are rounded.
                val shape = RoundedCornerShape(corners, 0.dp, corners, 0.dp)
                Box(
                    contentAlignment = Alignment.TopStart,
                    modifier = Modifier
                        .clip(shape)
                        .background(LibraryTheme.colors.greyscale0.copy(alpha = .9f))
                        .align(Alignment.BottomEnd)
                ) {
                    Text(
                        text = stringResource(R.string.read_progress, progress),
                        style = LibraryTheme.typography.c1BoldComp,
                        color = LibraryTheme.colors.greyscale900,
                        modifier = Modifier.padding(horizontal = 8.dp, vertical = 2.dp),
                    )
                }
            }
        }

        Column {
            // Press items never get this gap. For other types, a true isExistBadge pushes the text
            // column down by 24dp.
            if (data.contentType != ContentTypeUIEntity.PRESS && data.isExistBadge) {
                Spacer(modifier = Modifier.height(24.dp))
            }

            if (data.isFragment) {
                Text(
                    text = stringResource(R.string.fragment),
                    style = LibraryTheme.typography.p4MediumComp,
                    color = LibraryTheme.colors.greyscale0,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                    modifier = Modifier
                        .clipBackground(LibraryTheme.colors.lightBlackberry, RoundedCornerShape(6.dp))
                        .padding(horizontal = 6.dp, vertical = 2.dp),
                )
                Spacer(modifier = Modifier.height(4.dp))
            }

            // Books and press items may wrap the title onto two lines. All other content types cut
            // it to one.
            val titleMaxLines = if (data.contentType != ContentTypeUIEntity.BOOK && data.contentType != ContentTypeUIEntity.PRESS) {
                1
            } else {
                2
            }
            // The title is the only part of the card that triggers onItemClick, and it shows no
            // ripple.
            Text(
                text = data.title,
                style = LibraryTheme.typography.p3BoldComp,
                color = LibraryTheme.colors.textHeadline,
                maxLines = titleMaxLines,
                overflow = TextOverflow.Ellipsis,
                modifier = Modifier
                    .fillMaxWidth()
                    .defaultPlaceHolder(data.isPlaceHolder)
                    .noRippleClickable(onClick = data.onItemClick),
            )
            Spacer(modifier = Modifier.height(4.dp))
            Text(
                text = data.authors,
                style = LibraryTheme.typography.p4RegularComp,
                color = LibraryTheme.colors.textSecondary,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
                modifier = Modifier
                    .fillMaxWidth()
                    .defaultPlaceHolder(data.isPlaceHolder),
            )
            Spacer(modifier = Modifier.height(16.dp))

            // A rating of exactly 0f is treated as having no rating. Press items and unavailable
            // items never show a rating.
            if (data.contentType != ContentTypeUIEntity.PRESS && data.rating != 0f && data.isAvailable) {
                RatingCard(
                    rating = data.rating,
                    modifier = Modifier
                        .wrapContentSize()
                        .defaultPlaceHolder(data.isPlaceHolder),
                )
                Spacer(modifier = Modifier.height(16.dp))
            }

            // Unavailable items show this label in place of the rating block. It uses the same
            // 16dp spacer below.
            if (!data.isAvailable) {
                Text(
                    text = stringResource(R.string.unavailable_badge_title),
                    style = LibraryTheme.typography.p4MediumComp,
                    color = LibraryTheme.colors.textTertiary,
                    modifier = Modifier.defaultPlaceHolder(data.isPlaceHolder),
                )
                Spacer(modifier = Modifier.height(16.dp))
            }

            // With SpaceBetween, the save slot stays at the start and the menu at the end. The
            // 32dp minimum height keeps the row's space even when both are missing.
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.SpaceBetween,
                modifier = Modifier
                    .fillMaxWidth()
                    .heightIn(min = 32.dp)
            ) {
                val wishState = data.wishState
                if (wishState != null) {
                    ContentSaveButton(
                        wishState = wishState,
                        isPlaceHolder = data.isPlaceHolder,
                        onWishClick = data.onWishClick,
                    )
                } else {
                    // This empty box fills the first slot when wishState is null. Without it, the
                    // menu would be the only child and SpaceBetween would place it at the start.
                    Box(modifier = Modifier)
                }

                if (data.isMenuVisible) {
                    // The menu icon has no content description. Unlike the title, it is clickable
                    // with the default indication.
                    Image(
                        painter = painterResource(R.drawable.ic_content_menu),
                        contentDescription = null,
                        modifier = Modifier
                            .defaultPlaceHolder(data.isPlaceHolder)
                            .clickable(onClick = data.onMenuClick),
                    )
                }
            }
        }
    }
}
