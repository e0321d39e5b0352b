/*
 * Shows a loaded compilation as a collapsing toolbar over a vertical content list, with the list's
 * events sent to the state's API.
 */
package ru.telvolin.books.compilation.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ru.telvolin.books.compilation.compose.widget.TextImageCollapsingToolbar
import ru.telvolin.books.compilation.ui.ContentDataCompilation
import ru.telvolin.books.ui.compose.carousel.compilation.CatalogVerticalContentCompilation
import ru.telvolin.books.ui.compose.ui.LoadingPainter

/**
 * The modifier goes to the inner list, not the toolbar. The collection cover lambda runs here and
 * its painter is passed on, while the per-item cover lambda is handed down to be called with each
 * content id.
 */
@Composable
fun CompilationContentCard(
    modifier: Modifier = Modifier,
    state: ContentDataCompilation.LoadedData,
    collectionCoverImage: @Composable () -> LoadingPainter,
    contentCoverImage: @Composable (id: String) -> LoadingPainter,
) {
    // Paging, item clicks and save toggles are bound method references on
    // state.compilationContentCardApi.
    TextImageCollapsingToolbar(
        collectionCoverImage = collectionCoverImage(),
        contentState = state,
        body = {
            CatalogVerticalContentCompilation(
                modifier = modifier,
                description = state.description,
                list = state.list,
                contentCoverImage = contentCoverImage,
                loadMore = state.compilationContentCardApi::onPageScrolled,
                onClickItem = state.compilationContentCardApi::onContentClick,
                onClickSave = state.compilationContentCardApi::onBookWishStateClick,
            )
        },
    )
}
