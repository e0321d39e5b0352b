package ru.telvolin.books.favorites.screens.list.authors

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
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

/**
 * Favorites screen for persons. Both orientations render the same list and state slots and differ
 * only in which empty-state widget they use.
 */
@Composable
public fun WishPersonsScreen(viewModel: WishPersonsViewModel) {
    val context = LocalContext.current
    /** Допустимое кол-во параллельно выполняющихся запросов glide. */
    val requestsLimit = 12.byDevice(26)
    // MIXED is the absorber orientation, not the screen orientation, so it does not change when
    // the device rotates.
    val imagesAbsorberOrientation = AbsorberOrientation.MIXED
    // remember has no keys, so the absorber is built once with the first context, requestsLimit
    // and orientation. Both orientation branches share this instance, and later changes to those
    // values do not reach it.
    val imagesAbsorber = remember {
        GlideRequestsAbsorberImpl(context, requestsLimit, imagesAbsorberOrientation)
    }
    // Portrait uses the tablet empty-state widgets and landscape the plain ones. Keep the two
    // branches' other arguments in sync when editing either one.
    ByDeviceOrientation(
        portrait = {
            BaseListScreen(
                header = stringResource(R.string.favorite_persons),
                events = viewModel,
                onBackClicked = {},
                double = { data -> AuthorsList(Modifier.absorbGlideRequests(imagesAbsorber), AuthorWidgetUiEntity.Data(data),
                    { url -> fullUrlPainter(url, absorber = imagesAbsorber, placeholder = LibraryTheme.images.personIcon)},
                    viewModel::onAuthorClick, viewModel::loadMore) },
                empty = {
                    EmptyScreenWidgetTablet(
                        image = painterResource(id = R.drawable.favorite_ic_wish_person),
                        title = stringResource(id = R.string.favorite_authors_no_authorize_title),
                        buttonText = stringResource(id = ru.telvolin.books.ui.R.string.enter_btn_text)) {
                        // Login from this tab always passes archiveTab = false and FAVORITES as
                        // the event content.
                        viewModel.onLoginClick(
                            archiveTab = false, eventContent = FavoritesUiEventContent.FAVORITES)
                    }
                },
                noPurchases = {
                    EmptyScreenWidgetTablet(
                        image = painterResource(id = ru.telvolin.books.favorites2.R.drawable.favorite_ic_wish_person),
                        title = stringResource(id = R.string.favorite_authors_no_content_title),
                        buttonText = stringResource(id = R.string.favorite_find_persons)) {
                        viewModel.findContent()
                    }
                }, readOffline = viewModel::onReadOfflineClick)
        },
        landscape = {
            BaseListScreen(
                header = stringResource(R.string.favorite_persons),
                events = viewModel,
                onBackClicked = {},
                double = { data -> AuthorsList(Modifier.absorbGlideRequests(imagesAbsorber), AuthorWidgetUiEntity.Data(data),
                    { url -> fullUrlPainter(url, absorber = imagesAbsorber, placeholder = LibraryTheme.images.personIcon)},
                    viewModel::onAuthorClick, viewModel::loadMore) },
                empty = {
                    EmptyScreenWidget(
                        image = painterResource(id = R.drawable.favorite_ic_wish_person),
                        title = stringResource(id = R.string.favorite_authors_no_authorize_title),
                        buttonText = stringResource(id = ru.telvolin.books.ui.R.string.enter_btn_text)) {
                        viewModel.onLoginClick(
                            archiveTab = false, eventContent = FavoritesUiEventContent.FAVORITES)
                    }
                },
                noPurchases = {
                    EmptyScreenWidget(
                        image = painterResource(id = ru.telvolin.books.favorites2.R.drawable.favorite_ic_wish_person),
                        title = stringResource(id = R.string.favorite_authors_no_content_title),
                        buttonText = stringResource(id = R.string.favorite_find_persons)) {
                        viewModel.findContent()
                    }
                }, readOffline = viewModel::onReadOfflineClick)
        }
    )
}

/**
 * With a null imagePainter, AuthorEntityWidget receives null for every item.
 */
@Composable
public fun AuthorsList(
    modifier: Modifier = Modifier,
    data: AuthorEntityListWidgetData,
    imagePainter: @Composable ((String) -> LoadingPainter)? = null,
    onClick: (Int) -> Unit = {},
    loadMore: () -> Unit = {}
) {
    // The list state is remembered inside AuthorsList, so each call site keeps its own scroll
    // position.
    val state = rememberLazyListState()
    // loadMore fires from the Scrolled callback on this state, not from the item count.
    state.Scrolled { loadMore() }
    LazyColumn(
        modifier = modifier.fillMaxSize(),
        state = state,
        contentPadding = PaddingValues(vertical = 20.dp)
    ) {
        // Items have no key, so they are matched by position. The single isPlaceholder flag is
        // passed to every row.
        items(data.list) { item ->
            AuthorEntityWidget(item, data.isPlaceholder, imagePainter, onClick)
        }
    }
}
