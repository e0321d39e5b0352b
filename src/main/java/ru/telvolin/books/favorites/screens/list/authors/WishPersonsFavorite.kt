/*
 * Renders the favorite-persons list screen and the sort bottom sheet that goes with it. The screen
 * class takes the shared FavoriteComponentViewModel, uses its component's factory to build a
 * WishPersonsViewModel, collects that view model's sort-sheet state and composes the list screen
 * together with SortAuthorBottomSheet. WishPersonsScreen creates one Glide request absorber for
 * the composition. It then hands BaseListScreen the list, logged-out and empty-list slots for both
 * tablet and phone layouts, which differ only in the empty-screen widget used. AuthorsList draws
 * the loaded authors in a lazy column and forwards scroll events to the view model's paging.
 */
package ru.telvolin.books.favorites.screens.list.authors

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import ru.telvolin.books.bottomsheets.base.BottomSheetState
import ru.telvolin.books.bottomsheets.sort.SortAuthorBottomSheet
import ru.telvolin.books.bottomsheets.sort.SortAuthorBottomSheetData
import ru.telvolin.books.core.navigation.ThemeComposeScreen
import ru.telvolin.books.core.navigation.events.ChainEventualScreen
import ru.telvolin.books.core.navigation.events.SubsectionEvent
import ru.telvolin.books.favorites.di.FavoriteComponentViewModel
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ru.telvolin.books.core.manager.fullUrlPainter
import ru.telvolin.books.core.manager.image.AbsorberOrientation
import ru.telvolin.books.core.manager.image.GlideRequestsAbsorberImpl
import ru.telvolin.books.core.manager.image.absorbGlideRequests
import ru.telvolin.books.favorites2.R
import ru.telvolin.books.favorites.entity.ui.AuthorEntityListWidgetData
import ru.telvolin.books.favorites.entity.ui.AuthorWidgetUiEntity
import ru.telvolin.books.favorites.screens.list.base.BaseListScreen
import ru.telvolin.books.favorites.screens.main.FavoritesUiEventContent
import ru.telvolin.books.favorites.widgets.AuthorEntityWidget
import ru.telvolin.books.favorites.widgets.tablet.EmptyScreenWidgetTablet
import ru.telvolin.books.ui.compose.common.ByDeviceOrientation
import ru.telvolin.books.ui.compose.theme.LibraryTheme
import ru.telvolin.books.ui.compose.ui.LoadingPainter
import ru.telvolin.books.ui.compose.utils.Scrolled
import ru.telvolin.books.ui.compose.utils.byDevice
import ru.telvolin.books.ui.compose.widget.EmptyScreenWidget

internal class WishPersonsFavorite : ThemeComposeScreen("WishPersonsFavorite"),
    ChainEventualScreen by SubsectionEvent("/izbrannye_persony") {

    @Composable
    override fun ThemeContent() {
        val viewModel = viewModel<FavoriteComponentViewModel>()
        val component = viewModel.component
        // LocalViewModelStoreOwner.current is nullable, so this fails fast with an explicit
        // message instead of passing null into viewModel().
        val viewModelStoreOwner = LocalViewModelStoreOwner.current
            ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
        // ViewModelProvider returns the existing instance for this owner and class on later
        // recompositions, so the factory's create runs only when no WishPersonsViewModel is stored
        // yet.
        val wishPersonsViewModel: WishPersonsViewModel = viewModel(
            viewModelStoreOwner = viewModelStoreOwner,
            factory = object : ViewModelProvider.Factory {
                // The factory ignores modelClass and always builds a WishPersonsViewModel, so the
                // cast to T holds only when that class is requested, as it is here.
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T = component.wishPersonsViewModelFactory.create() as T
            }
        )
        // Delegating with by makes this composable read the latest sheet state on each
        // recomposition; it stays Hidden until goToSortDialog sets Visible.
        val state: BottomSheetState<SortAuthorBottomSheetData> by wishPersonsViewModel.sortDialogState.collectAsState()
        WishPersonsScreen(viewModel = wishPersonsViewModel)
        // Dismissing the sheet calls closeSortDialog, which sets the state back to Hidden so the
        // sheet is not shown again on the next recomposition.
        SortAuthorBottomSheet(
            state = state,
            onDismiss = wishPersonsViewModel::closeSortDialog
        )
    }
}

