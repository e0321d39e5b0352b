/*
 * Shows a loaded compilation on tablets. A collapsing toolbar with the collection cover wraps a
 * vertical list of the compilation's description and items. Paging, item clicks and save clicks go
 * to the card API held in the loaded state, so this screen keeps no state of its own.
 */
package ru.telvolin.books.compilation.compose.tablet

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ru.telvolin.books.compilation.compose.widget.TextImageCollapsingToolbar
import ru.telvolin.books.compilation.ui.ContentDataCompilation
import ru.telvolin.books.ui.compose.carousel.compilation.tablet.CatalogVerticalContentCompilationTablet
import ru.telvolin.books.ui.compose.ui.LoadingPainter

@Composable
fun CompilationContentCardTablet(
    modifier: Modifier = Modifier,
    state: ContentDataCompilation.LoadedData,
    collectionCoverImage: @Composable () -> LoadingPainter,
    contentCoverImage: @Composable (String) -> LoadingPainter,
) {
    TextImageCollapsingToolbar(
        collectionCoverImage = collectionCoverImage(),
        contentState = state,
    ) {
        // The caller's modifier is applied to this inner list, not to the toolbar around it.
        CatalogVerticalContentCompilationTablet(
            modifier = modifier,
            description = state.description,
            list = state.list,
            contentCoverImage = contentCoverImage,
            loadMore = state.compilationContentCardApi::onPageScrolled,
            onClickItem = state.compilationContentCardApi::onContentClick,
            onClickSave = state.compilationContentCardApi::onBookWishStateClick
        )
    }
}
