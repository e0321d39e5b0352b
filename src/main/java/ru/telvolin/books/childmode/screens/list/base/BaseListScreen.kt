/*
 * Draws a list screen with a caller-supplied toolbar on top and a pull-to-refresh area below. The
 * body of that area is chosen first by login state and then, when logged in, by the paging state.
 * Every slot and callback comes from the caller, and the function keeps no state of its own beyond
 * the scroll position. Pull-to-refresh and the error screen's repeat button both call
 * onRepeatClick, while loadMore goes only to the catalog of loaded items.
 */
package ru.telvolin.books.childmode.screens.list.base

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import ru.telvolin.books.childmode.entity.LoginState
import ru.telvolin.books.core.manager.bookCoverPainter
import ru.telvolin.books.core.utils.ChildErrorScreenRepeat
import ru.telvolin.books.core.utils.pagination.PagingState
import ru.telvolin.books.core.utils.toErrorType
import ru.telvolin.books.ui.compose.carousel.vertical.CatalogVertical
import ru.telvolin.books.ui.compose.common.swiperefresh.MtsSwipeRefresh
import ru.telvolin.books.ui.compose.entity.VerticalCatalogUIEntity
import ru.telvolin.books.ui.compose.ui.fakeLoadingPainter

@Composable
fun BaseListScreen(
    toolbar: @Composable () -> Unit,
    loginState: LoginState,
    isRefreshing: Boolean,
    pagingData: PagingState<List<VerticalCatalogUIEntity>>,
    emptyContent: @Composable () -> Unit,
    logoutContent: @Composable () -> Unit,
    onRepeatClick: () -> Unit,
    onClickReadOffline: () -> Unit,
    loadMore: () -> Unit,
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        toolbar()
        // BoxWithConstraints is used only to read maxHeight, the space left under the toolbar,
        // which the inner column takes as its fixed height.
        BoxWithConstraints {
            MtsSwipeRefresh(
                isRefreshing = isRefreshing,
                onRefresh = onRepeatClick
            ) {
                // The column scrolls but is also fixed to the box's full height, so short content
                // such as the empty or error view still fills the whole area that the refresh
                // container wraps.
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .verticalScroll(rememberScrollState())
                        .height(this@BoxWithConstraints.maxHeight),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    // When the state is INITIAL or any unlisted value, nothing is drawn below the
                    // toolbar, though the refresh container is still present.
                    when (loginState) {
                        LoginState.LOGGED_IN -> {
                            Column(
                                verticalArrangement = Arrangement.Top,
                                horizontalAlignment = Alignment.Start
                            ) {
                                // Paging states other than these four fall through to the empty
                                // branch and draw nothing.
                                when (pagingData) {
                                    is PagingState.Empty -> {
                                        emptyContent()
                                    }
                                    is PagingState.Error -> {
                                        // Repeat reuses onRepeatClick, so retrying after an error
                                        // and pulling to refresh trigger the same action.
                                        ChildErrorScreenRepeat(
                                            networkErrorType = pagingData.error.toErrorType(),
                                            onClickRepeat = onRepeatClick,
                                            onClickReadOffline = onClickReadOffline
                                        )
                                    }
                                    is PagingState.Init -> {
                                        // Placeholder items while the first page is loading
                                        CatalogVertical(
                                            list = List(10) { VerticalCatalogUIEntity.Placeholder() },
                                            loadPainter = { fakeLoadingPainter }
                                        )
                                    }

                                    is PagingState.Loaded -> {
                                        // Only the loaded list receives loadMore, so further pages
                                        // can be requested only after the first page has arrived.
                                        // Each cover here is loaded per item, whereas placeholders
                                        // all share fakeLoadingPainter.
                                        CatalogVertical(
                                            list = pagingData.data,
                                            loadPainter = { bookCoverPainter(it) },
                                            loadMore = loadMore,
                                        )
                                    }

                                    else -> {}
                                }
                            }
                        }
                        // A logged-out user sees logoutContent whatever pagingData holds.
                        LoginState.LOGGED_OUT -> {
                            logoutContent()
                        }

                        LoginState.INITIAL -> {}

                        else -> {}
                    }
                }
            }
        }
    }
}
