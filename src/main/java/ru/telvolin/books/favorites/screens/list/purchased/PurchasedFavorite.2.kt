package ru.telvolin.books.favorites.screens.list.purchased

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import ru.telvolin.books.favorites2.R
import ru.telvolin.books.favorites.screens.list.base.BaseMyBookScreen
import ru.telvolin.books.favorites.screens.list.base.tablet.BaseMyBookScreenTablet
import ru.telvolin.books.favorites.screens.main.FavoritesUiEventContent
import ru.telvolin.books.favorites.widgets.tablet.EmptyScreenWidgetTablet
import ru.telvolin.books.ui.compose.common.ByDeviceOrientation
import ru.telvolin.books.ui.compose.widget.EmptyScreenWidget

/** Избранное/Куплено */
@Composable
internal fun PurchasedWindow(model: PurchasedViewModel) {
    // After login, the user is sent back to this tab rather than to the favorites tab.
    val content = FavoritesUiEventContent.FAVORITES
    // With no keys, remember builds this lambda once and keeps the model and content from the
    // first composition; add model as a key if the instance can change. A stable lambda also stops
    // the placeholders recomposing just for a new callback.
    val onLoginClick = remember<() -> Unit> { { model.onLoginClick(favoritesTabOpened = false, targetTab = content) } }
    // The tablet layout is passed first, the phone layout second.
    ByDeviceOrientation(
        {
            val title = stringResource(id = R.string.favorite_purchased)
            // The unnamed false and {} bind by position, so reordering the parameters of
            // BaseMyBookScreenTablet would silently rebind them.
            BaseMyBookScreenTablet(
                title = title,
                state = model,
                false,
                populateNoResultWidget = {
                    EmptyScreenWidgetTablet(
                        image = painterResource(id = R.drawable.favorite_ic_purchased_screen),
                        title = stringResource(id = R.string.favorite_purchased_no_content_title),
                        buttonText = stringResource(id = R.string.favorite_find_books),
                        onButtonClick = model::findContent,
                    )
                },
                {},
                noAuthorizePlaceholder = {
                    EmptyScreenWidgetTablet(
                        image = painterResource(id = R.drawable.favorite_ic_purchased_screen),
                        title = stringResource(id = R.string.favorite_purchased_no_authorize_title),
                        buttonText = stringResource(id = ru.telvolin.books.ui.R.string.enter_btn_text),
                        onButtonClick = onLoginClick,
                    )
                },
            )
        },
        {
            val title = stringResource(id = R.string.favorite_purchased)
            // Mirrors the tablet branch; keep both in step. The unnamed false and {} depend on the
            // parameter order of BaseMyBookScreen.
            BaseMyBookScreen(
                title = title,
                state = model,
                false,
                populateNoResultWidget = {
                    EmptyScreenWidget(
                        image = painterResource(id = R.drawable.favorite_ic_purchased_screen),
                        title = stringResource(id = R.string.favorite_purchased_no_content_title),
                        buttonText = stringResource(id = R.string.favorite_find_books),
                        onButtonClick = model::findContent,
                    )
                },
                {},
                noAuthorizePlaceholder = {
                    EmptyScreenWidget(
                        image = painterResource(id = R.drawable.favorite_ic_purchased_screen),
                        title = stringResource(id = R.string.favorite_purchased_no_authorize_title),
                        buttonText = stringResource(id = ru.telvolin.books.ui.R.string.enter_btn_text),
                        onButtonClick = onLoginClick,
                    )
                },
            )
        },
    )
}
