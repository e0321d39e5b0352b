/*
 * Renders a paged list screen: a toolbar with the title and count, then a body picked by the
 * paging status in state. The lazy list state is remembered above the status switch and passed to
 * Scrolled with onPageScrolled, but only the Loaded list is bound to it. Init shows ten
 * placeholder rows, Empty shows a nothing-found info screen, and Error shows a retry screen wired
 * to the repeat and read-offline callbacks. Loaded draws each item, with an image from the
 * optional imagePainter lambda, and forwards any page error to onError.
 */
package ru.telvolin.books.ui.compose.widget.list

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ru.telvolin.books.ui.R
import ru.telvolin.books.ui.compose.common.IconInfoScreen
import ru.telvolin.books.ui.compose.common.Toolbar
import ru.telvolin.books.ui.compose.entity.IconBlockType
import ru.telvolin.books.ui.compose.entity.IconSearchListData
import ru.telvolin.books.ui.compose.entity.PagingStateUI
import ru.telvolin.books.ui.compose.entity.toPainter
import ru.telvolin.books.ui.compose.ui.LoadingPainter
import ru.telvolin.books.ui.compose.utils.Scrolled
import ru.telvolin.books.ui.compose.widget.ErrorScreenRepeatUI
import ru.telvolin.books.ui.compose.widget.toErrorTypeUI
import ru.telvolin.books.ui.compose.widget.arrow.TitleArrow
import ru.telvolin.books.ui.compose.widget.arrow.TitleArrowWidget

@Composable
fun IconPagingListWidget(
    modifier: Modifier = Modifier,
    state: IconSearchListData,
    imagePainter: (@Composable (String) -> LoadingPainter)? = null,
    onBackClick: () -> Unit,
) {
    // A count of zero or less gives an empty subtitle instead of a number, so 0 shows nothing and
    // 37 shows "37".
    val totalCount = if (state.totalCount > 0) state.totalCount.toString() else ""
    Column {
        Toolbar(
            title = state.title,
            subtitle = totalCount,
            onBackPress = onBackClick,
        )
        // Created before the status branch, so the same scroll position is kept while the status
        // changes between branches.
        val scrollState = rememberLazyListState()
        scrollState.Scrolled(loadMore = state.onPageScrolled)
        when (val status = state.status) {
            is PagingStateUI.Init -> {
                // No state is passed here, so scrolling this placeholder list is not seen by the
                // Scrolled hook above.
                LazyColumn(
                    contentPadding = PaddingValues(vertical = 24.dp),
                ) {
                    // Placeholder rows while the first page is loading
                    items(10) {
                        // The placeholder reserves an icon slot only when the block type maps to a
                        // painter.
                        val icon = TitleArrow.PlaceHolder(state.iconBlockType.toPainter() != null)
                        TitleArrowWidget(titleArrow = icon, padding = 20.dp, onClick = {})
                    }
                }
            }
            is PagingStateUI.Empty -> {
                IconInfoScreen(
                    modifier = Modifier
                        .padding(20.dp)
                        .fillMaxSize(),
                    title = stringResource(R.string.ui_nothing_found_title),
                    message = stringResource(R.string.ui_nothing_found_message)
                )
            }
            is PagingStateUI.Error -> {
                // The raw error is mapped to the UI error type that picks what the retry screen
                // shows.
                val errorTypeUI = status.error.toErrorTypeUI()
                ErrorScreenRepeatUI(
                    networkErrorType = errorTypeUI,
                    onClickRepeat = state.onRepeatClick,
                    onClickReadOffline = state.onReadOfflineClick,
                )
            }
            is PagingStateUI.Loaded -> {
                // The caller's modifier is applied only to this list, not to the placeholder,
                // empty or error bodies.
                LazyColumn(
                    modifier = modifier,
                    state = scrollState,
                    contentPadding = PaddingValues(vertical = 24.dp)
                ) {
                    items(status.data) { item ->
                        val painter = imagePainter?.invoke(item.imageUrl)
                        // Keyed on the item, so the click lambda is reused across recompositions
                        // of the same row and rebuilt only when the item changes.
                        val onIconClick = remember(item) { { state.onClick(item.id, item.title) } }
                        // With no imagePainter both painter and progress are absent, so
                        // isPainterInProgress falls back to false.
                        val icon = TitleArrow.Data(
                            title = item.title,
                            painter = painter?.painter,
                            description = item.description.asString(),
                            shape = CircleShape,
                            isPainterInProgress = painter?.isNeedPlaceholder() ?: false,
                        )
                        // Genre blocks are drawn without an image even when a painter was
                        // produced.
                        TitleArrowWidget(
                            padding = 20.dp,
                            titleArrow = icon,
                            onClick = onIconClick,
                            isNeedPainter = state.iconBlockType != IconBlockType.GENRE,
                        )
                    }
                }
                // Runs as an effect beside the list, so a Loaded state can keep showing its data
                // while reporting a page error, and the report runs once per distinct error.
                LaunchedEffect(status.error) { status.error?.also { state.onError(it) } }
            }
            else -> Unit
        }
    }
}
