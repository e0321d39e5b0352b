package ru.telvolin.books.search

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import ru.telvolin.books.bottomsheets.actions.ContentBottomSheetData
import ru.telvolin.books.bottomsheets.actions.ContentDialog
import ru.telvolin.books.bottomsheets.base.BottomSheetState
import ru.telvolin.books.core.manager.bookCoverPainter
import ru.telvolin.books.core.manager.image.AbsorberOrientation
import ru.telvolin.books.core.manager.image.GlideRequestsAbsorberImpl
import ru.telvolin.books.core.navigation.ThemeComposeScreen
import ru.telvolin.books.core.navigation.events.ChapterEvent
import ru.telvolin.books.core.navigation.events.RootEventualScreen
import ru.telvolin.books.core.utils.OnComposeLifecycleEvent
import ru.telvolin.books.search.di.SearchComponent
import ru.telvolin.books.search.di.SearchComponentViewModel
import ru.telvolin.books.search.state.SuggestionsSearchWindow
import ru.telvolin.books.ui.compose.common.collapsing.snap.rememberCollapsingToolbarScaffoldState
import ru.telvolin.books.ui.compose.common.dialog.LoginDialog
import ru.telvolin.books.ui.compose.theme.LibraryTheme
import ru.telvolin.books.ui.compose.utils.byDevice
import ru.telvolin.books.ui.compose.widget.SearchWindowWidget
import ru.telvolin.books.ui.compose.widget.TextCollapsingToolbar
import ru.telvolin.books.search.entity.UiState

class Search : ThemeComposeScreen("Search"), RootEventualScreen {

    private val chapterEvent = ChapterEvent("/search")

    @Composable
    override fun ThemeContent() {
        // Keeping the component in a ViewModel lets it be reused across recompositions and
        // configuration changes instead of being rebuilt each time.
        val searchComponentViewModel = viewModel<SearchComponentViewModel>()
        val searchComponent: SearchComponent = searchComponentViewModel.component

        // Throws IllegalStateException when composed without a ViewModelStoreOwner, rather than
        // passing null into the factory-based lookup below.
        val viewModelStoreOwner = checkNotNull(LocalViewModelStoreOwner.current) {
            "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
        }

        // The view model is created by the dagger component's factory
        val searchViewModel: SearchViewModel = viewModel<SearchViewModel>(
            viewModelStoreOwner = viewModelStoreOwner,
            factory = object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    // The requested modelClass is ignored and the component's SearchViewModel is
                    // always returned. The unchecked cast holds only because this factory is used
                    // solely for a SearchViewModel request.
                    return searchComponent.searchViewModelFactory.create() as T
                }
            }
        )

        SearchWindow(searchViewModel)
    }

    @Composable
    private fun SearchWindow(model: SearchViewModel) {
        val queryText: String by model.queryFlow.collectAsState()
        val uiState: UiState by model.uiState.collectAsState()
        val suggestionState: Suggestions by model.suggestionFlow.collectAsState()
        val cancelButtonState: Boolean by model.cancelButtonFlow.collectAsState()
        val contentDialogState: BottomSheetState<ContentBottomSheetData> by model.contentDialogState.collectAsState()

        val scaffoldState = rememberCollapsingToolbarScaffoldState()

        val loginDialogState by model.loginDialogState.collectAsState()

        val context = LocalContext.current
        val keyboardController = LocalSoftwareKeyboardController.current

        val columnCount: Int = byDevice(7, 14)
        // Built once for this composition with no keys, so later changes to context or columnCount
        // do not recreate the absorber.
        val absorber = remember {
            GlideRequestsAbsorberImpl(context, columnCount, AbsorberOrientation.MIXED)
        }

        // Back presses are handled by the model rather than the default back behaviour.
        BackHandler(onBack = model::onBackPressed)

        OnComposeLifecycleEvent(model::onLifeCycleEvent)

        LoginDialog(state = loginDialogState)

        // Keyed on Unit, so collection starts once and is cancelled when the screen leaves
        // composition. If no keyboard controller is available, visibility events are dropped.
        LaunchedEffect(Unit) {
            model.observeKeyboardVisibilityEvent()
                .collect { visible ->
                    if (visible) {
                        keyboardController?.show()
                    } else {
                        keyboardController?.hide()
                    }
                }
        }

        // Keyed on Unit like the keyboard collector, so the toolbar follows the model's expand or
        // collapse requests for as long as the screen is composed.
        LaunchedEffect(Unit) {
            model.titleExpandedFlow.collect { expand ->
                if (expand) {
                    scaffoldState.toolbarState.expand()
                } else {
                    scaffoldState.toolbarState.collapse()
                }
            }
        }

        ContentDialog(
            state = contentDialogState,
            bookActionHandler = model,
            onDismiss = model::closeContentDialog,
        )

        // imePadding keeps the search field and results above the on-screen keyboard.
        TextCollapsingToolbar(
            modifier = Modifier
                .fillMaxSize(1f)
                .imePadding()
                .background(LibraryTheme.colors.backgroundPrimary),
            title = stringResource(R.string.search_title),
            state = scaffoldState
        ) {
            Column(
                modifier = Modifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Spacer(modifier = Modifier.height(14.dp))

                SearchWindowWidget(
                    queryInput = queryText,
                    hintQueryInput = stringResource(R.string.search_hint),
                    cancelButtonText = stringResource(ru.telvolin.books.ui.R.string.common_cancel),
                    isCancelButtonVisible = cancelButtonState,
                    searchViewModel = model,
                )

                // suggestionState is a delegated property and cannot be smart cast, which is why
                // the Show branch casts it explicitly.
                when (suggestionState) {
                    is Suggestions.Hide -> UiState(
                        absorber = absorber,
                        uiState = uiState,
                        imageLoader = { url, imageAbsorber ->
                            bookCoverPainter(url = url, absorber = imageAbsorber)
                        },
                        bookActionHandler = model
                    )

                    is Suggestions.Show ->
                        SuggestionsSearchWindow(
                            suggestions = suggestionState as Suggestions.Show,
                            onSuggestionClick = model::onSuggestionClick
                        )
                }
            }
        }
    }

    /**
     * The analytics screen name is taken from the "/search" chapter event.
     */
    override val eventScreenName: String
        get() = chapterEvent.eventScreenName
}
