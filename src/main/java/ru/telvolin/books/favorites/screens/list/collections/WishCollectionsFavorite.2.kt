package ru.telvolin.books.favorites.screens.list.collections

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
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

@Composable
internal fun WishCollectionsScreen(viewModel: WishCollectionsViewModel) {
    // The context is read into a plain value so that the remember block below captures only that
    // value.
    val localContext = context
    val cornerRadius = byDevice(8, 18)
    // remember has no keys, so one absorber is kept for the whole composition and later changes to
    // the context or corner radius are not picked up. Both layouts share it, for the list modifier
    // and for cover loading.
    val absorber = remember {
        GlideRequestsAbsorberImpl(localContext, cornerRadius, AbsorberOrientation.MIXED)
    }
    // The dialog state is collected outside the layout branches, so one dialog serves both
    // layouts.
    val loginState by viewModel.loginDialogState.collectAsState()

    // Lifecycle events of this composable are passed to the view model.
    OnComposeLifecycleEvent(viewModel::onLifeCycleEvent)

    LoginDialog(loginState)

    // The two layouts differ only in their empty-state widgets: the first lambda uses
    // EmptyScreenWidgetTablet and the second uses EmptyScreenWidget. Any change to the list, its
    // callbacks or the titles must be made in both branches.
    ByDeviceOrientation(
        {
            // loadingWidget is empty, so nothing is drawn while loading.
            BaseListScreen(
                screenTitle = stringResource(id = R.string.favorite_compilations),
                viewModel = viewModel,
                loadingWidget = {},
                content = { list ->
                    CompilationList(
                        modifier = Modifier.absorbGlideRequests(absorber),
                        compilations = list,
                        onCollectionClick = viewModel::onCollectionClick,
                        onShareClick = viewModel::onShareCollectionClick,
                        onFavoriteClick = viewModel::onWishClick,
                        loadCover = { url -> loadCollectionsCover(url, absorber) },
                        loadMore = viewModel::loadMore
                    )
                },
                emptyUnauthorizedWidget = {
                    EmptyScreenWidgetTablet(
                        icon = painterResource(id = R.drawable.favorite_ic_wish_collection),
                        description = stringResource(R.string.favorite_collections_no_authorize_title),
                        btnText = stringResource(id = ru.telvolin.books.ui.R.string.enter_btn_text),
                        onClick = {
                            viewModel.onLoginClick(isFromCardUrl = false, from = FavoritesUiEventContent.FAVORITES)
                        }
                    )
                },
                emptyContentWidget = {
                    EmptyScreenWidgetTablet(
                        icon = painterResource(id = R.drawable.favorite_ic_wish_collection),
                        description = stringResource(id = R.string.favorite_collections_no_content_title),
                        btnText = stringResource(id = R.string.favorite_find_collections),
                        onClick = viewModel::findContent
                    )
                },
                onReadOfflineClick = viewModel::onReadOfflineClick
            )
        },
        {
            // This matches the first branch except for the empty-state widgets, and it also leaves
            // loadingWidget empty.
            BaseListScreen(
                screenTitle = stringResource(id = R.string.favorite_compilations),
                viewModel = viewModel,
                loadingWidget = {},
                content = { list ->
                    CompilationList(
                        modifier = Modifier.absorbGlideRequests(absorber),
                        compilations = list,
                        onCollectionClick = viewModel::onCollectionClick,
                        onShareClick = viewModel::onShareCollectionClick,
                        onFavoriteClick = viewModel::onWishClick,
                        loadCover = { url -> loadCollectionsCover(url, absorber) },
                        loadMore = viewModel::loadMore
                    )
                },
                emptyUnauthorizedWidget = {
                    EmptyScreenWidget(
                        icon = painterResource(id = R.drawable.favorite_ic_wish_collection),
                        description = stringResource(R.string.favorite_collections_no_authorize_title),
                        btnText = stringResource(id = ru.telvolin.books.ui.R.string.enter_btn_text),
                        onClick = {
                            viewModel.onLoginClick(isFromCardUrl = false, from = FavoritesUiEventContent.FAVORITES)
                        }
                    )
                },
                emptyContentWidget = {
                    EmptyScreenWidget(
                        icon = painterResource(id = R.drawable.favorite_ic_wish_collection),
                        description = stringResource(id = R.string.favorite_collections_no_content_title),
                        btnText = stringResource(id = R.string.favorite_find_collections),
                        onClick = viewModel::findContent
                    )
                },
                onReadOfflineClick = viewModel::onReadOfflineClick
            )
        }
    )
}
