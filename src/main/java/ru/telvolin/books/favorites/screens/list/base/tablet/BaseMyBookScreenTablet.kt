/*
 * Shows a tablet layout of a saved-books list by feeding a BaseMyBookViewModel's state flows into
 * BaseListScreen. While paging starts, it shows placeholder cards whose content type follows the
 * selected type. Once data loads, it shows real entries whose covers load through one Glide
 * request absorber that is kept across recompositions. The view model also receives lifecycle
 * events, paging requests and offline-read clicks, and supplies the login dialog state.
 */
package ru.telvolin.books.favorites.screens.list.base.tablet

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import ru.telvolin.books.core.manager.bookCoverPainter
import ru.telvolin.books.core.manager.image.AbsorberOrientation
import ru.telvolin.books.core.manager.image.GlideRequestsAbsorberImpl
import ru.telvolin.books.core.manager.image.absorbGlideRequests
import ru.telvolin.books.core.utils.OnComposeLifecycleEvent
import ru.telvolin.books.entity.pojo.book.ContentType
import ru.telvolin.books.favorites.screens.list.base.BaseListScreen
import ru.telvolin.books.favorites.screens.list.base.BaseMyBookViewModel
import ru.telvolin.books.ui.compose.carousel.vertical.tablet.CatalogVerticalTablet
import ru.telvolin.books.ui.compose.common.dialog.LoginDialog
import ru.telvolin.books.ui.compose.entity.ContentTypeUIEntity
import ru.telvolin.books.ui.compose.entity.VerticalCatalogUIEntity
import ru.telvolin.books.ui.compose.entity.WishUiState
import ru.telvolin.books.ui.compose.ui.fakeLoadingPainter

@Composable
internal fun BaseMyBookScreenTablet(
    screenTitle: String,
    viewModel: BaseMyBookViewModel<*, VerticalCatalogUIEntity>,
    isPlaceHolderWithSaveBtn: Boolean = true,
    emptyListContent: @Composable ColumnScope.() -> Unit,
    sortEmptyListContent: @Composable ColumnScope.() -> Unit,
    loggedOutContent: @Composable () -> Unit,
) {
    // A null value means no content type is selected; this drives both the placeholder type and
    // the choice of empty-list content.
    val contentTypeState by viewModel.contentTypeState.collectAsState()
    val currentSubtitle by viewModel.currentSubtitle.collectAsState()
    val filterState by viewModel.filterState.collectAsState()
    val context = ru.telvolin.books.ui.ext.context
  // The absorber is remembered so that the list modifier and each cover painter share one tracker
  // instance; a new instance on every recomposition would split that tracking.
  val absorbGlide = remember {
        GlideRequestsAbsorberImpl(context, 28, AbsorberOrientation.VERTICAL)

    }
    val loginDialogState by viewModel.loginDialogState.collectAsState()

    // Hands lifecycle events to the view model.
    OnComposeLifecycleEvent(viewModel::onLifeCycleEvent)
    LoginDialog(loginDialogState)

    // The sort-specific empty content is shown when a filter is on or a content type is set; for
    // example, filterState false with contentTypeState null falls back to emptyListContent.
    BaseListScreen(
        screenTitle = screenTitle,
        viewModel = viewModel,
        subTitle = currentSubtitle,
        onPagingStateInit = {
            val placeholders = 30

            CatalogVerticalTablet(
                list = List(placeholders) {
                    // AUDIO and PRESS map to their UI types, and any other value, null included,
                    // maps to BOOK; wishState is null when isPlaceHolderWithSaveBtn is true and
                    // NONE otherwise.
                    VerticalCatalogUIEntity.Placeholder(
                        contentType = when (contentTypeState) {
                            is ContentType.AUDIO -> ContentTypeUIEntity.AUDIO
                            is ContentType.PRESS -> ContentTypeUIEntity.PRESS
                            else -> ContentTypeUIEntity.BOOK
                        },
                        wishState = if (isPlaceHolderWithSaveBtn) null else WishUiState.NONE,
                    )
                },
                loadPainter = { fakeLoadingPainter },

            )
        },
        onPagingStateLoaded = { data ->
            CatalogVerticalTablet(
                modifier = Modifier.absorbGlideRequests(
                    absorber = absorbGlide
                ),
                list = data,
                loadPainter = { entity ->
                    bookCoverPainter(
                        url = entity,
                        tracker = absorbGlide
                    )
                },
                loadMore = { viewModel.loadMore() },

                )
        },
        loggedOutContent = loggedOutContent,
        emptyListContent = if (filterState || contentTypeState != null)
            sortEmptyListContent
        else
            emptyListContent,
        onClickReadOffline = viewModel::onReadOfflineClick
    )
}
