/*
 * Renders a paged book search screen: a toolbar with the title and result count, an accessibility
 * filter toggle, then the result list in a tablet or phone layout. All data and callbacks come
 * from the one BookSearchListData state, and loadPainter is handed unchanged to whichever list
 * layout ByDeviceOrientation shows.
 */
package ru.telvolin.books.ui.compose.widget.list

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import ru.telvolin.books.ui.compose.carousel.vertical.access.AccessibilityFilter
import ru.telvolin.books.ui.compose.common.ByDeviceOrientation
import ru.telvolin.books.ui.compose.common.Toolbar
import ru.telvolin.books.ui.compose.entity.BookSearchListData
import ru.telvolin.books.ui.compose.entity.PagingStateUI
import ru.telvolin.books.ui.compose.ui.LoadingPainter
import ru.telvolin.books.ui.compose.widget.list.state.PagingStateListPhone
import ru.telvolin.books.ui.compose.widget.list.state.PagingStateListTablet

@Composable
fun BooksPagingListWidget(
    modifier: Modifier = Modifier,
    state: BookSearchListData,
    // onBackClick - нажатие стрелки назад в тулбаре
    onBackClick: () -> Unit,
    loadPainter: @Composable (String) -> LoadingPainter,
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // A count of 0 or below gives an empty subtitle, while 25 gives "25".
        val value = if (state.totalCount > 0) "${state.totalCount}" else ""
        Toolbar(
            title = state.title,
            subtitle = value,
            onBackPress = onBackClick
        )
        // The filter is drawn as a placeholder only while paging is still in its Init status.
        AccessibilityFilter(
            isPlaceholder = state.status is PagingStateUI.Init,
            state = state.filterAccess.isFilter,
            onClick = state.filterAccess.onClickFilter
        )
        // ниже два режима - планшетный и телефонный UI
        ByDeviceOrientation(
            {
                // Only the tablet layout gets the caller's modifier; the Column and the phone
                // layout use their defaults.
                PagingStateListTablet(
                    modifier = modifier,
                    state = state,
                    loadPainter = loadPainter,
                )
            },
            {
                PagingStateListPhone(
                    state = state,
                    loadPainter = loadPainter,
                )
            }
        )
    }
}
