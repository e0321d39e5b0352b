/*
 * Provides the purchased-books subsection of favorites as a themed screen. The screen gets a
 * PurchasedViewModel from the favorites component, renders the list window, and layers a
 * content-action dialog and a sort bottom sheet over it, both driven by state flows on that view
 * model. PurchasedWindow chooses the tablet or phone layout and gives the base list screen a
 * title, the view model and three placeholders: empty list, empty sort result and logged out. The
 * find-books and login buttons call back into the view model.
 */
package ru.telvolin.books.favorites.screens.list.purchased

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.viewModel
import ru.telvolin.books.bottomsheets.actions.ContentDialog
import ru.telvolin.books.bottomsheets.sort.content.type.SortWithContentTypeBottomSheet
import ru.telvolin.books.core.navigation.ThemeComposeScreen
import ru.telvolin.books.core.navigation.events.ChainEventualScreen
import ru.telvolin.books.core.navigation.events.SubsectionEvent
import ru.telvolin.books.favorites.di.FavoriteComponentViewModel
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

/**
 * The subsection's chain-event behaviour comes entirely from the delegated SubsectionEvent, so
 * this class only supplies the themed content.
 */
public class PurchasedFavorite : ThemeComposeScreen("PurchasedFavorite"),
    ChainEventualScreen by SubsectionEvent("/kuplennye") {

  @Composable
  public override fun ThemeContent() {
    // The component comes from its own retained view model, so repeated compositions reuse one
    // component and the factory below closes over it.
    val component = viewModel<FavoriteComponentViewModel>().component
    // The purchased list view model is built through the favorites Dagger component
    val viewModel = viewModel<PurchasedViewModel>(factory = object : ViewModelProvider.Factory {
            // ViewModelProvider calls this only when no PurchasedViewModel is stored for the owner
            // yet. It ignores modelClass, so the cast to T holds only because the request above is
            // for PurchasedViewModel.
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                val viewModel = component.purchaseViewModelFactory.create() as T
                return viewModel
            }
        },)
    PurchasedWindow(viewModel)
    // Each collectAsState subscribes to its flow, and a new value recomposes this screen so the
    // dialog and sheet show the latest state.
    val contentState = viewModel.contentDialogState.collectAsState()
    val sortState = viewModel.sortDialogState.collectAsState()
    // ContentDialog gets the view model as its api, so dialog actions go straight to it, and
    // dismissal goes through closeDialog.
    ContentDialog(
        state = contentState.value,
        api = viewModel,
        onDismiss = viewModel::closeDialog
    )
    SortWithContentTypeBottomSheet(
        state = sortState.value,
        onDismiss = viewModel::closeSortDialog,
    )
  }
}

/** Избранное/Куплено */
@Composable
internal fun PurchasedWindow(model: PurchasedViewModel) {
    val content = FavoritesUiEventContent.FAVORITES
    // remember has no key, so one lambda instance is kept and passed to loggedOutContent, and it
    // keeps the model seen on the first composition. isFromPopUp is false because this login
    // starts from the screen's own button.
    val onLoginClick = remember<() -> Unit> { { model.onLoginClick(isFromPopUp = false, eventContent = content) } }
    // The tablet layout is passed first, the phone layout second.
    ByDeviceOrientation(
        {
            // The title is resolved inside each branch because stringResource must be called from
            // composable code.
            val title = stringResource(id = R.string.favorite_purchased)
            // The unnamed false and sort placeholder bind by position, so reordering the parameters
            // of BaseMyBookScreenTablet would silently rebind them.
            BaseMyBookScreenTablet(
                screenTitle = title,
                viewModel = model,
                false,
                emptyListContent = {
                    EmptyScreenWidgetTablet(
                        image = painterResource(id = R.drawable.favorite_ic_purchased_screen),
                        text = stringResource(id = R.string.favorite_purchased_no_content_title),
                        btnText = stringResource(id = R.string.favorite_find_books),
                        onClick = model::findContent,
                    )
                },
                ComposableSingletonsPurchasedFavoriteKt.lambda_1,
                loggedOutContent = {
                    EmptyScreenWidgetTablet(
                        image = painterResource(id = R.drawable.favorite_ic_purchased_screen),
                        text = stringResource(id = R.string.favorite_purchased_no_authorize_title),
                        btnText = stringResource(id = ru.telvolin.books.ui.R.string.enter_btn_text),
                        onClick = onLoginClick,
                    )
                },
            )
        },
        {
            val title = stringResource(id = R.string.favorite_purchased)
            // Mirrors the tablet branch; keep both in step. The unnamed false and sort placeholder
            // depend on the parameter order of BaseMyBookScreen.
            BaseMyBookScreen(
                screenTitle = title,
                viewModel = model,
                false,
                emptyListContent = {
                    EmptyScreenWidget(
                        image = painterResource(id = R.drawable.favorite_ic_purchased_screen),
                        text = stringResource(id = R.string.favorite_purchased_no_content_title),
                        btnText = stringResource(id = R.string.favorite_find_books),
                        onClick = model::findContent,
                    )
                },
                ComposableSingletonsPurchasedFavoriteKt.lambda_2,
                loggedOutContent = {
                    EmptyScreenWidget(
                        image = painterResource(id = R.drawable.favorite_ic_purchased_screen),
                        text = stringResource(id = R.string.favorite_purchased_no_authorize_title),
                        btnText = stringResource(id = ru.telvolin.books.ui.R.string.enter_btn_text),
                        onClick = onLoginClick,
                    )
                },
            )
        },
    )
}
