/*
 * Builds the wish-list favorites screen. ThemeContent gets a shared FavoriteComponentViewModel and
 * uses its component to create a WishListViewModel through a custom factory. It then hands that
 * model to WishWindow, which picks a tablet or phone layout with ByDeviceOrientation. Each layout
 * gets content for an empty list, an empty sort result and a logged-out user. After the window,
 * ThemeContent collects the model's content-dialog and sort-dialog states and renders the matching
 * dialog and bottom sheet, whose dismiss callbacks go back to the model.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ru.telvolin.books.favorites.screens.list.wish

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.viewModel
import ru.telvolin.books.bottomsheets.actions.ContentDialog
import ru.telvolin.books.bottomsheets.sort.content.type.WishSortWithContentTypeBottomSheet
import ru.telvolin.books.core.navigation.ThemeComposeScreen
import ru.telvolin.books.core.navigation.events.ChainEventualScreen
import ru.telvolin.books.core.navigation.events.SubsectionEvent
import ru.telvolin.books.favorites.di.FavoriteComponentViewModel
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
 * ThemeComposeScreen gets the screen name, and ChainEventualScreen is implemented by delegating to
 * a SubsectionEvent built with a fixed path.
 */
class WishFavorite : ThemeComposeScreen("WishFavorite"), ChainEventualScreen by SubsectionEvent("/otlozhennoe") {

    @Composable
    override fun ThemeContent() {
        // Obtained from the current ViewModelStoreOwner, so the component is kept across
        // recompositions and configuration changes instead of being rebuilt.
        val componentViewModel = viewModel<FavoriteComponentViewModel>()
        val component = componentViewModel.component
        // The factory runs only when the store holds no WishListViewModel yet; later calls return
        // the stored instance, so wishViewModelFactory.create is invoked once per store.
        val viewModelWish = viewModel<WishListViewModel>(
            factory = object : ViewModelProvider.Factory {
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    // The cast ignores modelClass and holds only because this factory is passed
                    // solely to viewModel<WishListViewModel>.
                    @Suppress("UNCHECKED_CAST")
                    return component.wishViewModelFactory.create() as T
                }
            }
        )

        WishWindow(model = viewModelWish)

        // Each collectAsState subscription recomposes ThemeContent when the model emits a new
        // dialog state, and the dialog below is then redrawn with that state.
        val contentDialog by viewModelWish.contentDialogState.collectAsState()
        val stateSortDialog by viewModelWish.sortDialogState.collectAsState()

        // Passing the model as api routes dialog actions back into WishListViewModel, and
        // dismissing calls closeDialog.
        ContentDialog(
            state = contentDialog,
            api = viewModelWish,
            onDismiss = viewModelWish::closeDialog
        )

        // Dismissing the sheet calls closeSortDialog, which feeds the next sortDialogState value.
        WishSortWithContentTypeBottomSheet(
            state = stateSortDialog,
            onDismiss = viewModelWish::closeSortDialog
        )
    }
}

/**
 * Holds no state of its own; it only reads the model and forwards the model's callbacks to the
 * widgets.
 */
@Composable
internal fun WishWindow(model: WishListViewModel) {
    // Both branches share the same title, texts, image and callbacks and differ only in the
    // widgets: tablet uses lambda1 (wishEmptySortContentTablet), phone uses lambda2. The
    // empty-list button calls findContent, and the logged-out button calls onLoginClick with
    // isFromPopUp false and FavoritesUiEventContent.FAVORITES.
    ByDeviceOrientation(
        tablet = {
            BaseMyBookScreenTablet(
                screenTitle = stringResource(id = R.string.favorite_wish),
                viewModel = model,
                emptyListContent = {
                    EmptyScreenWidgetTablet(
                        image = painterResource(id = R.drawable.favorite_ic_wish_screen),
                        text = stringResource(id = R.string.favorite_wish_no_content_title),
                        btnText = stringResource(id = R.string.favorite_find_books),
                        onClick = model::findContent,
                    )
                },
                sortEmptyListContent = ComposableSingletonsWishFavorite.lambda1,
                loggedOutContent = {
                    EmptyScreenWidgetTablet(
                        image = painterResource(id = R.drawable.favorite_ic_wish_screen),
                        text = stringResource(id = R.string.favorite_wish_no_authorize_title),
                        btnText = stringResource(id = ru.telvolin.books.ui.R.string.enter_btn_text),
                        onClick = {
                            model.onLoginClick(
                                isFromPopUp = false,
                                eventContent = FavoritesUiEventContent.FAVORITES
                            )
                        },
                    )
                }
            )
        },
        phone = {
            BaseMyBookScreen(
                screenTitle = stringResource(id = R.string.favorite_wish),
                viewModel = model,
                emptyListContent = {
                    EmptyScreenWidget(
                        image = painterResource(id = R.drawable.favorite_ic_wish_screen),
                        text = stringResource(id = R.string.favorite_wish_no_content_title),
                        btnText = stringResource(id = R.string.favorite_find_books),
                        onClick = model::findContent,
                    )
                },
                sortEmptyListContent = ComposableSingletonsWishFavorite.lambda2,
                loggedOutContent = {
                    EmptyScreenWidget(
                        image = painterResource(id = R.drawable.favorite_ic_wish_screen),
                        text = stringResource(id = R.string.favorite_wish_no_authorize_title),
                        btnText = stringResource(id = ru.telvolin.books.ui.R.string.enter_btn_text),
                        onClick = {
                            model.onLoginClick(
                                isFromPopUp = false,
                                eventContent = FavoritesUiEventContent.FAVORITES
                            )
                        },
                    )
                }
            )
        },
    )
}
