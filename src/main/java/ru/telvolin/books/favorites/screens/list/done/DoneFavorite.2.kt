package ru.telvolin.books.favorites.screens.list.done

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

import ru.telvolin.books.favorites2.R
import ru.telvolin.books.favorites.screens.list.base.BaseMyBookScreen
import ru.telvolin.books.favorites.screens.list.base.tablet.BaseMyBookScreenTablet
import ru.telvolin.books.favorites.screens.main.FavoritesUiEventContent
import ru.telvolin.books.favorites.widgets.tablet.EmptyScreenWidgetTablet
import ru.telvolin.books.ui.R.string.enter_btn_text
import ru.telvolin.books.ui.compose.common.ByDeviceOrientation
import ru.telvolin.books.ui.compose.widget.EmptyScreenWidget

/**
 * Renders the finished-books list, with an empty state that searches via findContent and a
 * signed-out state that opens login with the FAVORITES event source.
 */
@Composable
internal fun DoneWindow(model: DoneViewModel) {
    // Both branches use the same image, texts and handlers and differ only in screen and widget
    // types, so edit them together. The unnamed {} after emptyContent binds by position to the
    // next parameter of the base screen, so reordering that signature would silently rebind it.
    ByDeviceOrientation(
        portrait = {
            BaseMyBookScreenTablet(
                stringResource(R.string.favorite_done),
                model,
                showServicesTitle = false,
                emptyContent = {
                    EmptyScreenWidgetTablet(
                        painter = painterResource(R.drawable.favorite_ic_done_screen),
                        title = stringResource(R.string.favorite_done_no_content_title),
                        buttonName = stringResource(R.string.favorite_find_books),
                        onButtonClick = model::findContent
                    )
                },
                {},
                emptyUserContent = {
                    EmptyScreenWidgetTablet(
                        painter = painterResource(R.drawable.favorite_ic_done_screen),
                        title = stringResource(R.string.favorite_done_no_authorize_title),
                        buttonName = stringResource(enter_btn_text),
                        onButtonClick = { model.onLoginClick(false, FavoritesUiEventContent.FAVORITES) }
                    )
                },
            )
        },
        landscape = {
            BaseMyBookScreen(
                stringResource(R.string.favorite_done),
                model,
                showServicesTitle = false,
                emptyContent = {
                    EmptyScreenWidget(
                        painter = painterResource(R.drawable.favorite_ic_done_screen),
                        title = stringResource(R.string.favorite_done_no_content_title),
                        buttonName = stringResource(R.string.favorite_find_books),
                        onButtonClick = model::findContent
                    )
                },
                {},
                emptyUserContent = {
                    EmptyScreenWidget(
                        painter = painterResource(R.drawable.favorite_ic_done_screen),
                        title = stringResource(R.string.favorite_done_no_authorize_title),
                        buttonName = stringResource(enter_btn_text),
                        onButtonClick = { model.onLoginClick(false, FavoritesUiEventContent.FAVORITES) },
                    )
                },
            )
        }
    )
}
