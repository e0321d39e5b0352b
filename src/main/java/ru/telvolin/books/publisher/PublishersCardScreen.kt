/*
 * Shows the card for one publisher, given by id and title, inside the app theme. It first gets a
 * parent component view model, then builds PublishersCardViewModel through a custom factory that
 * passes the component's factory a BasePublisherModel. The UI state and login-dialog state flows
 * are collected as Compose state, and lifecycle events go to the view model. It then draws the
 * login dialog and the card content, painting each book cover by URL.
 */
package ru.telvolin.books.publisher

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.compose.runtime.collectAsState
import ru.telvolin.books.core.manager.bookCoverPainter
import ru.telvolin.books.core.navigation.ThemeComposeScreen
import ru.telvolin.books.core.navigation.events.EventualScreen
import ru.telvolin.books.core.navigation.events.PublishersEventScreen
import ru.telvolin.books.core.utils.OnComposeLifecycleEvent
import ru.telvolin.books.entity.pojo.book.BasePublisherModel
import ru.telvolin.books.publisher.di.PublishersCardComponentViewModel
import ru.telvolin.books.publisher.ui.compose.PublishersCardState
import ru.telvolin.books.ui.compose.common.dialog.LoginDialog

/**
 * The screen id joins title and id, so title Foo with id 7 gives "PublisherContent-Foo-7".
 */
internal class PublishersCardScreen(
    private val idPublisher: Int,
    private val title: String
) : ThemeComposeScreen(
    id = "PublisherContent-$title-$idPublisher",
), EventualScreen {

    /**
     * Built from the same id and title; eventScreenName is read from it.
     */
    private val delegate = PublishersEventScreen(idPublisher, title)

    override val eventScreenName: String
        get() = delegate.eventScreenName

    @Composable
    override fun ThemeContent() {
        // Both lookups throw via error when no LocalViewModelStoreOwner is present, with no
        // fallback.
        val parentViewModel: PublishersCardComponentViewModel = viewModel(
            viewModelStoreOwner = LocalViewModelStoreOwner.current
                ?: error("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
        )
        val component = parentViewModel.component
        // создать вью модель через фабрику, чтобы передать туда данные о паблишере
        val viewModel: PublishersCardViewModel = viewModel(
            viewModelStoreOwner = LocalViewModelStoreOwner.current
                ?: error("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"),
            factory = object : ViewModelProvider.Factory {
                // The cast is unchecked because create ignores modelClass and always returns the
                // component's view model.
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    // Runs only when the owner's store has no such view model yet; this is where
                    // the publisher id and title reach it.
                    return component.publisherCardViewModelFactory.create(BasePublisherModel(idPublisher, title)) as T
                }
            }
        )
        val state by viewModel.uiStateFlow.collectAsState()
        val loginDialogState by viewModel.loginDialogState.collectAsState()
        // Forwards Compose lifecycle events to the view model.
        OnComposeLifecycleEvent(viewModel::onLifeCycleEvent)
        LoginDialog(state = loginDialogState)
        // The lambda paints each cover from its URL, passing absorber as the tracker.
        PublishersCardState(
            state = state,
            isRefresh = viewModel.observeRefresh(),
        ) { url, absorber ->
            bookCoverPainter(url = url, tracker = absorber)
        }
    }

}
