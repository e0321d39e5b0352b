/*
 * Builds the main search screen as one two-column lazy grid. The grid shows a badges block, then a
 * "search by parameters" row, then a top-genre section whose items depend on which state variant
 * arrives. Both state objects and the event handler come from the caller and are only read here,
 * so the screen keeps no state of its own. The top-genre section is added by a grid-scope
 * extension because it can add a variable number of items after the fixed ones.
 */
package ru.telvolin.books.search.state

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ru.telvolin.books.core.manager.topGenreCoverPainter
import ru.telvolin.books.search.MainSearchApi
import ru.telvolin.books.search.R
import ru.telvolin.books.search.entity.BadgesSearchState
import ru.telvolin.books.search.entity.TopGenreSearchState
import ru.telvolin.books.search.utils.itemWithKey
import ru.telvolin.books.search.widget.BadgesCollectionWidget
import ru.telvolin.books.search.widget.PartSearchWithArrow
import ru.telvolin.books.ui.compose.entity.TopGenreItemUI
import ru.telvolin.books.ui.compose.theme.LibraryTheme
import ru.telvolin.books.ui.compose.ui.fakeLoadingPainter
import ru.telvolin.books.ui.compose.utils.defaultPlaceHolder
import ru.telvolin.books.ui.compose.widget.TopGenreItemWidget

/**
 * Recomposes whenever either state argument changes.
 */
@Composable
fun MainSearchWindow(
    badgesSearchState: BadgesSearchState,
    topGenreSearchState: TopGenreSearchState,
    searchUiEvents: MainSearchApi,
) {
    // Uses two fixed columns with 12 dp between them; any test lookup by this tag string must
    // change together with it.
    LazyVerticalGrid(
        modifier = Modifier.testTag("MainSeachLazyVerticalGrid"),
        columns = GridCells.Fixed(2),
        contentPadding = PaddingValues(horizontal = 20.dp, vertical = 32.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        // Hands the badges state itself to itemWithKey as its key argument, so a different state
        // value gives this item a different key.
        itemWithKey(badgesSearchState) {
            BadgesCollectionWidget(
                modifier = Modifier
                    .padding(bottom = 32.dp),
                badgesSearchState = badgesSearchState,
            )
        }
        // A constant key keeps this row's identity stable across recompositions.
        itemWithKey("searchByParams") {
            PartSearchWithArrow(
                modifier = Modifier
                    .padding(bottom = 20.dp)
                    .testTag("SearchFilterParams"),
                name = stringResource(id = R.string.search_by_parameters),
                image = painterResource(id = R.drawable.search_ic_filters),
                onClick = searchUiEvents::onFiltersClick,
            )
        }
        // Called last so that all genre items follow the badges block and the filter row; each
        // modifier only sets bottom spacing.
        topGenreCollection(
            titleModifier = Modifier.padding(bottom = 4.dp),
            descriptionModifier = Modifier.padding(bottom = 20.dp),
            collectionModifier = Modifier.padding(bottom = 16.dp),
            topGenreSearchState = topGenreSearchState,
        )
    }
}

/**
 * Adds grid items for one top-genre state variant; the when covers the three variants shown.
 */
private fun LazyGridScope.topGenreCollection(
    titleModifier: Modifier,
    descriptionModifier: Modifier,
    collectionModifier: Modifier,
    topGenreSearchState: TopGenreSearchState,
) {
    when (topGenreSearchState) {
        is TopGenreSearchState.TopGenreState -> {
            // The title and description items each pass an isShow check for a non-empty string
            // instead of being skipped here.
            itemWithKey(
                key = "titleTopGenre",
                isShow = { topGenreSearchState.title.isNotEmpty() },
            ) {
                Text(
                    text = topGenreSearchState.title,
                    modifier = titleModifier,
                    color = LibraryTheme.colors.textHeadline,
                    style = LibraryTheme.typography.h3Wide,
                )
            }
            itemWithKey(
                key = "descriptionTopGenre",
                isShow = { topGenreSearchState.description.isNotEmpty() },
            ) {
                Text(
                    text = topGenreSearchState.description,
                    modifier = descriptionModifier,
                    color = LibraryTheme.colors.textSecondary,
                    style = LibraryTheme.typography.p4RegularComp,
                )
            }
            // Each genre value is its own key, so the list must not hold equal items, because a
            // lazy grid rejects duplicate keys; for example, three distinct genres yield three
            // items keyed by those three values.
            items(
                count = topGenreSearchState.topGenres.size,
                key = { index -> topGenreSearchState.topGenres[index] }
            ) { index ->
                TopGenreItemWidget(
                    modifier = collectionModifier,
                    item = topGenreSearchState.topGenres[index],
                    loadPainterTopGenre = { topGenreCoverPainter(it) },
                )
            }
        }

        TopGenreSearchState.Placeholder -> {
            // Draws one dummy genre item per entry in the placeholder list, using a fake loading
            // painter instead of loading covers. No key is given, so the grid falls back to
            // index-based keys.
            items(
                count = TopGenreItemUI.Placeholder.placeholderList.size
            ) { index ->
                TopGenreItemWidget(
                    modifier = collectionModifier.defaultPlaceHolder(
                        visible = topGenreSearchState.isPlaceholder(),
                        shape = RoundedCornerShape(16.dp),
                    ),
                    item = TopGenreItemUI.Placeholder.placeholderList[index],
                    loadPainterTopGenre = { fakeLoadingPainter },
                )
            }
        }
        // Adds no items, so the screen shows only the badges block and the filter row.
        TopGenreSearchState.Invisible -> Unit
    }
}
