/*
 * Renders the results screen of a parameter-based book search in Jetpack Compose. The screen class
 * gets its view model from a factory backed by the search DI component. SearchResultWindow then
 * collects the view model's UI state, content-dialog and login-dialog flows, and sends back
 * presses and lifecycle events back to it. UiStateContent chooses a layout by the state's subtype,
 * and ResultContent draws the result case as a lazy list with an availability switch, an optional
 * sticky chip header and the result blocks. One image-request absorber, created in UiStateContent,
 * is shared by the list modifier and by every block and cover painter.
 */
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
import android.content.res.Configuration
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.telvolin.books.core.manager.image.AbsorberOrientation
import ru.telvolin.books.core.manager.image.GlideRequestsAbsorber
import ru.telvolin.books.core.manager.image.GlideRequestsAbsorberImpl
import ru.telvolin.books.core.manager.image.absorbGlideRequests
import ru.telvolin.books.core.utils.ErrorScreenRepeatWithOffline
import ru.telvolin.books.search.entity.BlockData
import ru.telvolin.books.search.entity.ParamsSearchUiState
import ru.telvolin.books.search.entity.WidgetState
import ru.telvolin.books.search.state.EmptySearchWindow
import ru.telvolin.books.search.widget.ResultScreenUi
import ru.telvolin.books.search.widget.result.AvailabilitySwitcherWidget
import ru.telvolin.books.search.widget.result.ChipFlowWidget
import ru.telvolin.books.ui.compose.utils.Scrolled
import ru.telvolin.books.ui.compose.utils.byDevice
import ru.telvolin.books.ui.compose.ui.LoadingPainter
import ru.telvolin.books.ui.ext.evaluateWidth
import ru.telvolin.books.ui.ext.isTablet

/**
 * Screen named "ParamsSearchResult" whose analytics name comes from chapterEvent through the
 * eventScreenName override at the bottom of the class.
 */
class ParamsSearchResultScreen : ThemeComposeScreen("ParamsSearchResult"), RootEventualScreen {

    /**
     * Holds the "/search/result" path; only its eventScreenName is read, by the override below.
     */
    private val chapterEvent = ChapterEvent("/search/result")

    @Composable
    override fun ThemeContent() {
        // viewModel() returns the instance already stored for the current ViewModelStoreOwner. The
        // DI component therefore survives recomposition and configuration changes instead of being
        // rebuilt on each call.
        val searchComponentViewModel: SearchComponentViewModel = viewModel()
        val component: SearchComponent = searchComponentViewModel.component
        // The view model is built by the search DI component
        val viewModel: ParamsSearchResultViewModel = viewModel(factory = object : ViewModelProvider.Factory {
            // The factory ignores modelClass and casts whatever the component builds. The cast
            // holds only because this call site asks for ParamsSearchResultViewModel. create()
            // runs only when the owner has no stored instance yet.
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return component.paramsSearchResultViewModel.create() as T
            }
        })
        SearchResultWindow(viewModel)
    }

    @Composable
    private fun SearchResultWindow(
        viewModel: ParamsSearchResultViewModel
    ) {
        // collectAsState on these StateFlows reads their current value at once and recomposes this
        // window whenever a new value is emitted.
        val state = viewModel.uiStateFlow.collectAsState()
        val contentDialogState = viewModel.contentDialogState.collectAsState()
        val loginDialogState = viewModel.loginDialogState.collectAsState()

        // Intercepts the system back gesture so the view model decides the navigation. The toolbar
        // arrow calls the same method, so both back paths behave alike.
        BackHandler {
            viewModel.onBackPressed()
        }

        OnComposeLifecycleEvent {
            viewModel.onLifeCycleEvent(it)
        }

        // Both dialogs are composed on every pass, whatever the screen state is. What they show
        // depends only on the collected dialog state values.
        LoginDialog(
            state = loginDialogState.value
        )

        // The view model is passed as the dialog's api, and dismissing the dialog asks the view
        // model to close it, which updates contentDialogState.
        ContentDialog(
            state = contentDialogState.value,
            api = viewModel,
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
                isBackVisible = true,
                onBackPress = { viewModel.onBackPressed() }
            )
            // The cover lambda is composable, so bookCoverPainter runs inside each result block's
            // composition and reports its load to the shared absorber as tracker.
            UiStateContent(
                state = state.value,
                model = viewModel,
                onCoverShow = { url, absorber ->
                    bookCoverPainter(
                        url = url,
                        tracker = absorber
                    )
                }
            )
        }
    }

    override val eventScreenName: String
        get() = chapterEvent.eventScreenName
}

/**
 * Side padding used only on tablets, where it is subtracted into the list width by evaluateWidth.
 */
private val horizontalPadding = 40.dp

