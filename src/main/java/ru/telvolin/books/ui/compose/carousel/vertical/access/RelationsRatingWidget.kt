/*
 * Lays out one full-width row for a vertical catalog item: a relations chip built from the item's
 * access information, then, when allowed, a rating card. Both pieces use the theme's secondary
 * background, with no border. The rating card appears for items that are not PRESS and whose
 * rating is not zero, and it always appears for placeholder items, which wrap it in a circular
 * placeholder.
 */
package ru.telvolin.books.ui.compose.carousel.vertical.access

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ru.telvolin.books.ui.compose.carousel.cover.Relations
import ru.telvolin.books.ui.compose.carousel.vertical.RatingCard
import ru.telvolin.books.ui.compose.entity.ContentTypeUIEntity
import ru.telvolin.books.ui.compose.entity.VerticalCatalogUIEntity
import ru.telvolin.books.ui.compose.theme.LibraryTheme
import ru.telvolin.books.ui.compose.utils.defaultPlaceHolder

@Composable
fun RelationsRatingWidget(
    data: VerticalCatalogUIEntity,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The with block lets relations be read straight from the access information entity.
        with(data.accessVerticalInformationUiEntity) {
            Relations(
                relations = relations,
                isNeedBorder = false,
                elevation = 0.dp,
                backgroundColor = LibraryTheme.colors.backgroundSecondary,
            )
        }
        // A rating of 0f counts as no rating, so a PRESS item or an item rated exactly 0 leaves
        // the row with only the relations chip.
        val isRatingVisible = data.contentType != ContentTypeUIEntity.PRESS && data.rating != 0f
        // Placeholder items show the card even when isRatingVisible is false, and the placeholder
        // modifier is active only for them.
        if (isRatingVisible || data.isPlaceHolder) {
            RatingCard(
                modifier = Modifier.wrapContentSize().defaultPlaceHolder(
                    visible = data.isPlaceHolder,
                    shape = CircleShape,
                ),
                rating = data.rating,
                isNeedBorder = false,
                backgroundColor = LibraryTheme.colors.backgroundSecondary,
            )
        }
    }
}
