/*
 * Builds the rows of the child feed's lazy list from one snapshot of screen state. The search
 * header always comes first. After it comes either the search results section, when search is
 * enabled, or one row per feed model. Each feed model kind gets its own widget. Every feed row
 * also ends with a 40 dp spacer and a Scrolled hook that is given the feed's load-more action. The
 * class is itself a function of LazyListScope, so the caller can pass an instance wherever such a
 * content lambda is expected.
 */
package ru.telvolin.books.childmode.screens.feed

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope
import ru.telvolin.books.childmode.entity.ChildFeedModel
import ru.telvolin.books.childmode.widgets.ChildCompilation
import ru.telvolin.books.childmode.widgets.ChildCompilationsWidget
import ru.telvolin.books.childmode.widgets.SchoolBannerWidget
import ru.telvolin.books.childmode.widgets.SectionsWidget
import ru.telvolin.books.core.manager.image.GlideRequestsAbsorberImpl
import ru.telvolin.books.core.utils.pagination.PagingState
import ru.telvolin.books.ui.compose.carousel.horizontal.HorizontalCarousel
import ru.telvolin.books.ui.compose.entity.ContentTypeUIEntity
import ru.telvolin.books.ui.compose.entity.HorizontalCarouselUIEntity
import ru.telvolin.books.ui.compose.entity.VerticalCatalogUIEntity
import ru.telvolin.books.ui.compose.utils.Scrolled
import ru.telvolin.books.ui.compose.widget.ReadAndListenWidget

/**
 * Holds plain values and callbacks captured at creation and reads them on each invoke.
 * isSearchEnabled decides which half of the list is built, and the search-only fields matter only
 * in that mode.
 */
internal class LoadedUiListContent(
    private val isSearchEnabled: Boolean,
    private val feedApi: ChildFeedApi,
    private val scrollState: LazyListState,
    private val query: String,
    private val resultQuery: String,
    private val searchState: PagingState<List<VerticalCatalogUIEntity>>,
    private val genres: List<ChildCompilation>,
    private val chosenGenre: ChildCompilation?,
    private val chosenContentType: ContentTypeUIEntity?,
    private val keyBoardController: SoftwareKeyboardController?,
    private val searchApi: ChildSearchApi,
    private val itemList: List<ChildFeedModel>,
    private val focusRequester: FocusRequester,
    private val scope: CoroutineScope,
    private val focusManager: FocusManager,
    private val absorber: GlideRequestsAbsorberImpl
) : (LazyListScope) -> Unit {

    /**
     * Adds rows to the given scope in order: header first, then one branch of content, so the
     * header stays at index 0 in both modes.
     */
    override fun invoke(lazyColumn: LazyListScope) {
        val header = SearchItemContent(
            focusRequester = focusRequester,
            query = query,
            isSearchEnabled = isSearchEnabled,
            searchApi = searchApi,
            scope = scope,
            scrollState = scrollState,
            focusManager = focusManager
        )
        // The header object is built outside the item and called with the item's own scope as its
        // receiver.
        lazyColumn.item(content = { header(this) })


        // The search results and the feed are never emitted together, so switching modes replaces
        // every row below the header.
        if (isSearchEnabled) {
            // The offline-click action wraps feedApi rather than searchApi, so that click reaches
            // the feed side even from search results.
            lazyColumn.searchPartUi(
                scrollState = scrollState,
                query = query,
                resultQuery = resultQuery,
                pagingState = searchState,
                genres = genres,
                chosenGenre = chosenGenre,
                chosenContentType = chosenContentType,
                onReadOfflineClick = SectionOfflineClickAction(feedApi),
                keyboardController = keyBoardController,
                searchApi = searchApi
            )
        } else {
            // The row lambda reads this same reference for both the count and index lookups, which
            // keeps them consistent.
            val list = itemList

            // With a null key, Compose keys each row by its position, so rows are tracked by index
            // rather than identity.
            lazyColumn.items(
                count = list.size,
                key = null,
                contentType = ItemContentTypeAt(SearchItemsContentType, list)
            ) { index ->
                val item = list[index]

                // Any model kind not matched here draws no widget, but its row still gets the
                // spacer and the Scrolled hook below.
                when (item) {
                    is ChildFeedModel.Collection -> {
                        // A new BookCoverPainterLoader is created each time this row composes and
                        // is wrapped in a plain lambda for the carousel.
                        HorizontalCarousel(
                            horizontalCarouselUIEntity = HorizontalCarouselUIEntity.Data(
                                horizontalListUI = item.entities,
                                title = item.title,
                                onAllClick = item.onAllClick,
                            ),
                            loadPainter = BookCoverPainterLoader(absorber).let { loader -> { loader(it) } },
                        )
                    }

                    is ChildFeedModel.Sections -> {
                        SectionsWidget(
                            onWishClick = item.onWishClick,
                            onOfflineClick = item.onOfflineClick,
                            onDoneClick = item.onDoneClick
                        )
                    }

                    is ChildFeedModel.Compilations -> {
                        ChildCompilationsWidget(
                            list = item.entities
                        )
                    }

                    is ChildFeedModel.ReadAndListen -> {
                        // This row uses the second cover loader and, unlike the other widgets
                        // here, gets 20 dp of horizontal padding.
                        ReadAndListenWidget(
                            modifier = Modifier.padding(horizontal = 20.dp),
                            uiData = item.data,
                            loadImage = BookCoverPainterSecondLoader(absorber).let { loader -> { loader(it) } },
                            onClickAll = item.onAllClick,
                        )
                    }


                    is ChildFeedModel.SchoolBanner -> {
                        SchoolBannerWidget(
                            onClick = item.onClick
                        )
                    }

                    else -> Unit
                }

                // Every feed row, including an empty else row, is followed by this 40 dp gap.
                Spacer(Modifier.height(40.dp))
                // Each row passes a fresh LoadFeedMoreAction as Scrolled's loadMore callback.
                scrollState.Scrolled(loadMore = LoadFeedMoreAction(feedApi))
            }
        }

    }
}
