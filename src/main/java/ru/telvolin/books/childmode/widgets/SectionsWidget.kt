/*
 * Shows a horizontally scrolling row of three fixed-width section cards, each with a round icon
 * and a label, or three placeholder cards when isPlaceholder is true. Each SectionsUiData entry is
 * paired with its click callback in a remembered list, and LazyRow draws one card per pair. If a
 * resource id is not positive, the icon falls back to a gray fill and the label to an empty
 * string.
 */
package ru.telvolin.books.childmode.widgets

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ru.telvolin.books.ui.compose.theme.LibraryTheme
import ru.telvolin.books.ui.compose.utils.clipBackground
import ru.telvolin.books.ui.compose.utils.defaultPlaceHolder
import ru.telvolin.books.ui.compose.utils.mtsShadow

@Composable
internal fun SectionsWidget(
    isPlaceholder: Boolean = false,
    onWishClick: () -> Unit,
    onOfflineClick: () -> Unit,
    onDoneClick: () -> Unit,
) {
    // The list is keyed only on isPlaceholder, so it and the callbacks it captured are rebuilt
    // only when that flag flips.
    val sections = remember(isPlaceholder) {
        if (isPlaceholder) {
            // Three placeholder entries give the same card count as the real row. Their no-op
            // callbacks never fire because clickable is disabled in placeholder mode.
            List<Pair<SectionsUiData, () -> Unit>>(3) { SectionsUiData.Placeholder to {} }
        } else {
            listOf(
                SectionsUiData.WishSection to onWishClick,
                SectionsUiData.OfflineSection to onOfflineClick,
                SectionsUiData.DoneSection to onDoneClick,
            )
        }
    }
    // One remembered shape is shared by the shadow and the clipped background, so both outlines
    // match and no new shape is made on recomposition.
    val shape = remember { RoundedCornerShape(16.dp) }
    LazyRow(
        contentPadding = PaddingValues(horizontal = 20.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        // Each pair is destructured into the card's display data and its click handler.
        items(sections) { (item, onClick) ->
            Column(
                verticalArrangement = Arrangement.spacedBy(12.dp),
                horizontalAlignment = Alignment.Start,
                modifier = Modifier
                    .width(156.dp)
                    .mtsShadow(
                        elevation = 15.dp,
                        shape = shape,
                    )
                    .clipBackground(LibraryTheme.colors.backgroundPrimaryElevated, shape)
                    .clickable(enabled = isPlaceholder.not(), onClick = onClick)
                    .padding(start = 16.dp, top = 16.dp, bottom = 16.dp),
            ) {
                // An id of zero or below skips painterResource and draws a flat gray ColorPainter
                // instead.
                Image(
                    painter = item.drawableRes.takeIf { it > 0 }?.let { painterResource(id = it) }
                        ?: ColorPainter(Color.Gray),
                    contentDescription = null,
                    modifier = Modifier
                        .size(44.dp)
                        .clipBackground(LibraryTheme.colors.controlTertiaryActive, CircleShape)
                        .defaultPlaceHolder(isPlaceholder)
                        .padding(10.dp),
                )
                // A non-positive string id yields an empty label. The fixed 112 by 20 dp
                // placeholder size keeps the block visible even when the text is empty.
                Text(
                    text = item.stringRes.takeIf { it > 0 }?.let { stringResource(id = it) }.orEmpty(),
                    modifier = Modifier.defaultPlaceHolder(isPlaceholder, width = 112.dp, height = 20.dp),
                    color = LibraryTheme.colors.textHeadline,
                    style = LibraryTheme.typography.p3MediumComp,
                )
            }
        }
    }
}
