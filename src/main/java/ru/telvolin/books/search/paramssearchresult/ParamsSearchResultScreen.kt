package ru.telvolin.books.search.paramssearchresult

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.viewModel
import ru.telvolin.books.bottomsheets.actions.ContentDialog
import ru.telvolin.books.core.manager.bookCoverPainter
import ru.telvolin.books.core.navigation.ThemeComposeScreen
import ru.telvolin.books.core.navigation.events.ChapterEvent
import ru.telvolin.books.core.navigation.events.RootEventualScreen
import ru.telvolin.books.core.utils.OnComposeLifecycleEvent
import ru.telvolin.books.search.R
import ru.telvolin.books.search.di.SearchComponent
import ru.telvolin.books.search.di.SearchComponentViewModel
import ru.telvolin.books.ui.compose.common.Toolbar
import ru.telvolin.books.ui.compose.common.dialog.LoginDialog
import ru.telvolin.books.ui.compose.theme.LibraryTheme

class ParamsSearchResultScreen : ThemeComposeScreen("ParamsSearchResult"), RootEventualScreen {

    private val chapterEvent = ChapterEvent("/search/result")

    @Composable
    override fun ThemeContent() {
        // viewModel() hands back the same instance for the same owner, so the search DI component
        // is shared across recompositions rather than rebuilt.
        val searchComponentViewModel: SearchComponentViewModel = viewModel()
        val component: SearchComponent = searchComponentViewModel.component
        // The view model is built by the search DI component
        val viewModel: ParamsSearchResultViewModel = viewModel(factory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                // The factory ignores modelClass and always builds a ParamsSearchResultViewModel.
                // The unchecked cast holds only because this call site asks for that type.
                // viewModel() calls the factory only when the store holds no instance yet, so
                // create() runs once per owner.
                return component.paramsSearchResultViewModel.create() as T
            }
        })
        SearchResultWindow(viewModel)
    }

    @Composable
    private fun SearchResultWindow(
        viewModel: ParamsSearchResultViewModel
    ) {
        // Each collectAsState recomposes this function on every new emission of its flow.
        val state = viewModel.uiStateFlow.collectAsState()
        val contentDialogState = viewModel.contentDialogState.collectAsState()
        val loginDialogState = viewModel.loginDialogState.collectAsState()

        // System back and the toolbar's back button both go through onBackPressed, so the two
        // paths behave alike.
        BackHandler {
            viewModel.onBackPressed()
        }

        OnComposeLifecycleEvent {
            viewModel.onLifeCycleEvent(it)
        }

        LoginDialog(
            dialogState = loginDialogState.value
        )

        ContentDialog(
            dialogState = contentDialogState.value,
            bookListener = viewModel,
            onDismiss = { viewModel.closeContentDialog() }
        )

        Column(
            Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Toolbar(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(LibraryTheme.colors.backgroundPrimary),
                title = stringResource(R.string.params_search_result_title),
                showBackButton = true,
                onBack = { viewModel.onBackPressed() }
            )
            UiStateContent(
                state = state.value,
                uiHandler = viewModel,
                getCoverPainter = { url, absorber ->
                    bookCoverPainter(
                        url = url,
                        absorber = absorber
                    )
                }
            )
        }
    }

    /**
     * The analytics screen name comes from the "/search/result" chapter event, not from the
     * screen's own name.
     */
    override val eventScreenName: String
        get() = chapterEvent.eventScreenName
}
