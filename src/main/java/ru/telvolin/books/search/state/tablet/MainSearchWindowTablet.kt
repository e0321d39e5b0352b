/*
 * Builds the tablet version of the main search screen as a single scrolling grid with a fixed
 * number of columns. The grid shows a badges block, then a "search by parameters" entry whose
 * clicks go to MainSearchApi.onFiltersClick, then a top-genre section. The column count is worked
 * out from the screen orientation and passed to every itemWithKey call. Which top-genre items
 * appear depends on the TopGenreSearchState variant: real genres, placeholder cards, or nothing.
 */
package ru.telvolin.books.search.state.tablet

import android.content.res.Configuration
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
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

@Composable
fun MainSearchWindowTablet(
    badgesSearchState: BadgesSearchState,
    topGenreSearchState: TopGenreSearchState,
    searchUiEvents: MainSearchApi
) {
    val configuration = LocalConfiguration.current
    val orientation = configuration.orientation
    // Three columns in portrait, four otherwise
    val columns = remember(orientation) {
        // Because remember is keyed on orientation, this block runs again only when the
        // orientation changes. For example, rotating from portrait to landscape turns 3 into 4,
        // and the new count reaches every item below.
        if (configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
            3
        } else {
            4
        }
    }
    // The grid sets no vertical arrangement, so the gaps between rows come only from the bottom
    // padding on each item's modifier (32, 20, 4 and 20 dp).
    LazyVerticalGrid(
        columns = GridCells.Fixed(columns),
        modifier = Modifier.testTag("MainSeachLazyVerticalGrid"),
        contentPadding = PaddingValues(horizontal = 20.dp, vertical = 32.dp),
        horizontalArrangement = Arrangement.spacedBy(32.dp),
        content = {
            itemWithKey(badgesSearchState, columns) {
                // The enclosing item's key is badgesSearchState itself, not a fixed string like
                // the other headers use.
                BadgesCollectionWidget(
                    modifier = Modifier.padding(bottom = 32.dp),
                    badgesSearchState = badgesSearchState
                )
            }
            itemWithKey("searchByParams", columns) {
                // Tests find this entry by its testTag. The click is passed as a reference to
                // searchUiEvents' onFiltersClick, so it runs no logic here.
                PartSearchWithArrow(
                    modifier = Modifier
                        .padding(bottom = 20.dp)
                        .testTag("SearchFilterParams"),
                    name = stringResource(id = R.string.search_by_parameters),
                    image = painterResource(id = R.drawable.search_ic_filters),
                    onClick = searchUiEvents::onFiltersClick
                )
            }
            topGenreCollection(
                titleModifier = Modifier.padding(bottom = 4.dp),
                descriptionModifier = Modifier.padding(bottom = 20.dp),
                collectionModifier = Modifier.padding(bottom = 32.dp),
                topGenreSearchState = topGenreSearchState,
                columns = columns
            )
        }
    )
}

/**
 * Adds the top-genre rows straight into the caller's grid scope. The caller supplies the title,
 * description and card modifiers, so all spacing decisions stay in MainSearchWindowTablet.
 */
private fun LazyGridScope.topGenreCollection(
    titleModifier: Modifier,
    descriptionModifier: Modifier,
    collectionModifier: Modifier,
    topGenreSearchState: TopGenreSearchState,
    columns: Int
) {
    when (topGenreSearchState) {
        is TopGenreSearchState.TopGenreState -> {
            // The isShow predicate is false when the title string is empty. The title item is
            // emitted with a fixed key so it keeps its identity when the state is recomposed.
            itemWithKey(
                key = "titleTopGenre",
                columns = columns,
                isShow = { topGenreSearchState.title.isNotEmpty() }
            ) {
                val title = topGenreSearchState.title
                Text(
                    text = title,
                    modifier = titleModifier,
                    color = LibraryTheme.colors.textHeadline,
                    style = LibraryTheme.typography.h3Wide
                )
            }
            // This follows the same pattern as the title item above: its visibility is tied to
            // whether description is empty.
            itemWithKey(
                key = "descriptionTopGenre",
                columns = columns,
                isShow = { topGenreSearchState.description.isNotEmpty() }
            ) {
                val description = topGenreSearchState.description
                Text(
                    text = description,
                    modifier = descriptionModifier,
                    color = LibraryTheme.colors.textSecondary,
                    style = LibraryTheme.typography.p4RegularComp
                )
            }
            // Each genre card is keyed by its TopGenreItemUI entry. Lazy grid keys must be unique,
            // so the topGenres list must not contain two equal entries. With 6 genres and 4
            // columns, the cards fill one full row and half of a second.
            items(
                count = topGenreSearchState.topGenres.size,
                key = { index -> topGenreSearchState.topGenres[index] }
            ) { index: Int ->
                TopGenreItemWidget(
                    modifier = collectionModifier,
                    item = topGenreSearchState.topGenres[index],
                    loadPainterTopGenre = { topGenreCoverPainter(it) }
                )
            }
        }

        TopGenreSearchState.Placeholder -> {
            // Placeholder items have no keys, so they are identified by position. Their count
            // always matches placeholderList.
            items(TopGenreItemUI.Placeholder.placeholderList.size) { index ->
                TopGenreItemWidget(
                    modifier = collectionModifier.defaultPlaceHolder(
                        visible = topGenreSearchState.isPlaceholder(),
                        shape = RoundedCornerShape(16.dp)
                    ),
                    item = TopGenreItemUI.Placeholder.placeholderList[index],
                    loadPainterTopGenre = { fakeLoadingPainter }
                )
            }
        }

        // No items are added, so the grid ends after the "search by parameters" entry.
        TopGenreSearchState.Invisible -> Unit
    }
}
