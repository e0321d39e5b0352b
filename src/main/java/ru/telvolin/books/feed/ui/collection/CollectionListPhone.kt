/*
 * Shows a paged collection list on phones by branching on the PagingState it receives. An empty
 * result shows the empty-filter screen. An error shows a screen whose retry and read-offline
 * actions call straight into CollectionListApi. The initial state shows a grid of placeholders.
 * Loaded data gets a remembered GlideRequestsAbsorberImpl that is shared by the list modifier and
 * every cover painter.
 */
package ru.telvolin.books.feed.ui.collection

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import ru.telvolin.books.core.manager.bookCoverPainter
import ru.telvolin.books.core.manager.image.AbsorberOrientation
import ru.telvolin.books.core.manager.image.GlideRequestsAbsorberImpl
import ru.telvolin.books.core.manager.image.absorbGlideRequests
import ru.telvolin.books.core.utils.ErrorScreenRepeatWithOffline
import ru.telvolin.books.core.utils.pagination.PagingState
import ru.telvolin.books.core.utils.toErrorType
import ru.telvolin.books.ui.compose.carousel.vertical.access.CatalogAccessVertical
import ru.telvolin.books.ui.compose.common.FilterEmptyScreenPhone
import ru.telvolin.books.ui.compose.entity.VerticalCatalogUIEntity
import ru.telvolin.books.ui.compose.ui.fakeLoadingPainter
import ru.telvolin.books.ui.compose.utils.byDevice

@Composable
fun CollectionListPhone(status: PagingState<List<VerticalCatalogUIEntity>>, collectionApi: CollectionListApi) {
    // LocalContext has to be read here in composable scope, because the calculation lambda of
    // remember below is not composable and cannot read it itself.
    val context = LocalContext.current

    when (status) {
        is PagingState.Empty -> FilterEmptyScreenPhone()
        is PagingState.Error -> ErrorScreenRepeatWithOffline(
            networkErrorType = status.error.toErrorType(),
            onClickRepeat = collectionApi::onRepeat,
            onClickReadOffline = collectionApi::onReadOfflineClick
        )

        is PagingState.Init -> {
            // Placeholder items shown until the first page arrives
            val data = buildList(30) {
                // Thirty fresh Placeholder items fill the list, matching the capacity hint given
                // to buildList. The painter lambda ignores its item, so every slot draws the same
                // fakeLoadingPainter.
                repeat(30) { add(VerticalCatalogUIEntity.Placeholder()) }
            }
            CatalogAccessVertical(
                list = data,
                loadPainter = { _ -> fakeLoadingPainter },
            )
        }

        is PagingState.Loaded -> {
            // byDevice picks 6 for phone and 12 for tablet, and that number is handed to the
            // absorber below.
            val columns = byDevice(phone = 6, tablet = 12)
            // remember has no keys, so the absorber keeps the first context and column value for
            // as long as this branch stays in the composition. Switching to another state drops
            // it, and a new one is built on the next Loaded.
            val physicalWidthAbsorber = remember {
                GlideRequestsAbsorberImpl(context, columns, AbsorberOrientation.VERTICAL)
            }
            // One absorber instance is passed to both the modifier and each bookCoverPainter call.
            // loadMore only forwards to onPageScrolled.
            CatalogAccessVertical(
                modifier = Modifier.absorbGlideRequests(physicalWidthAbsorber),
                list = status.data,
                loadPainter = { bookCoverPainter(it, tracker = physicalWidthAbsorber) },
                loadMore = { collectionApi.onPageScrolled() },
            )
        }
    }
}