@Composable
internal fun UiStateContent(
    state: ParamsSearchUiState,
    model: ParamsSearchResultViewModel,
    onCoverShow: @Composable (cover: String, absorber: GlideRequestsAbsorber) -> LoadingPainter
) {
    val context = LocalContext.current
    // Limit on image requests handed to the absorber below.
    val count = byDevice(7, 14)
    // remember has no keys, so the absorber is built once per entry into composition. Later
    // changes to context or count do not replace it.
    val glideRequestsAbsorber: GlideRequestsAbsorber = remember {
        GlideRequestsAbsorberImpl(
            context,
            requestsLimit = count,
            absorberOrientation = AbsorberOrientation.MIXED
        )
    }
    // Only the result, empty and error subtypes draw anything below the toolbar; any other subtype
    // leaves that area blank.
    when (state) {
        is ParamsSearchUiState.ParamSearchResultState -> ResultContent(
            absorber = glideRequestsAbsorber,
            state = state,
            onCoverShow = onCoverShow,
            model = model
        )
        is ParamsSearchUiState.Empty -> EmptySearchWindow(
            title = stringResource(id = R.string.search_not_found_title),
            message = stringResource(id = R.string.search_not_found_message),
            titleCollection = stringResource(id = R.string.search_not_found_recommended_list),
            recommendedItems = state.recommendedList
        )
        is ParamsSearchUiState.Error -> ErrorScreenRepeatWithOffline(
            modifier = Modifier.verticalScroll(rememberScrollState()),
            networkErrorType = state.networkErrorType,
            onClickRepeat = model::onRepeatClick,
            onClickReadOffline = model::onReadOfflineClick
        )
        else -> Unit
    }
}

@OptIn(ExperimentalFoundationApi::class)
@Composable
private fun ResultContent(
    absorber: GlideRequestsAbsorber,
    state: ParamsSearchUiState.ParamSearchResultState,
    onCoverShow: @Composable (cover: String, absorber: GlideRequestsAbsorber) -> LoadingPainter,
    model: ParamsSearchResultViewModel,
) {
    val listState: LazyListState = rememberLazyListState()
    val switchState: State<Boolean> = model.uiSwitchState.collectAsState()
    val config: Configuration = LocalConfiguration.current
    // On phones Dp.Infinity is capped by the incoming constraints, so the list spans the full
    // width. On tablets the width is computed from the configuration and horizontalPadding.
    val scrollWidth: Dp = if (isTablet()) evaluateWidth(config, horizontalPadding) else Dp.Infinity
    val uiChipIndex = model.uiChipIndex.collectAsState().value
    // Scroll back to the top whenever the selected chip changes
    LaunchedEffect(uiChipIndex) {
        listState.scrollToItem(0)
    }
    // Reports list scrolling to the view model
    listState.Scrolled(2, model::onPageScrolled)
    // The list is built from the availability switch item, a sticky chip header when chip data is
    // loaded or loading, then one ResultScreenUi per BlockData on success. In every other list
    // state it shows a single placeholder item. absorbGlideRequests ties the absorber to this
    // list, and the test tag lets UI tests find it.
    LazyColumn(
        modifier = Modifier
            .width(scrollWidth)
            .absorbGlideRequests(absorber)
            .testTag("ParamsSearchResultScreen"),
        state = listState,
        contentPadding = PaddingValues(top = 16.dp, bottom = 40.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        content = {
            item {
                // The switch shows the uiSwitchState value, and each toggle goes to
                // onAvailabilityClick, which is expected to emit the new value back through that
                // flow.
                AvailabilitySwitcherWidget(
                    switchState = switchState.value,
                    onSwitch = model::onAvailabilityClick
                )
                Spacer(Modifier.height(12.dp))
            }

            when (val chipFlowData = state.chipFlowData) {
                is WidgetState.Success -> stickyHeader {
                    // stickyHeader pins the chips at the top while the list scrolls. The spacers
                    // above and below are painted with backgroundPrimary so result items passing
                    // under the header stay hidden.
                    Spacer(
                        modifier = Modifier
                            .background(LibraryTheme.colors.backgroundPrimary)
                            .height(20.dp)
                            .fillMaxWidth()
                    )
                    // isPlaceHolder is false here because this branch only runs once the chip data
                    // has loaded successfully.
                    ChipFlowWidget(
                        modifier = Modifier.fillMaxWidth(),
                        data = chipFlowData.data,
                        isPlaceHolder = false
                    )
                    // Bottom gap of the pinned header, also opaque, so items sliding under the
                    // chips are not seen between them and the list.
                    Spacer(
                        modifier = Modifier
                            .background(LibraryTheme.colors.backgroundPrimary)
                            .height(8.dp)
                            .fillMaxWidth()
                    )
                }
                is WidgetState.Loading -> stickyHeader(content = chipFlowHeaderContent)
                else -> Unit
            }
            when (val list = state.list) {
                is WidgetState.Success -> items(list.data) { blockData: BlockData ->
                    ResultScreenUi(
                        absorber = absorber,
                        blockData = blockData,
                        onCoverShow = onCoverShow
                    )
                }
                else -> item(content = placeholderItemContent)
            }
        }
    )
}
