/*
 * Builds the book search screen in Compose. A holder view model supplies a component, and that
 * component's factory creates the SearchViewModel. The view model's state flows (query, UI state,
 * suggestions, cancel button, content dialog and login dialog) are collected as Compose state and
 * rendered inside a collapsing toolbar. The search field sits at the top, with either suggestions
 * or the state-specific content below it. Two effects turn the view model's keyboard and title
 * events into keyboard-controller and toolbar calls. The private UiState composable picks a phone
 * or tablet layout for each UiState variant.
 */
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
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.ui.platform.LocalConfiguration
import ru.telvolin.books.core.manager.image.GlideRequestsAbsorber
import ru.telvolin.books.core.utils.ErrorScreenRepeatWithOffline
import ru.telvolin.books.search.state.EmptySearchWindow
import ru.telvolin.books.search.state.MainSearchWindow
import ru.telvolin.books.search.state.ResultSearchWindow
import ru.telvolin.books.search.state.tablet.MainSearchWindowTablet
import ru.telvolin.books.search.state.tablet.ResultSearchWindowTablet
import ru.telvolin.books.search.widget.result.AvailabilitySwitcherWidget
import ru.telvolin.books.ui.compose.common.ByDeviceOrientation
import ru.telvolin.books.ui.compose.common.FilterEmptyScreenPhone
import ru.telvolin.books.ui.compose.common.error.tablet.FilterEmptyScreenTablet
import ru.telvolin.books.ui.compose.ui.LoadingPainter
import ru.telvolin.books.ui.compose.utils.removeTapGestures
import ru.telvolin.books.ui.ext.evaluateWidth

/**
 * Root screen registered under the name "Search"; its analytics screen name comes from
 * chapterEvent.
 */
class Search : ThemeComposeScreen("Search"), RootEventualScreen {

    /**
     * Holds the "/search" path; eventScreenName below delegates to it, so changing this path
     * changes the reported screen name.
     */
    private val chapterEvent = ChapterEvent("/search")

    @Composable
    override fun ThemeContent() {
        // The holder is a ViewModel scoped to the current owner, so the same component, and
        // therefore the same factory, is reused across recompositions and configuration changes
        // while that owner lives.
        val searchComponentViewModel = viewModel<SearchComponentViewModel>()
        val searchComponent: SearchComponent = searchComponentViewModel.component

        // The explicit-owner overload of viewModel needs a non-null owner; without one this throws
        // IllegalStateException with the message below instead of failing later.
        val viewModelStoreOwner = checkNotNull(LocalViewModelStoreOwner.current) {
            "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
        }

        // The view model is created by the dagger component's factory
        val searchViewModel: SearchViewModel = viewModel<SearchViewModel>(
            viewModelStoreOwner = viewModelStoreOwner,
            factory = object : ViewModelProvider.Factory {
                // The factory ignores modelClass and always returns a SearchViewModel, so the cast
                // only holds because this provider is asked for SearchViewModel alone.
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    // ViewModelProvider calls create only when its store has no instance for this
                    // key yet; later compositions get the stored view model and do not call the
                    // component again.
                    return searchComponent.searchViewModelFactory.create() as T
                }
            }
        )

        SearchWindow(searchViewModel)
    }

    @Composable
    private fun SearchWindow(model: SearchViewModel) {
        // Each of these flows is a StateFlow, because collectAsState without an initial value
        // requires one, so every read starts from the flow's current value rather than a default.
        val queryText: String by model.queryFlow.collectAsState()
        val uiState: UiState by model.uiState.collectAsState()
        val suggestionState: Suggestions by model.suggestionFlow.collectAsState()
        val cancelButtonState: Boolean by model.cancelButtonFlow.collectAsState()
        val contentDialogState: BottomSheetState<ContentBottomSheetData> by model.contentDialogState.collectAsState()

        val scaffoldState = rememberCollapsingToolbarScaffoldState()

        val loginDialogState by model.loginDialogState.collectAsState()

        val context = LocalContext.current
        val keyboardController = LocalSoftwareKeyboardController.current

        // Passed to the absorber once; remember has no keys, so the absorber keeps the first
        // columnCount and context even if byDevice would later return a different value.
        val columnCount: Int = byDevice(7, 14)
        val absorber = remember {
            GlideRequestsAbsorberImpl(context, columnCount, AbsorberOrientation.MIXED)
        }

        // System back goes to the view model while this screen is composed, replacing the default
        // back navigation.
        BackHandler(onBack = model::onBackPressed)

        // Forwards host lifecycle events to the view model so it can react to pause and resume.
        OnComposeLifecycleEvent(model::onLifeCycleEvent)

        LoginDialog(state = loginDialogState)

        // Keyed on Unit, the collector starts once when the screen enters composition and is
        // cancelled when it leaves. If no keyboard controller is available, the visibility events
        // are silently dropped.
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

        // The view model drives the toolbar: true expands the title and false collapses it.
        // scaffoldState is remembered, so the instance captured by this one-time effect stays the
        // one the toolbar uses.
        LaunchedEffect(Unit) {
            model.titleExpandedFlow.collect { expand ->
                if (expand) {
                    scaffoldState.toolbarState.expand()
                } else {
                    scaffoldState.toolbarState.collapse()
                }
            }
        }

        // Declared before the toolbar, so the dialog exists independently of what the body shows;
        // dismissing it tells the view model to close it.
        ContentDialog(
            state = contentDialogState,
            api = model,
            onDismiss = model::closeContentDialog,
        )

        // imePadding keeps the content above the soft keyboard, which the first effect shows and
        // hides.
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
                // Fixed gap between the collapsing title and the search field.
                Spacer(modifier = Modifier.height(14.dp))

                // The view model acts as the widget's API, so typing and the cancel button go
                // straight to it; the button shows only when cancelButtonFlow is true.
                SearchWindowWidget(
                    searchText = queryText,
                    hintText = stringResource(R.string.search_hint),
                    buttonText = stringResource(ru.telvolin.books.ui.R.string.common_cancel),
                    isButtonVisibility = cancelButtonState,
                    searchWindowApi = model,
                )

                // Visible suggestions replace the whole state content rather than overlaying it.
                // The explicit cast is needed because suggestionState is a delegated property, so
                // Kotlin cannot smart-cast it.
                when (suggestionState) {
                    is Suggestions.Hide -> UiState(
                        absorber = absorber,
                        uiState = uiState,
                        viewModel = model,
                        onCoverShow = { url, imageAbsorber ->
                            bookCoverPainter(url = url, tracker = imageAbsorber)
                        }
                    )

                    is Suggestions.Show ->
                        SuggestionsSearchWindow(
                            suggestions = suggestionState as Suggestions.Show,
                            onClick = model::onSuggestionClick
                        )
                }
            }
        }
    }

    /**
     * Computed on every access from chapterEvent rather than stored.
     */
    override val eventScreenName: String
        get() = chapterEvent.eventScreenName
}

