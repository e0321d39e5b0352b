/*
 * Shows an author's card by first getting a view model that holds the dependency component, then
 * building the screen's view model from that component's factory for the given author id and name.
 * The screen view model's UI state and login dialog state are collected into Compose state, and
 * lifecycle events are forwarded to it. The component view model must exist before the screen
 * factory runs, because the factory reads it. The screen id is built from the title and author id,
 * and event handling is delegated to PersonEventScreen, which is given the same two values.
 */
package ru.telvolin.books.author

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import ru.telvolin.books.author.compose.AuthorCardState
import ru.telvolin.books.author.di.AuthorCardComponentViewModel
import ru.telvolin.books.core.manager.bookCoverPainter
import ru.telvolin.books.core.navigation.ThemeComposeScreen
import ru.telvolin.books.core.navigation.events.EventualScreen
import ru.telvolin.books.core.navigation.events.PersonEventScreen
import ru.telvolin.books.core.utils.lifecycle.RepeatOnLifecycleObserver
import ru.telvolin.books.entity.pojo.author.BasePersonModel
import ru.telvolin.books.ui.compose.common.dialog.LoginDialog

/**
 * Author card screen.
 *
 * @param authorId author id, to display as a card
 * @param title author name, also part of the screen name
 */
public class AuthorCardScreen(
    private val authorId: Int,
    private val title: String,
) : ThemeComposeScreen(id = "AuthorContent-$title-$authorId"),
    EventualScreen by PersonEventScreen(authorId, title) {

    @Composable
    override fun ThemeContent() {
        // Fails at once with the given message when no owner is present in the composition.
        val viewModelStoreOwner = checkNotNull(LocalViewModelStoreOwner.current) {
            "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
        }
        // Uses the owner's default extras when it supplies them, otherwise empty extras, so the
        // default factory can construct the component view model.
        val creationExtras =
            if (viewModelStoreOwner is HasDefaultViewModelProviderFactory) {
                viewModelStoreOwner.defaultViewModelCreationExtras
            } else {
                CreationExtras.Empty
            }

        // The dagger component lives in its own view model, the screen view model is built from it
        val daggerModelComponent: AuthorCardComponentViewModel = viewModel(
            viewModelStoreOwner = viewModelStoreOwner,
            factory = null,
            extras = creationExtras,
            key = null
        )
        val component = daggerModelComponent.component
        val viewModel: AuthorCardViewModel = viewModel(
            viewModelStoreOwner = checkNotNull(LocalViewModelStoreOwner.current) {
                "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
            },
            factory = object : ViewModelProvider.Factory {
                // The cast is unchecked because create ignores modelClass and always returns the
                // author card view model.
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    val model = component.getAuthorCardViewModelFactory()
                        .create(BasePersonModel(id = authorId, name = title))
                    return model as T
                }
            },
            key = null
        )

        // Reading these as state makes the screen recompose whenever either flow emits.
        val uiState = viewModel.uiStateFlow.collectAsState()
        val loginState = viewModel.loginDialogState.collectAsState()

        RepeatOnLifecycleObserver(
            onLifecycleEvent = viewModel::onLifecycleEvent
        )

        LoginDialog(state = loginState.value)

        // The card gets a painter loader that passes its absorber as the cover tracker.
        AuthorCardState(
            state = uiState.value,
            loadPainter = { url, absorber -> bookCoverPainter(url = url, tracker = absorber) },
            isRefresh = viewModel.observeRefresh(),
        )
    }
}
