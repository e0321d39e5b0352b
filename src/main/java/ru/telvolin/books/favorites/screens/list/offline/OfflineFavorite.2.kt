package ru.telvolin.books.favorites.screens.list.offline

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import ru.telvolin.books.favorites2.R
import ru.telvolin.books.favorites.screens.list.offline.phone.OfflineStateWidget
import ru.telvolin.books.favorites.screens.list.offline.tablet.OfflineStateWidgetTablet
import ru.telvolin.books.ui.compose.common.ByDeviceOrientation
import ru.telvolin.books.ui.compose.common.Toolbar

/**
 * Screen for loaded favourites: a toolbar above a layout chosen by ByDeviceOrientation, with all
 * state read from the model.
 */
@Composable
fun OfflineScreen(
    model: OfflineViewModel,
) {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Every flow is collected once, here, so the phone and tablet layouts get identical
        // values; an emission from any of them recomposes this Column.
        val loadedBooks by model.loadedBooksUiEntityState.collectAsState()
        val subtitle by model.toolBarSubtitle.collectAsState()
        val sortTitle by model.sortTitle.collectAsState()
        val loginState by model.loginState.collectAsState()
        val isSortVisible by model.isSortVisibleState.collectAsState()
        val contentType by model.contentTypeState.collectAsState()
        val isOnline by model.isOnlineState.collectAsState()
        Toolbar(
            title = stringResource(R.string.favorite_loaded),
            subtitle = subtitle,
            onBackClick = model::back,
        )

        // Both branches take the same arguments and differ only in the widget, so any new state
        // must be passed to both.
        ByDeviceOrientation(
            tablet = {
                OfflineStateWidgetTablet(
                    loginState = loginState,
                    isSortVisible = isSortVisible,
                    isOnline = isOnline,
                    sortTitle = sortTitle,
                    loadedBooks = loadedBooks,
                    contentType = contentType,
                    model = model,
                )
            },
            phone = {
                OfflineStateWidget(
                    loginState = loginState,
                    isSortVisible = isSortVisible,
                    isOnline = isOnline,
                    sortTitle = sortTitle,
                    loadedBooks = loadedBooks,
                    contentType = contentType,
                    model = model,
                )
            },
        )
    }
}
