/*
 * Shows the same paged collection list as the phone variant, but with tablet empty-screen and grid
 * composables. Empty and error states map to an empty-filter screen and to a retry/read-offline
 * screen wired to CollectionListApi. Init shows thirty placeholders. Loaded data gets one
 * remembered GlideRequestsAbsorberImpl shared by the grid modifier and all cover painters, and
 * reaching the end of the grid calls onPageScrolled.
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
import ru.telvolin.books.ui.compose.carousel.vertical.tablet.access.CatalogAccessVerticalTablet
import ru.telvolin.books.ui.compose.common.error.tablet.FilterEmptyScreenTablet
import ru.telvolin.books.ui.compose.entity.VerticalCatalogUIEntity
import ru.telvolin.books.ui.compose.ui.fakeLoadingPainter

@Composable
fun CollectionListTablet(status: PagingState<List<VerticalCatalogUIEntity>>, collectionApi: CollectionListApi) {
    // Read in composable scope so the non-composable remember lambda in the Loaded branch can use
    // it.
    val context = LocalContext.current

    when (status) {
        is PagingState.Empty -> FilterEmptyScreenTablet()

        is PagingState.Error -> ErrorScreenRepeatWithOffline(
            networkErrorType = status.error.toErrorType(),
            onClickRepeat = collectionApi::onRepeat,
            onClickReadOffline = collectionApi::onReadOfflineClick
        )

        // Placeholder items shown until the first page arrives
        is PagingState.Init ->
            CatalogAccessVerticalTablet(
                list = buildList(30) {
                    // Each of the thirty slots gets its own Placeholder, while the painter ignores
                    // the item and returns fakeLoadingPainter for all of them.
                    repeat(30) { add(VerticalCatalogUIEntity.Placeholder()) }
                },
                loadPainter = { _ -> fakeLoadingPainter },
            )

        is PagingState.Loaded -> {
            // Fixed at 24 with no device check, unlike the phone variant, which picks 6 or 12
            // through byDevice.
            val gridColumns = 24
            // Without keys, the absorber is created once with 24 and the first context, and it
            // survives recompositions until the Loaded branch leaves the composition.
            val physicalWidthAbsorber = remember {
                GlideRequestsAbsorberImpl(context, gridColumns, AbsorberOrientation.VERTICAL)
            }
            // The modifier and every bookCoverPainter share this one absorber as the tracker, and
            // paging is requested only through loadMore.
            CatalogAccessVerticalTablet(
                modifier = Modifier.absorbGlideRequests(physicalWidthAbsorber),
                list = status.data,
                loadPainter = { bookCoverPainter(it, tracker = physicalWidthAbsorber) },
                loadMore = { collectionApi.onPageScrolled() },
            )
        }
    }
}
