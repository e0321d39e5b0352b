package ru.telvolin.books.favorites.screens.list.wish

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
 * Wish-list screen. The two orientation branches differ only in which base screen and empty-state
 * widget they use. Titles, icons, texts and click actions are repeated in each, so a change to one
 * branch must be copied to the other.
 */
@Composable
internal fun WishWindow(model: WishListViewModel) {
    // Both branches pass an empty errorDescription, so the error state adds no description here.
    // The login button calls onLoginClick with requestUserBooksedList = false and reports the
    // event as FAVORITES. The empty-list button goes to findContent.
    ByDeviceOrientation(
        portrait = {
            BaseMyBookScreenTablet(
                titleInAppBar = stringResource(id = R.string.favorite_wish),
                model = model,
                searchDescription = {
                    EmptyScreenWidgetTablet(
                        icon = painterResource(id = R.drawable.favorite_ic_wish_screen),
                        mainText = stringResource(id = R.string.favorite_wish_no_content_title),
                        buttonText = stringResource(id = R.string.favorite_find_books),
                        onClick = model::findContent,
                    )
                },
                errorDescription = {},
                noLoginDescription = {
                    EmptyScreenWidgetTablet(
                        icon = painterResource(id = R.drawable.favorite_ic_wish_screen),
                        mainText = stringResource(id = R.string.favorite_wish_no_authorize_title),
                        buttonText = stringResource(id = ru.telvolin.books.ui.R.string.enter_btn_text),
                        onClick = {
                            model.onLoginClick(
                                requestUserBooksedList = false,
                                where = FavoritesUiEventContent.FAVORITES
                            )
                        },
                    )
                }
            )
        },
        landscape = {
            BaseMyBookScreen(
                titleInAppBar = stringResource(id = R.string.favorite_wish),
                model = model,
                searchDescription = {
                    EmptyScreenWidget(
                        icon = painterResource(id = R.drawable.favorite_ic_wish_screen),
                        mainText = stringResource(id = R.string.favorite_wish_no_content_title),
                        buttonText = stringResource(id = R.string.favorite_find_books),
                        onClick = model::findContent,
                    )
                },
                errorDescription = {},
                noLoginDescription = {
                    EmptyScreenWidget(
                        icon = painterResource(id = R.drawable.favorite_ic_wish_screen),
                        mainText = stringResource(id = R.string.favorite_wish_no_authorize_title),
                        buttonText = stringResource(id = ru.telvolin.books.ui.R.string.enter_btn_text),
                        onClick = {
                            model.onLoginClick(
                                requestUserBooksedList = false,
                                where = FavoritesUiEventContent.FAVORITES
                            )
                        },
                    )
                }
            )
        },
    )
}
