package ru.telvolin.books.favorites.screens.list.readandlisten

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import ru.telvolin.books.favorites2.R
import ru.telvolin.books.favorites.screens.list.base.BaseMyBookScreen
import ru.telvolin.books.favorites.screens.list.base.tablet.BaseMyBookScreenTablet
import ru.telvolin.books.favorites.screens.main.FavoritesUiEventContent
import ru.telvolin.books.favorites.widgets.tablet.EmptyScreenWidgetTablet
import ru.telvolin.books.ui.compose.common.ByDeviceOrientation
import ru.telvolin.books.ui.compose.widget.EmptyScreenWidget

/**
 * Read-and-listen favorites screen. The empty state's button calls findContent, and the signed-out
 * state's button calls onLoginClick tagged with FAVORITES. The title and the login button text
 * come from the shared ui module's resources; the image and the other texts come from this
 * module's R.
 */
@Composable
internal fun ReadAndListenWindow(model: ReadAndListenViewModel) {
    // Orientation picks the layout: landscape uses the tablet widgets and portrait uses the phone
    // widgets. Both branches pass the same model, texts, image and actions, so any edit must be
    // made in both or the screen will differ after rotation. Both loading slots are empty.
    ByDeviceOrientation(
        landscapeContent = {
            BaseMyBookScreenTablet(
                title = stringResource(ru.telvolin.books.ui.R.string.ui_read_and_listen_title),
                screenModel = model,
                emptyContent = {
                    EmptyScreenWidgetTablet(
                        painter = painterResource(R.drawable.favorite_ic_read_and_listen_screen),
                        bookListTitle = stringResource(R.string.favorite_read_no_content_title),
                        textBtnEmpty = stringResource(R.string.favorite_find_books),
                        onEmptyClickBlock = model::findContent,
                    )
                },
                loadingContent = {},
                notAuthorizedContent = {
                    EmptyScreenWidgetTablet(
                        painter = painterResource(R.drawable.favorite_ic_read_and_listen_screen),
                        bookListTitle = stringResource(R.string.favorite_read_no_authorize_title),
                        textBtnEmpty = stringResource(ru.telvolin.books.ui.R.string.enter_btn_text),
                        onEmptyClickBlock = { model.onLoginClick(false, FavoritesUiEventContent.FAVORITES) },
                    )
                },
            )
        },
        portraitContent = {
            BaseMyBookScreen(
                title = stringResource(ru.telvolin.books.ui.R.string.ui_read_and_listen_title),
                screenModel = model,
                emptyContent = {
                    EmptyScreenWidget(
                        painter = painterResource(R.drawable.favorite_ic_read_and_listen_screen),
                        bookListTitle = stringResource(R.string.favorite_read_no_content_title),
                        textBtnEmpty = stringResource(R.string.favorite_find_books),
                        onEmptyClickBlock = model::findContent,
                    )
                },
                loadingContent = {},
                notAuthorizedContent = {
                    EmptyScreenWidget(
                        painter = painterResource(R.drawable.favorite_ic_read_and_listen_screen),
                        bookListTitle = stringResource(R.string.favorite_read_no_authorize_title),
                        textBtnEmpty = stringResource(ru.telvolin.books.ui.R.string.enter_btn_text),
                        onEmptyClickBlock = { model.onLoginClick(false, FavoritesUiEventContent.FAVORITES) },
                    )
                },
            )
        },
    )
}
