/*
 * Shows the user's favorite collections. The screen class gets a WishCollectionsViewModel from a
 * factory backed by the DI component in FavoriteComponentViewModel. It then draws
 * WishCollectionsScreen with a sort bottom sheet driven by the view model's sortDialogState.
 * WishCollectionsScreen keeps one Glide request absorber across recompositions and shares it
 * between the list modifier and cover loading. It also passes lifecycle events and the login
 * dialog state to and from the view model, and picks one of two BaseListScreen variants through
 * ByDeviceOrientation. The two variants differ only in the empty-state widget they use; every
 * click and paging callback goes to the same view model.
 */
package ru.telvolin.books.favorites.screens.list.collections

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.viewModel
import ru.telvolin.books.bottomsheets.sort.SortCollectionBottomSheet
import ru.telvolin.books.core.navigation.ThemeComposeScreen
import ru.telvolin.books.core.navigation.events.ChainEventualScreen
import ru.telvolin.books.core.navigation.events.SubsectionEvent
import ru.telvolin.books.favorites.di.FavoriteComponentViewModel
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import ru.telvolin.books.compilation.ui.CompilationList
import ru.telvolin.books.core.manager.image.AbsorberOrientation
import ru.telvolin.books.core.manager.image.GlideRequestsAbsorberImpl
import ru.telvolin.books.core.manager.image.absorbGlideRequests
import ru.telvolin.books.core.manager.loadCollectionsCover
import ru.telvolin.books.core.utils.OnComposeLifecycleEvent
import ru.telvolin.books.favorites2.R
import ru.telvolin.books.favorites.screens.list.base.BaseListScreen
import ru.telvolin.books.favorites.screens.main.FavoritesUiEventContent
import ru.telvolin.books.favorites.widgets.tablet.EmptyScreenWidgetTablet
import ru.telvolin.books.ui.compose.common.ByDeviceOrientation
import ru.telvolin.books.ui.compose.common.dialog.LoginDialog
import ru.telvolin.books.ui.compose.utils.byDevice
import ru.telvolin.books.ui.compose.widget.EmptyScreenWidget
import ru.telvolin.books.ui.ext.context

/**
 * Registers the screen under the name "WishCollectionsFavorite" and hands chain event handling to
 * a SubsectionEvent built with the "/izbrannye_podborki" path.
 */
internal class WishCollectionsFavorite : ThemeComposeScreen("WishCollectionsFavorite"), ChainEventualScreen by
SubsectionEvent("/izbrannye_podborki") {

    @Composable
    override fun ThemeContent() {

        // The component is read from a shared FavoriteComponentViewModel so that the factory below
        // can reach wishCollectionsViewModelFactory.
        val component = viewModel<FavoriteComponentViewModel>().component
        // viewModel() returns the instance already stored for this owner when there is one, so the
        // factory runs only the first time.
        val viewModel = viewModel<WishCollectionsViewModel>(
            factory = object : ViewModelProvider.Factory {
                // modelClass is ignored and a WishCollectionsViewModel is always built, so the
                // cast below holds only because this factory is requested for that type.
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    val viewModel = component.wishCollectionsViewModelFactory.create()

                    @Suppress("UNCHECKED_CAST")
                    return viewModel as T
                }
            }
        )
        // Reading this State's value during composition makes a change to the sort dialog state
        // recompose ThemeContent.
        val sortDialogSheetValue = viewModel.sortDialogState.collectAsState()
        WishCollectionsScreen(
            viewModel = viewModel
        )
        // Dismissal is routed to closeSortDialog on the view model; the sheet itself only receives
        // the current state value.
        SortCollectionBottomSheet(
            sortDialogSheetValue.value,
            onDismiss = {
                viewModel.closeSortDialog()
            }
        )
    }
}

/**
 * Draws the collection list for the given view model and wires its login dialog, lifecycle events,
 * paging states and empty states.
 */
