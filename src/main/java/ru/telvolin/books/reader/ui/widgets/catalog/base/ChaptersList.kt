/*
 * Renders a scrollable catalog with one row per page of the reading position and marks the current
 * page. ChaptersList builds the rows from CatalogData and opens scrolled to the current page. Each
 * PageWidget row shows a shared title and its page number, and it forwards taps to onPageClicked
 * with that page.
 */
package ru.telvolin.books.reader.ui.widgets.catalog.base

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ru.telvolin.books.reader.R
import ru.telvolin.books.ui.compose.ext.verticalListScrollbar
import ru.telvolin.books.ui.compose.theme.LibraryTheme

@Composable
fun ChaptersList(catalogData: CatalogData) {
    // Pages are 1-based and list indices are 0-based, so page 5 opens at index 4, and a page of 0
    // or below is clamped to index 0.
    val listState = rememberLazyListState((catalogData.position.page - 1).coerceAtLeast(0))
    LazyColumn(
        modifier = Modifier
            .fillMaxHeight()
            .verticalListScrollbar(listState),
        state = listState,
    ) {
        // Builds one row for each page from 1 to pageCount; a pageCount below 1 gives an empty
        // range and no rows.
        items((1..catalogData.position.pageCount).toList()) { pageNumber ->
            PageWidget(
                stringResource(R.string.pdf_reader_catalog_page),
                pageNumber,
                pageNumber == catalogData.position.page
            ) {
                catalogData.onPageClicked.invoke(pageNumber)
            }
        }
    }
}

@Composable
fun PageWidget(
    pageTitle: String,
    page: Int,
    isActive: Boolean,
    onPageClick: () -> Unit
) {
    // The whole 64dp-tall row is clickable, so a tap anywhere in it selects the page.
    Row(
        modifier = Modifier
            .padding(horizontal = 20.dp)
            .fillMaxWidth()
            .height(64.dp)
            .clickable(onClick = onPageClick),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = pageTitle,
            style = if (isActive) LibraryTheme.typography.p3MediumComp else LibraryTheme.typography.p3RegularComp,
            color = LibraryTheme.colors.textPrimary
        )
        Text(
            text = page.toString(),
            style = LibraryTheme.typography.p3RegularComp,
            color = LibraryTheme.colors.textSecondary
        )
    }
}
