/*
 * Renders a compilations screen under a toolbar and picks the body from the paging status carried
 * in ContentData. The first load shows placeholders, loaded pages go to CompilationList with
 * covers loaded through a Glide request absorber attached to the list, and a failed or empty
 * result shows an error screen instead. Clicks, paging and retries are forwarded to the callbacks
 * in ContentData.
 */
package ru.telvolin.books.compilation.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import ru.telvolin.books.compilation.ui.CompilationList
import ru.telvolin.books.compilation.ui.ContentData
import ru.telvolin.books.core.manager.image.AbsorberOrientation
import ru.telvolin.books.core.manager.image.GlideRequestsAbsorberImpl
import ru.telvolin.books.core.manager.image.absorbGlideRequests
import ru.telvolin.books.core.manager.loadCollectionsCover
import ru.telvolin.books.core.utils.ErrorScreen
import ru.telvolin.books.core.utils.ErrorScreenRepeatWithOffline
import ru.telvolin.books.core.utils.NetworkErrorType
import ru.telvolin.books.core.utils.pagination.PagingState
import ru.telvolin.books.core.utils.toErrorType
import ru.telvolin.books.ui.compose.common.Toolbar
import ru.telvolin.books.ui.compose.entity.BaseCompilationUIEntity
import ru.telvolin.books.ui.compose.utils.byDevice
import ru.telvolin.books.ui.ext.getContext

@Composable
internal fun CompilationListWindow(
    state: ContentData,
) {
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Toolbar(
            title = state.title,
            onBackPress = state.onBackPress
        )

        // The toolbar stays above every body. Any PagingState subtype not matched here draws
        // nothing below it.
        when (val status = state.status) {
            is PagingState.Init -> {
                // Before the first page arrives, fifteen placeholder entries act as a skeleton for
                // the list.
                CompilationList(
                    itemList = MutableList(15) { BaseCompilationUIEntity.PlaceHolder }
                )
            }
            is PagingState.Loaded -> {
                val context = getContext()
                // This padding is 5 on phones and 10 on tablets, and it is passed only to the
                // absorber.
                val padding = byDevice(phone = 5, tablet = 10)
                // remember has no keys, so the absorber is built once and reused across
                // recompositions. Later changes to context or padding do not rebuild it. The same
                // instance serves the list modifier and every cover load.
                val glideAbsorber = remember {
                    GlideRequestsAbsorberImpl(context, padding, AbsorberOrientation.VERTICAL)
                }

                CompilationList(
                    modifier = Modifier.absorbGlideRequests(glideAbsorber),
                    itemList = status.data,
                    onClick = state.onClick,
                    onShareClick = state.onShareClick,
                    onWishClick = state.onWishClick,
                    loadPainter = { cover -> loadCollectionsCover(cover, glideAbsorber) },
                    loadMore = state.loadMore,
                )
                // A Loaded state with an error keeps the shown pages and reports the error through
                // onError, once for each distinct error value, not on every recomposition.
                status.error?.let { LaunchedEffect(it) { state.onError(it) } }
            }
            is PagingState.Error -> {
                // A full failure replaces the list with a screen that offers to retry or read
                // offline. The error is mapped to its display type by toErrorType.
                ErrorScreenRepeatWithOffline(
                    networkErrorType = status.error.toErrorType(),
                    onClickRepeat = state.onRepeatClick,
                    onClickReadOffline = state.onClickReadOffline,
                )
            }
            is PagingState.Empty -> {
                // An empty result shows a centred generic error with the UNKNOWN type and no retry
                // action.
                Box(
                    modifier = Modifier.fillMaxSize(),
                    contentAlignment = Alignment.Center
                ) { ErrorScreen(networkErrorType = NetworkErrorType.UNKNOWN()) }
            }
            else -> { /*пустышка*/ }
        }
    }
}
