/*
 * Shows the finished-books list of the favorites section and the dialogs opened from it.
 * ThemeContent gets a parent view model from the current owner and uses its component to build the
 * DoneViewModel. That single view model is shared by the list window, the content actions dialog
 * and the sort bottom sheet. DoneWindow picks a tablet or phone base screen and supplies its
 * empty-list, empty-sort and logged-out placeholders. The dialogs are driven by two state flows on
 * the view model and closed through its own methods.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ru.telvolin.books.favorites.screens.list.done

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.viewModel
import ru.telvolin.books.bottomsheets.actions.DoneContentDialog
import ru.telvolin.books.bottomsheets.sort.content.type.SortWithContentTypeBottomSheet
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
import ru.telvolin.books.ui.R.string.enter_btn_text
import ru.telvolin.books.ui.compose.common.ByDeviceOrientation
import ru.telvolin.books.ui.compose.widget.EmptyScreenWidget

/**
 * The ChainEventualScreen members are delegated to a SubsectionEvent created with this screen's
 * event name, so the screen class itself adds only ThemeContent.
 */
class DoneFavorite : ThemeComposeScreen("DoneFavorite"), ChainEventualScreen by SubsectionEvent(
    eventScreenName = "/zakonchennye",
) {

    @Composable
    override fun ThemeContent() {
        // Both viewModel() calls resolve against the same current ViewModelStoreOwner, so the done
        // model is built from the component held by this shared parent instance.
        val parentViewModel: FavoriteComponentViewModel = viewModel()
        val component = parentViewModel.component
        // The factory ignores modelClass and always returns a new instance from
        // component.doneViewModelFactory. It runs only when the owner has no stored DoneViewModel
        // yet, so recompositions reuse the same instance.
        val vm: DoneViewModel = viewModel(
            factory = object : ViewModelProvider.Factory {
                // The cast is correct only because this factory is only ever asked for
                // DoneViewModel, the type declared on vm.
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T =
                    component.doneViewModelFactory.create() as T
            },
        )
        DoneWindow(vm)

        // Collecting both flows here means any emission recomposes ThemeContent, which redraws the
        // dialogs with the new state.
        val sortDialogState by vm.sortDialogState.collectAsState()
        val contentDialogState by vm.contentDialogState.collectAsState()
        // The dialog gets the view model itself for its actions and closeDialog as its dismiss
        // callback, so closing it is handled by the view model.
        DoneContentDialog(contentDialogState, vm, vm::closeDialog)

        // The sort sheet gets only its state and the close callback, so anything it changes has to
        // come through that state object.
        SortWithContentTypeBottomSheet(sortDialogState, vm::closeSortDialog)
    }
}

/**
 * Takes the view model as a parameter rather than creating it, so ThemeContent decides which
 * instance it shares with the dialogs.
 */
@Composable
internal fun DoneWindow(model: DoneViewModel) {
    // Both branches use the same image, texts and handlers and differ only in screen and widget
    // types, so edit them together. The unnamed sort placeholder after emptyListContent binds by
    // position to the next parameter of the base screen, so reordering that signature would
    // silently rebind it.
    ByDeviceOrientation(
        tablet = {
            BaseMyBookScreenTablet(
                stringResource(R.string.favorite_done),
                model,
                isPlaceHolderWithSaveBtn = false,
                emptyListContent = {
                    EmptyScreenWidgetTablet(
                        image = painterResource(R.drawable.favorite_ic_done_screen),
                        text = stringResource(R.string.favorite_done_no_content_title),
                        btnText = stringResource(R.string.favorite_find_books),
                        onClick = model::findContent
                    )
                },
                lambda_1,
                loggedOutContent = {
                    EmptyScreenWidgetTablet(
                        image = painterResource(R.drawable.favorite_ic_done_screen),
                        text = stringResource(R.string.favorite_done_no_authorize_title),
                        btnText = stringResource(enter_btn_text),
                        onClick = { model.onLoginClick(false, FavoritesUiEventContent.FAVORITES) }
                    )
                },
            )
        },
        phone = {
            BaseMyBookScreen(
                stringResource(R.string.favorite_done),
                model,
                isPlaceHolderWithSaveBtn = false,
                emptyListContent = {
                    EmptyScreenWidget(
                        image = painterResource(R.drawable.favorite_ic_done_screen),
                        text = stringResource(R.string.favorite_done_no_content_title),
                        btnText = stringResource(R.string.favorite_find_books),
                        onClick = model::findContent
                    )
                },
                lambda_2,
                loggedOutContent = {
                    EmptyScreenWidget(
                        image = painterResource(R.drawable.favorite_ic_done_screen),
                        text = stringResource(R.string.favorite_done_no_authorize_title),
                        btnText = stringResource(enter_btn_text),
                        onClick = { model.onLoginClick(false, FavoritesUiEventContent.FAVORITES) },
                    )
                },
            )
        }
    )
}
