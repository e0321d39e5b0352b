/*
 * Renders a titled horizontal carousel of content cards on a rounded background, or emits nothing
 * when the card list is empty. Colors come from the optional skin and fall back to theme colors
 * when it is null. A clickable "see all" text calls onClickAll. Below it sits a LazyRow whose
 * height is fixed from the tallest card, and each card gets its painter from loadPainter using the
 * card's image URL.
 */
package ru.telvolin.books.ui.compose.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import ru.telvolin.books.ui.R
import ru.telvolin.books.ui.compose.carousel.horizontal.HolderContentCardAccessHorizontal
import ru.telvolin.books.ui.compose.carousel.horizontal.heightOfContentCardHorizontal
import ru.telvolin.books.ui.compose.entity.ContentCardHorizontalUIEntity
import ru.telvolin.books.ui.compose.entity.skins.SkinsUI
import ru.telvolin.books.ui.compose.entity.skins.toFirstColor
import ru.telvolin.books.ui.compose.entity.skins.toSecondColor
import ru.telvolin.books.ui.compose.theme.LibraryTheme

@Composable
fun CollectionBackgroundWidget(
    horizontalListUI: List<ContentCardHorizontalUIEntity>,
    title: String,
    allButtonText: String = "",
    skins: SkinsUI?,
    loadPainter: @Composable (urlString: String) -> LoadingPainter,
    onClickAll: () -> Unit
) {
    // An empty list produces no UI at all, which also keeps the maxOf call below from throwing on
    // an empty collection.
    if (horizontalListUI.isNotEmpty()) {
        // An empty allButtonText, including the default, falls back to the localized resource
        // string.
        val buttonText = allButtonText.ifEmpty { stringResource(R.string.ui_see_all_books) }
        // Padding comes after background, so the 24dp vertical inset lies inside the colored
        // rounded shape rather than outside it.
        val modifierRoot = Modifier
            .fillMaxWidth()
            .background(
                color = skins?.toSecondColor() ?: LibraryTheme.colors.backgroundSecondary,
                shape = RoundedCornerShape(size = 16.dp)
            )
            .padding(vertical = 24.dp)
        Column(
            modifier = modifierRoot,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = title,
                modifier = Modifier
                    .padding(horizontal = 20.dp),
                color = skins?.toFirstColor() ?: LibraryTheme.colors.textHeadline,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = LibraryTheme.typography.h3Wide
            )
            Spacer(modifier = Modifier.height(8.dp))
            // Clickable is applied after the horizontal padding, so the 20dp side insets are not
            // part of the tap area.
            Text(
                text = buttonText,
                modifier = Modifier
                    .padding(horizontal = 20.dp)
                    .clickable(
                        onClick = onClickAll
                    ),
                color = skins?.toFirstColor() ?: LibraryTheme.colors.textPrimaryLink,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = LibraryTheme.typography.p3RegularComp
            )
            Spacer(modifier = Modifier.height(24.dp))
            // The row is as tall as its tallest card
            val maxHeight = remember(horizontalListUI) {
                // Keyed on the list, so the heights are recomputed only when a different list
                // arrives. For example, cards measuring 180dp and 210dp give 210dp.
                horizontalListUI
                    .map { heightOfContentCardHorizontal(it) }
                    .maxOf { it.value }.dp
            }
            // The extra 16dp covers the 8dp top and bottom content padding, so the tallest card
            // fits exactly. Bottom alignment lines up shorter cards along the lower edge.
            LazyRow(
                modifier = Modifier.height(maxHeight + 16.dp),
                contentPadding = PaddingValues(horizontal = 20.dp, vertical = 8.dp),
                horizontalArrangement = Arrangement.spacedBy(12.dp),
                verticalAlignment = Alignment.Bottom
            ) {
                // loadPainter is itself composable and is invoked inside each item's scope, so
                // painters are created only for items the row composes.
                items(horizontalListUI) { item ->
                    HolderContentCardAccessHorizontal(
                        data = item,
                        loadPainter = loadPainter(item.imageUrl),
                        accessBackground = LibraryTheme.colors.backgroundModal,
                    )
                }
            }
        }
    }
}