private val horizontalPadding = 40.dp

/**
 * Shares its name with the UiState type; calls resolve to this function and the parameter type to
 * the class. It chooses the body from uiState, also reading badges, top genres and the
 * availability switch.
 */
@Composable
private fun UiState(
    absorber: GlideRequestsAbsorber,
    uiState: UiState,
    viewModel: SearchViewModel,
    onCoverShow: @Composable (String, GlideRequestsAbsorber) -> LoadingPainter,
) {
    val badges by viewModel.badgeState.collectAsState()
    val topGenreSearchState by viewModel.topGenreState.collectAsState()
    val checkedState by viewModel.uiSwitchState.collectAsState()
    // Only the tablet availability switcher uses this width.
    val screenWidth = evaluateWidth(LocalConfiguration.current, 40.dp)
    // Any UiState variant not matched below, such as a loading state, renders nothing here.
    when (uiState) {
        is UiState.StartSearchState -> {
            ByDeviceOrientation(
                tablet = {
                    MainSearchWindowTablet(
                        badgesSearchState = badges,
                        topGenreSearchState = topGenreSearchState,
                        searchUiEvents = viewModel,
                    )
                },
                phone = {
                    MainSearchWindow(
                        badgesSearchState = badges,
                        topGenreSearchState = topGenreSearchState,
                        searchUiEvents = viewModel,
                    )
                },
            )
        }
        is UiState.Error -> {
            // Scrolling lets the error screen's buttons stay reachable when its content is taller
            // than the space under the search field.
            val modifier = Modifier.verticalScroll(rememberScrollState())
            // The error type picks the message; the two callbacks let the user retry the search or
            // switch to reading offline.
            ErrorScreenRepeatWithOffline(
                modifier = modifier,
                networkErrorType = uiState.networkErrorType,
                onClickReadOffline = viewModel::onReadOfflineClick,
                onClickRepeat = viewModel::onRepeatClick,
            )
        }
        is UiState.Empty -> {
            // With the availability filter off, an empty result shows the not-found screen with
            // recommendations. With it on, the switcher stays visible above a filter-specific
            // empty screen, so the filter can be switched off from there.
            if (!checkedState) {
                EmptySearchWindow(
                    title = stringResource(id = R.string.search_not_found_title),
                    message = stringResource(id = R.string.search_not_found_message),
                    titleCollection = stringResource(id = R.string.search_not_found_recommended_list),
                    recommendedItems = uiState.recommendedList,
                )
            } else {
                ByDeviceOrientation(
                    tablet = {
                        Column(
                            horizontalAlignment = Alignment.CenterHorizontally,
                        ) {
                            // Opaque strip above the switcher; tablet uses 24 dp here and phone
                            // uses 30 dp.
                            Spacer(
                                modifier =
                                Modifier
                                    .fillMaxWidth()
                                    .background(LibraryTheme.colors.backgroundPrimary)
                                    .height(24.dp)
                                    .removeTapGestures(),
                            )
                            AvailabilitySwitcherWidget(
                                width = screenWidth,
                                switchState = checkedState,
                                onSwitch = viewModel::onAvailabilityClick,
                            )
                            FilterEmptyScreenTablet()
                        }
                    },
                    phone = {
                        Column(
                            horizontalAlignment = Alignment.CenterHorizontally,
                        ) {
                            Spacer(
                                modifier =
                                Modifier
                                    .fillMaxWidth()
                                    .background(LibraryTheme.colors.backgroundPrimary)
                                    .height(30.dp)
                                    .removeTapGestures(),
                            )
                            AvailabilitySwitcherWidget(
                                switchState = checkedState,
                                onSwitch = viewModel::onAvailabilityClick,
                            )
                            FilterEmptyScreenPhone()
                        }
                    },
                )
            }
        }
        is UiState.ResultQuerySearchState -> {
            // Result rendering gets the shared absorber and cover loader, so covers are requested
            // through the same tracker that was created with the column count.
            ByDeviceOrientation(
                tablet = {
                    ResultSearchWindowTablet(
                        absorber = absorber,
                        resultContentData = uiState,
                        onCoverShow = onCoverShow,
                        viewModel = viewModel,
                    )
                },
                phone = {
                    ResultSearchWindow(
                        absorber = absorber,
                        resultContentData = uiState,
                        onCoverShow = onCoverShow,
                        viewModel = viewModel,
                    )
                },
            )
        }
        else -> {}
    }
}
