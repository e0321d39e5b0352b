/*
 * Builds a saved-books list screen on top of BaseListScreen, driven by state flows collected from
 * the view model. While paging initialises it shows ten placeholder rows whose type follows the
 * selected content type. Once data arrives it shows the real list, with covers loaded through one
 * shared Glide request absorber. Login dialog state and lifecycle events pass between the screen
 * and the view model.
 */
package ru.telvolin.books.favorites.screens.list.base

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.ui.Modifier

import ru.telvolin.books.core.manager.bookCoverPainter
import ru.telvolin.books.core.manager.image.AbsorberOrientation
import ru.telvolin.books.core.manager.image.GlideRequestsAbsorberImpl
import ru.telvolin.books.core.manager.image.absorbGlideRequests
import ru.telvolin.books.core.utils.OnComposeLifecycleEvent
import ru.telvolin.books.entity.pojo.book.ContentType
import ru.telvolin.books.ui.compose.carousel.vertical.CatalogVertical
import ru.telvolin.books.ui.compose.common.dialog.LoginDialog
import ru.telvolin.books.ui.compose.entity.ContentTypeUIEntity
import ru.telvolin.books.ui.compose.entity.VerticalCatalogUIEntity
import ru.telvolin.books.ui.compose.entity.WishUiState
import ru.telvolin.books.ui.compose.ui.fakeLoadingPainter
import ru.telvolin.books.ui.compose.utils.byDevice
import ru.telvolin.books.ui.ext.context

@Composable
internal fun BaseMyBookScreen(
    screenTitle: String,
    viewModel: BaseMyBookViewModel<*, VerticalCatalogUIEntity>,
    isPlaceHolderWithSaveBtn: Boolean = true,
    emptyListContent: @Composable ColumnScope.() -> Unit,
    sortEmptyListContent: @Composable ColumnScope.() -> Unit,
    loggedOutContent: @Composable () -> Unit,
) {
    // These are read inside the paging lambdas via .value, so the placeholders follow the current
    // content type.
    val contentType = viewModel.contentTypeState.collectAsState()
    val currentSubtitle = viewModel.currentSubtitle.collectAsState()
    val filterState = viewModel.filterState.collectAsState()
    val context = context
    // byDevice gives 6 on a phone and 14 on a tablet, used as the absorber's request limit.
    val requestsLimit = byDevice(phone = 6, tablet = 14)
    // remember keeps one absorber across recompositions, so the list modifier and every cover
    // painter share the same tracker.
    val absorber = remember {
        GlideRequestsAbsorberImpl(
            context,
            requestsLimit,
            AbsorberOrientation.MIXED
        )
    }
    // следим за появлением диалога авторизации
    val loginDialogState = viewModel.loginDialogState.collectAsState().value
    // Lifecycle events of this composable are forwarded to the view model.
    OnComposeLifecycleEvent(onEvent = viewModel::onLifeCycleEvent)

    LoginDialog(loginDialogState)
    val subtitle = currentSubtitle.value
    // For example, filterState false with contentType AUDIO still picks sortEmptyListContent. Only
    // no filter and a null content type give emptyListContent.
    val emptyContent =
        if (filterState.value || contentType.value != null)
            sortEmptyListContent else emptyListContent

    BaseListScreen(
        screenTitle = screenTitle,
        viewModel = viewModel,
        subTitle = subtitle,
        onPagingStateInit = {
            CatalogVertical(
                list = List(10) {
                    // AUDIO and PRESS map directly, while null or any other type falls back to
                    // BOOK. wishState is null when the save button is wanted, otherwise NONE.
                    VerticalCatalogUIEntity.Placeholder(
                        contentType = when (contentType.value) {
                            is ContentType.AUDIO -> ContentTypeUIEntity.AUDIO
                            is ContentType.PRESS -> ContentTypeUIEntity.PRESS
                            else -> ContentTypeUIEntity.BOOK
                        },
                        wishState = if (isPlaceHolderWithSaveBtn) null else WishUiState.NONE
                    )
                },
                loadPainter = { fakeLoadingPainter }
            )
        },
        onPagingStateLoaded = { data ->
            CatalogVertical(
                modifier = Modifier.absorbGlideRequests(absorber),
                list = data,
                loadPainter = { bookCoverPainter(it, tracker = absorber) },
                loadMore = { viewModel.loadMore() }
            )
        },
        loggedOutContent = loggedOutContent,
        emptyListContent = emptyContent,
        onClickReadOffline = viewModel::onReadOfflineClick
    )
}