@Composable
internal fun WishCollectionsScreen(viewModel: WishCollectionsViewModel) {
    // Captured in a local so the remember block below builds the absorber from the value read in
    // this composition.
    val localContext = context
    // byDevice picks between 8 and 18 for the corner radius handed to the absorber.
    val cornerRadius = byDevice(8, 18)
    // Without remember, each recomposition would create a new absorber. There are no keys, so
    // later changes to the context or cornerRadius are not picked up.
    val absorber = remember {
        GlideRequestsAbsorberImpl(localContext, cornerRadius, AbsorberOrientation.MIXED)
    }
    // Delegated read, so a change in login dialog state recomposes this function and LoginDialog
    // shows the new value.
    val loginState by viewModel.loginDialogState.collectAsState()

    // Lifecycle events of the hosting composition are forwarded to the view model through a method
    // reference.
    OnComposeLifecycleEvent(viewModel::onLifeCycleEvent)

    LoginDialog(loginState)

    // Both variants pass identical list, paging and offline callbacks, so any change to list
    // behaviour has to be made in both lambdas.
    ByDeviceOrientation(
        {
            // This variant uses EmptyScreenWidgetTablet for the logged-out and empty-list states.
            BaseListScreen(
                screenTitle = stringResource(id = R.string.favorite_compilations),
                viewModel = viewModel,
                onPagingStateInit = {},
                onPagingStateLoaded = { list ->
                    CompilationList(
                        modifier = Modifier.absorbGlideRequests(absorber),
                        itemList = list,
                        onClick = viewModel::onCollectionClick,
                        onShareClick = { viewModel.onShareCollectionClick(it) },
                        onWishClick = { id, isWish -> viewModel.onWishClick(id, isWish) },
                        loadPainter = { url -> loadCollectionsCover(url, absorber) },
                        loadMore = { viewModel.loadMore() }
                    )
                },
                loggedOutContent = {
                    EmptyScreenWidgetTablet(
                        image = painterResource(id = R.drawable.favorite_ic_wish_collection),
                        text = stringResource(R.string.favorite_collections_no_authorize_title),
                        btnText = stringResource(id = ru.telvolin.books.ui.R.string.enter_btn_text),
                        onClick = {
                            viewModel.onLoginClick(isFromPopUp = false, eventContent = FavoritesUiEventContent.FAVORITES)
                        }
                    )
                },
                emptyListContent = {
                    EmptyScreenWidgetTablet(
                        image = painterResource(id = R.drawable.favorite_ic_wish_collection),
                        text = stringResource(id = R.string.favorite_collections_no_content_title),
                        btnText = stringResource(id = R.string.favorite_find_collections),
                        onClick = viewModel::findContent
                    )
                },
                onClickReadOffline = viewModel::onReadOfflineClick
            )
        },
        {
            // This variant uses EmptyScreenWidget for the logged-out and empty-list states;
            // everything else matches the first lambda.
            BaseListScreen(
                screenTitle = stringResource(id = R.string.favorite_compilations),
                viewModel = viewModel,
                onPagingStateInit = {},
                onPagingStateLoaded = { list ->
                    CompilationList(
                        modifier = Modifier.absorbGlideRequests(absorber),
                        itemList = list,
                        onClick = viewModel::onCollectionClick,
                        onShareClick = { viewModel.onShareCollectionClick(it) },
                        onWishClick = { id, isWish -> viewModel.onWishClick(id, isWish) },
                        loadPainter = { url -> loadCollectionsCover(url, absorber) },
                        loadMore = { viewModel.loadMore() }
                    )
                },
                loggedOutContent = {
                    EmptyScreenWidget(
                        image = painterResource(id = R.drawable.favorite_ic_wish_collection),
                        text = stringResource(R.string.favorite_collections_no_authorize_title),
                        btnText = stringResource(id = ru.telvolin.books.ui.R.string.enter_btn_text),
                        onClick = {
                            viewModel.onLoginClick(isFromPopUp = false, eventContent = FavoritesUiEventContent.FAVORITES)
                        }
                    )
                },
                emptyListContent = {
                    EmptyScreenWidget(
                        image = painterResource(id = R.drawable.favorite_ic_wish_collection),
                        text = stringResource(id = R.string.favorite_collections_no_content_title),
                        btnText = stringResource(id = R.string.favorite_find_collections),
                        onClick = viewModel::findContent
                    )
                },
                onClickReadOffline = viewModel::onReadOfflineClick
            )
        }
    )
}
