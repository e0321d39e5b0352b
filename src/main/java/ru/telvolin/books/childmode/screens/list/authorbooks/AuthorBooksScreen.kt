package ru.telvolin.books.childmode.screens.list.authorbooks

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.viewModel
import ru.telvolin.books.bottomsheets.actions.ContentDialog
import ru.telvolin.books.childmode.di.ChildComponentViewModel
import ru.telvolin.books.childmode.screens.list.base.BaseListViewModelObserve
import ru.telvolin.books.core.navigation.ThemeComposeScreen
import ru.telvolin.books.core.navigation.events.EventScreen
import ru.telvolin.books.core.navigation.events.EventualScreen

/**
 * Both the screen name and the event path include authorId, so screens for different authors get
 * distinct names and paths.
 */
class AuthorBooksScreen(
    val authorId: Int,
    private val authorName: String,
) : ThemeComposeScreen("AuthorBooksScreen-$authorId"),
    EventualScreen by EventScreen("/detskiy_rezhim/author/$authorId") {

    @Composable
    override fun ThemeContent() {
        val component = viewModel<ChildComponentViewModel>().component

        // The view model is built by the child-mode Dagger component for this author
        val viewModel = viewModel<AuthorBooksViewModel>(
            factory = object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    // modelClass is ignored and the result is cast unchecked, so this factory may
                    // only be asked for AuthorBooksViewModel.
                    return component.authorBooksViewModelFactory.create(authorId) as T
                }
            },
        )

        // Each collected state recomposes this screen when its flow emits.
        val loginState by viewModel.loginState.collectAsState()
        val isRefreshing by viewModel.isRefreshing.collectAsState()
        val pagingState by viewModel.pagingServiceFlow.collectAsState()
        val contentDialogDataState by viewModel.contentDialogState.collectAsState()

        BaseListViewModelObserve(viewModel)
        // The login button in the list passes isFromHeader = false.
        AuthorBooksWindow(
            authorName = authorName,
            loginState = loginState,
            isRefreshing = isRefreshing,
            pagingState = pagingState,
            back = viewModel::back,
            onExitClick = viewModel::onExitClick,
            updateAll = viewModel::updateAll,
            onReadOfflineClick = viewModel::onReadOfflineClick,
            loadMore = viewModel::loadMore,
            onLoginClick = { viewModel.onLoginClick(isFromHeader = false) }
        )

        ContentDialog(
            state = contentDialogDataState,
            viewModel = viewModel,
            onClose = viewModel::closeContentDialog,
        )
    }
}
