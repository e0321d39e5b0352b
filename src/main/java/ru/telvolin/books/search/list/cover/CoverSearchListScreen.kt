/*
 * Shows a cover search results list as a Compose screen. It first gets the shared SearchComponent
 * from a SearchComponentViewModel, then uses that component's factory to build a
 * CoverSearchListViewModel from the screen's params. The view model's three state flows are
 * collected on every recomposition: UI state drives the toolbar, filter and list, and the other
 * two drive the login and content dialogs. The same view model also receives lifecycle events and
 * serves as the click handler for the dialog and list.
 */
package ru.telvolin.books.search.list.cover

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import ru.telvolin.books.bottomsheets.actions.ContentDialog
import ru.telvolin.books.core.navigation.ThemeComposeScreen
import ru.telvolin.books.core.utils.OnComposeLifecycleEvent
import ru.telvolin.books.search.di.SearchComponent
import ru.telvolin.books.search.di.SearchComponentViewModel
import ru.telvolin.books.search.entity.CoverSearchListParams
import ru.telvolin.books.ui.compose.carousel.vertical.access.AccessibilityFilter
import ru.telvolin.books.ui.compose.common.ByDeviceOrientation
import ru.telvolin.books.ui.compose.common.Toolbar
import ru.telvolin.books.ui.compose.common.dialog.LoginDialog
import ru.telvolin.books.ui.compose.entity.PagingStateUI

class CoverSearchListScreen(
    private val coverSearchListParams: CoverSearchListParams,
) : ThemeComposeScreen("CoverSearchList") {

    @Composable
    override fun ThemeContent() {
        // checkNotNull throws IllegalStateException with this message if the composition provides
        // no ViewModelStoreOwner.
        val component: SearchComponent =
            viewModel<SearchComponentViewModel>(viewModelStoreOwner = checkNotNull(LocalViewModelStoreOwner.current) {
                "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
            }).component
        // The factory ignores modelClass and returns the component-built instance with an
        // unchecked cast to T. viewModel() caches the instance per owner and class, so the factory
        // and coverSearchListParams only take effect when no instance exists yet.
        val viewModel: CoverSearchListViewModel = viewModel(viewModelStoreOwner = checkNotNull(
            LocalViewModelStoreOwner.current) {
            "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
        },
            factory = object : ViewModelProvider.Factory {
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    return component.coverSearchListViewModelFactory.create(coverSearchListParams) as T
                }
            })
        val stateFlow = viewModel.uiState
        val state by stateFlow.collectAsState()
        val contentDialogStateFlow = viewModel.contentDialogState
        val contentDialogState by contentDialogStateFlow.collectAsState()
        val loginDialogStateFlow = viewModel.loginDialogState
        val loginDialogState by loginDialogStateFlow.collectAsState()

        OnComposeLifecycleEvent { onEvent ->
            viewModel.onLifeCycleEvent(onEvent)
        }

        LoginDialog(loginDialogState)

        ContentDialog(contentDialogState, viewModel, viewModel::closeContentDialog)

        // The subtitle is recomputed only when totalCount changes. For example, 42 gives "42",
        // while 0 or a negative count gives an empty subtitle.
        val subTitleText = remember(state.totalCount) {
            if (state.totalCount > 0) state.totalCount.toString() else ""
        }

        Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            Toolbar(
                title = state.title,
                subtitle = subTitleText,
                onBackPress = viewModel::onBackClick
            )

            // The filter shows as a placeholder only while paging status is Init.
            AccessibilityFilter(
                isPlaceholder = state.status is PagingStateUI.Init,
                state = state.filterAccess.isFilter,
                onClick = state.filterAccess.onClickFilter
            )

            // Both layouts get the same state, with the view model as their CoverSearchListApi.
            ByDeviceOrientation(
                tablet = {
                    CoverSearchListScreenStateTablet(state = state, coverSearchListApi = viewModel)
                },
                phone = {
                    CoverSearchListScreenStatePhone(state = state, coverSearchListApi = viewModel)
                }
            )
        }
    }
}
