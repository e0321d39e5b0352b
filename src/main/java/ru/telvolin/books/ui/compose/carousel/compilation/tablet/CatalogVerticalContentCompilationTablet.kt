/*
 * Shows a vertically scrolling grid of compilation content cards for tablets, using 2 columns in
 * portrait and 3 in any other orientation. One remembered grid state is passed both to Scrolled,
 * together with loadMore, and to the grid, so both work on the same scroll position. A non-empty
 * description becomes a full-width bordered header above the cards. Card clicks and save toggles
 * are forwarded with the card's id, not its index.
 */
package ru.telvolin.books.ui.compose.carousel.compilation.tablet

import android.content.res.Configuration
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.dp
import ru.telvolin.books.ui.compose.entity.CompilationContentCardUI
import ru.telvolin.books.ui.compose.theme.LibraryTheme
import ru.telvolin.books.ui.compose.ui.LoadingPainter
import ru.telvolin.books.ui.compose.utils.Scrolled
import ru.telvolin.books.ui.compose.utils.defaultPlaceHolder

@Composable
fun CatalogVerticalContentCompilationTablet(
    modifier: Modifier = Modifier,
    description: String,
    list: List<CompilationContentCardUI>,
    contentCoverImage: @Composable (String) -> LoadingPainter,
    loadMore: () -> Unit = {},
    onClickItem: (Int) -> Unit = { },
    onClickSave: (Int, Boolean) -> Unit = { _, _ -> }
) {
    // Remembered across recompositions, so the scroll position survives updates to the list.
    val state = rememberLazyGridState()
    state.Scrolled(loadMore)
    val configuration = LocalConfiguration.current
    val orientation = configuration.orientation
    // Keyed on orientation, so the column count is recomputed only when the device rotates. For
    // example, portrait gives 2, and landscape or an undefined orientation gives 3.
    val columnsValue = remember(key1 = orientation) {
        when (configuration.orientation) {
            Configuration.ORIENTATION_PORTRAIT -> 2
            else -> 3
        }
    }
    LazyVerticalGrid(
        columns = GridCells.Fixed(count = columnsValue),
        modifier = modifier
            .padding(horizontal = 20.dp)
            .fillMaxWidth(),
        state = state,
        contentPadding = PaddingValues(
            top = 32.dp,
            bottom = 40.dp
        ),
        horizontalArrangement = Arrangement.spacedBy(24.dp)
    ) {
        // With an empty description no header item is emitted, and the first card takes grid
        // position 0.
        if (description.isNotEmpty()) {
            // Spanning columnsValue makes the header fill a whole row at either column count, e.g.
            // all 3 cells in landscape.
            item(
                span = { GridItemSpan(columnsValue) }
            ) {
                Box(
                    modifier = Modifier
                        .padding(bottom = 32.dp)
                        .fillMaxWidth()
                        .border(
                            width = 1.dp,
                            color = borderDescriptionColor,
                            shape = RoundedCornerShape(16.dp)
                        )
                ) {
                    Text(
                        text = description,
                        modifier = Modifier
                            .defaultPlaceHolder(
                                visible = list.any {
                                    it.isPlaceholder
                                }
                            )
                            .padding(20.dp),
                        color = LibraryTheme.colors.textPrimary,
                        style = LibraryTheme.typography.p3RegularComp,
                    )
                }
            }
        }
        items(
            count = list.size
        ) { index ->
            val item = list[index]
            // The cover painter is requested per card from its imageUrl inside the item's
            // composition. The click callbacks capture item.id.
            HolderCompilationContentCardTablet(
                data = item,
                contentCoverImage = contentCoverImage(item.imageUrl),
                modifier = Modifier
                    .padding(bottom = 40.dp),
                onClickItem = { onClickItem(item.id) },
                onClickSave = {
                    onClickSave(item.id, it)
                }
            )
        }
    }
}

/**
 * The Int arguments are red, green, blue and alpha on a 0–255 scale, so alpha 50 draws the border
 * at roughly 20% opacity.
 */
private val borderDescriptionColor = Color(188, 195, 208, 50)
