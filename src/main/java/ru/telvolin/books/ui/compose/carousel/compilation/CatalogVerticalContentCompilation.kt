/*
 * Shows a compilation as one vertically scrolling list: a description header followed by one
 * content card per entry. The caller supplies the entries, a factory that turns a cover URL into a
 * LoadingPainter, and callbacks. Each card reports clicks and bookmark toggles back with its
 * entry's id. Paging is tied to the list's own scroll state through the Scrolled helper, so
 * fetching more stays with the caller. On tablets the description sits in a rounded, bordered box;
 * elsewhere it is plain text.
 */
package ru.telvolin.books.ui.compose.carousel.compilation

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import ru.telvolin.books.ui.compose.entity.CompilationContentCardUI
import ru.telvolin.books.ui.compose.theme.LibraryTheme
import ru.telvolin.books.ui.compose.ui.LoadingPainter
import ru.telvolin.books.ui.compose.utils.Scrolled
import ru.telvolin.books.ui.compose.utils.defaultPlaceHolder
import ru.telvolin.books.ui.compose.utils.padding.tabletPadding
import ru.telvolin.books.ui.compose.utils.padding.toTablet
import ru.telvolin.books.ui.ext.isTablet

/**
 * Border colour for the tablet description box; the fourth argument is alpha on a 0–255 scale, so
 * the line is mostly transparent.
 */
private val borderDescriptionColor = Color(188, 195, 208, 50)

/**
 * Holds no state of its own beyond scroll position, and an empty list still renders the
 * description header.
 */
@Composable
fun CatalogVerticalContentCompilation(
    modifier: Modifier = Modifier,
    description: String,
    list: List<CompilationContentCardUI>,
    contentCoverImage: @Composable (url: String) -> LoadingPainter,
    loadMore: () -> Unit = {},
    onClickItem: (id: Int) -> Unit = {},
    onClickSave: (id: Int, isBookmarkSaved: Boolean) -> Unit = { _, _ -> },
) {
    // The same remembered state drives the LazyColumn and is handed to Scrolled, which is how
    // loadMore is tied to this list's scrolling.
    val state = rememberLazyListState()
    state.Scrolled { loadMore() }

    LazyColumn(
        modifier = modifier
            .tabletPadding(40.dp.toTablet(20.dp), 40.dp.toTablet(20.dp))
            .fillMaxWidth(),
        state = state,
    ) {
        // The description is a single leading item, so it scrolls away with the cards instead of
        // staying pinned.
        item {
            if (isTablet()) {
                Box(
                    modifier = Modifier
                        .padding(top = 24.dp, bottom = 40.dp, start = 2.dp, end = 2.dp)
                        .fillMaxWidth()
                        .border(1.dp, borderDescriptionColor, RoundedCornerShape(16.dp)),
                    contentAlignment = Alignment.TopStart,
                ) {
                    // When any entry is a placeholder, the description gets the placeholder
                    // treatment too, so the header and the cards load together.
                    Text(
                        modifier = Modifier
                            .defaultPlaceHolder(list.any { it.isPlaceholder })
                            .padding(20.dp),
                        text = description,
                        color = LibraryTheme.colors.textPrimary,
                        style = LibraryTheme.typography.p3RegularComp,
                    )
                }
            } else {
                // Without a frame, the phone text gets only end and top spacing, with 16 dp on top
                // against the tablet box's 24 dp.
                Text(
                    modifier = Modifier
                        .padding(end = 20.dp, top = 16.dp)
                        .defaultPlaceHolder(list.any { it.isPlaceholder })
                        .fillMaxWidth(),
                    text = description,
                    color = LibraryTheme.colors.textPrimary,
                    style = LibraryTheme.typography.p3RegularComp,
                )
            }
        }
        // Items are addressed by index, so index 0 alone gets an extra 24 dp on top to separate
        // the first card from the description.
        items(
            list.size,
        ) { index: Int ->
            val item = list[index]
            // The painter factory is called inside each item's scope, so every card gets its own
            // painter for its imageUrl.
            val thumbnail = contentCoverImage(item.imageUrl)
            // The wrappers bind item.id, so the card never handles ids, and the bookmark flag
            // passes through unchanged.
            HolderCompilationContentCard(
                data = item,
                contentCoverImage = thumbnail,
                modifier = Modifier.padding(
                    top = if (index == 0) 24.dp else 0.dp,
                    bottom = 40.dp,
                ),
                onClickItem = { onClickItem(item.id) },
                onClickSave = { isBookmarkSaved -> onClickSave(item.id, isBookmarkSaved) },
            )
        }
    }
}