@Composable
internal fun WishPersonsScreen(viewModel: WishPersonsViewModel) {
    val context = LocalContext.current
    /** Допустимое кол-во параллельно выполняющихся запросов glide. */
    val requestsLimit = byDevice(phone = 12, tablet = 26)
    val imagesAbsorberOrientation = AbsorberOrientation.MIXED
    // remember has no keys, so the absorber, with the context and request limit read on the first
    // composition, lives for as long as this composable stays in the composition.
    val imagesAbsorber = remember {
        GlideRequestsAbsorberImpl(context, requestsLimit, imagesAbsorberOrientation)
    }
    // Both branches pass the same absorber, click handlers and loadMore; only the empty and
    // logged-out widgets differ. Loaded data is wrapped in AuthorWidgetUiEntity.Data, and each
    // image URL is loaded through fullUrlPainter with the absorber as tracker and the theme's
    // person icon as the error image.
    ByDeviceOrientation(
        tablet = {
            BaseListScreen(
                screenTitle = stringResource(R.string.favorite_persons),
                viewModel = viewModel,
                onPagingStateInit = {},
                onPagingStateLoaded = { data -> AuthorsList(Modifier.absorbGlideRequests(imagesAbsorber), AuthorWidgetUiEntity.Data(data),
                    { url -> fullUrlPainter(url, tracker = imagesAbsorber, errorIcon = LibraryTheme.images.personIcon)},
                    viewModel::onAuthorClick, viewModel::loadMore) },
                loggedOutContent = {
                    EmptyScreenWidgetTablet(
                        image = painterResource(id = R.drawable.favorite_ic_wish_person),
                        text = stringResource(id = R.string.favorite_authors_no_authorize_title),
                        btnText = stringResource(id = ru.telvolin.books.ui.R.string.enter_btn_text)) {
                        // The login comes from the full screen rather than a pop-up, and it is
                        // tagged with the FAVORITES event content.
                        viewModel.onLoginClick(
                            isFromPopUp = false, eventContent = FavoritesUiEventContent.FAVORITES)
                    }
                },
                emptyListContent = {
                    EmptyScreenWidgetTablet(
                        image = painterResource(id = ru.telvolin.books.favorites2.R.drawable.favorite_ic_wish_person),
                        text = stringResource(id = R.string.favorite_authors_no_content_title),
                        btnText = stringResource(id = R.string.favorite_find_persons)) {
                        // In WishPersonsViewModel this launches navigation to search.
                        viewModel.findContent()
                    }
                }, onClickReadOffline = viewModel::onReadOfflineClick)
        },
        phone = {
            BaseListScreen(
                screenTitle = stringResource(R.string.favorite_persons),
                viewModel = viewModel,
                onPagingStateInit = {},
                onPagingStateLoaded = { data -> AuthorsList(Modifier.absorbGlideRequests(imagesAbsorber), AuthorWidgetUiEntity.Data(data),
                    { url -> fullUrlPainter(url, tracker = imagesAbsorber, errorIcon = LibraryTheme.images.personIcon)},
                    viewModel::onAuthorClick, viewModel::loadMore) },
                loggedOutContent = {
                    EmptyScreenWidget(
                        image = painterResource(id = R.drawable.favorite_ic_wish_person),
                        text = stringResource(id = R.string.favorite_authors_no_authorize_title),
                        btnText = stringResource(id = ru.telvolin.books.ui.R.string.enter_btn_text)) {
                        viewModel.onLoginClick(
                            isFromPopUp = false, eventContent = FavoritesUiEventContent.FAVORITES)
                    }
                },
                emptyListContent = {
                    EmptyScreenWidget(
                        image = painterResource(id = ru.telvolin.books.favorites2.R.drawable.favorite_ic_wish_person),
                        text = stringResource(id = R.string.favorite_authors_no_content_title),
                        btnText = stringResource(id = R.string.favorite_find_persons)) {
                        viewModel.findContent()
                    }
                }, onClickReadOffline = viewModel::onReadOfflineClick)
        }
    )
}

/**
 * All parameters except data have defaults, so the list can be drawn without images or callbacks;
 * clicks report the author id as an Int.
 */
@Composable
internal fun AuthorsList(
    modifier: Modifier = Modifier,
    data: AuthorEntityListWidgetData,
    imagePainter: @Composable ((String) -> LoadingPainter)? = null,
    onClick: (Int) -> Unit = {},
    loadMore: () -> Unit = {}
) {
    val state = rememberLazyListState()
    // loadMore is handed to Scrolled on this column's own list state, so paging requests follow
    // scrolling of this list only.
    state.Scrolled { loadMore() }
    LazyColumn(
        modifier = modifier.fillMaxSize(),
        state = state,
        contentPadding = PaddingValues(vertical = 20.dp)
    ) {
        // Items have no key, so they are identified by position, and every row gets the same
        // isPlaceholder flag from data.
        items(data.list) { item ->
            AuthorEntityWidget(item, data.isPlaceholder, imagePainter, onClick)
        }
    }
}
