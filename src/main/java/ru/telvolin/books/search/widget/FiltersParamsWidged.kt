/*
 * Renders the search filter section as a column of four clickable rows for genre, publisher, year
 * and language, top to bottom. Each row shows a localized title and the matching FilterData value
 * as its description. Clicking a row calls the matching FiltersParamsEvents method, so the caller
 * decides what happens next; this composable keeps no state of its own.
 */
package ru.telvolin.books.search.widget

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ru.telvolin.books.search.R
import ru.telvolin.books.search.state.FilterData
import ru.telvolin.books.ui.compose.widget.arrow.TitleArrowWidget

@Composable
fun FiltersParams(
    modifier: Modifier = Modifier,
    uiEvents: FiltersParamsEvents,
    filters: FilterData,
) {
    // One horizontal inset shared by all four rows so they line up; changing it here moves them
    // all together.
    val screeOffset = 20.dp
    Column(
        modifier = modifier,
    ) {
        // UI tests can find a row by its testTag; the tags are plain strings, so renaming one
        // breaks those lookups.
        TitleArrowWidget(
            modifier = Modifier.testTag("FilterGenre"),
            title = stringResource(id = R.string.search_filter_genre_title),
            description = filters.genres,
            padding = screeOffset,
            onClick = uiEvents::onGenreFilterClick,
            isNeedPainter = false,
        )
        TitleArrowWidget(
            modifier = Modifier.testTag("FilterPublisher"),
            title = stringResource(id = R.string.search_filter_publisher_title),
            description = filters.publishers,
            padding = screeOffset,
            onClick = uiEvents::onPublisherFilterClick,
            isNeedPainter = false,
        )
        TitleArrowWidget(
            title = stringResource(id = R.string.search_filter_year_title),
            description = filters.years,
            padding = screeOffset,
            onClick = uiEvents::onYearFilterClick,
            isNeedPainter = false,
        )
        TitleArrowWidget(
            modifier = Modifier.testTag("FilterLanguage"),
            title = stringResource(id = R.string.search_filter_language_title),
            description = filters.languages,
            padding = screeOffset,
            onClick = uiEvents::onLanguageFilterClick,
            isNeedPainter = false,
        )
    }
}
