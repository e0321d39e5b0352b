package ru.telvolin.books.childmode.screens.feed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.viewModel
import ru.telvolin.books.bottomsheets.actions.ContentDialog
import ru.telvolin.books.childmode.entity.ChildFeedScreenParams
import ru.telvolin.books.childmode.entity.LoginState
import ru.telvolin.books.childmode.di.ChildComponentViewModel
import ru.telvolin.books.childmode.widgets.BaseLogoutScreen
import ru.telvolin.books.core.navigation.ThemeComposeScreen
import ru.telvolin.books.core.navigation.events.EventScreen
import ru.telvolin.books.core.navigation.events.EventualScreen
import ru.telvolin.books.core.utils.OnComposeLifecycleEvent
import ru.telvolin.books.ui.compose.common.dialog.LoginDialog

/**
 * Defaulted params let the screen be constructed without arguments.
 */
internal class ChildFeedScreen(
    private val childFeedScreenParams: ChildFeedScreenParams = ChildFeedScreenParams(),
) : ThemeComposeScreen(screenName = "ChildFeedScreen"), EventualScreen by EventScreen(SCREEN_URI) {

    @Composable
    override fun ThemeContent() {
        // The component comes from a separate view model because it supplies the factory below.
        val component = viewModel<ChildComponentViewModel>().component
        val viewModel = viewModel<ChildFeedViewModel>(
            factory = object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    // The factory ignores modelClass and always builds the view model from the
                    // child component, so the unchecked cast holds only for ChildFeedViewModel. It
                    // runs only when no instance is stored yet, so params from a later screen
                    // instance are not reapplied.
                    return component.childFeedViewModel.create(childFeedScreenParams) as T
                }
            },
        )

        val refreshState = viewModel.refreshState.collectAsState()
        val queryState = viewModel.queryState.collectAsState()
        val resultQueryState = viewModel.resultQueryState.collectAsState()
        val pagingRecentState = viewModel.pagingStateFlow.collectAsState()
        val pagingSearchState = viewModel.pagingSearchStateFlow.collectAsState()
        val currentGenreState = viewModel.currentGenreState.collectAsState()
        val currentContentTypeState = viewModel.currentContentTypeState.collectAsState()
        val isSearchEnabledState = viewModel.isSearchEnabledState.collectAsState()
        val loginStatus = viewModel.loginState.collectAsState()
        val genresState = viewModel.genresState.collectAsState()
        val contentDialogState = viewModel.contentDialogState.collectAsState()
        val loginDialogState = viewModel.loginDialogState.collectAsState()

        // Handle lifecycle events
        viewModel::onLifeCycleEvent.OnComposeLifecycleEvent()

        LoginDialog(loginDialogState.value)

        // In INITIAL nothing is drawn for the feed area, while the login dialog above and the
        // content dialog below are composed in every state.
        when (loginStatus.value) {
            LoginState.LOGGED_IN -> FeedScreen(
                refreshState = refreshState.value,
                queryState = queryState.value,
                queryResultState = resultQueryState.value,
                feedApi = viewModel,
                screenApi = viewModel,
                isSearchEnabled = isSearchEnabledState.value,
                pagingSearchState = pagingSearchState.value,
                genres = genresState.value,
                currentGenreState = currentGenreState.value,
                currentContentTypeState = currentContentTypeState.value,
                pagingState = pagingRecentState.value,
            )

            LoginState.LOGGED_OUT -> {
                BaseLogoutScreen(viewModel::onExitClick) {
                    viewModel.goToLogin(launchChildMode = false)
                }
            }

            LoginState.INITIAL -> {}
        }

        ContentDialog(
            contentDialogState.value,
            viewModel,
            viewModel::closeContentDialog,
        )
    }

    private companion object {
        /**
         * Passed to EventScreen as the URI identifying this screen's events.
         */
        private const val SCREEN_URI = "/detskiy_rezhim/lenta"
    }
}
