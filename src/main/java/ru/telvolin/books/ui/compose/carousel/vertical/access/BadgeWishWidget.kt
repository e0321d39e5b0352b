/*
 * Lays out the top line of a vertical catalog card: access badges on the left and an optional wish
 * button on the right, at least 32dp tall. All content, the placeholder flag and the wish click
 * handler come from the VerticalCatalogUIEntity passed in.
 */
package ru.telvolin.books.ui.compose.carousel.vertical.access

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ru.telvolin.books.ui.compose.carousel.cover.BadgeAccess
import ru.telvolin.books.ui.compose.carousel.horizontal.WishIconButton
import ru.telvolin.books.ui.compose.entity.VerticalCatalogUIEntity

/**
 * Виджет первой строки карточки:
 * билджи
 * и сердечко
 */
@Composable
fun BadgeWishWidget(
    data: VerticalCatalogUIEntity
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .heightIn(min = 32.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The badge row takes weight 1f, so it gets all width the wish button does not use.
        Row(
            modifier = Modifier.weight(1f),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Every badge, the last included, is followed by a 6dp gap; an empty badge list leaves
            // this row blank.
            data.accessVerticalInformationUiEntity.badges.forEach {
                BadgeAccess(badge = it)
                Spacer(modifier = Modifier.width(6.dp))
            }
        }

        // A null wishState places an empty Box instead of the button, so nothing is drawn on the
        // right.
        data.wishState?.let { state ->
            WishIconButton(
                wishState = state,
                isPlaceholder = data.isPlaceHolder,
                onWishClick = data.onWishClick
            )
        } ?: Box(Modifier)
    }
}
