/*
 * Renders the child-mode feed screen and its inline search. ThemeContent builds ChildFeedViewModel
 * through a factory backed by the child DI component, collects the view model's state flows and
 * picks what to show from the login state. When the user is logged in, FeedScreen shows an error
 * view, the loaded list or a skeleton, depending on the feed paging state. LoadedUi wraps the list
 * in swipe-to-refresh and a LazyColumn whose rows come from LoadedUiListContent. searchPartUi adds
 * the search rows to a LazyListScope: a genre grid at first, then a chip, filters, a caption and
 * results driven by the search paging state.
 */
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
import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.launch
import ru.telvolin.books.childmode.R
import ru.telvolin.books.childmode.entity.ChildFeedModel
import ru.telvolin.books.childmode.widgets.AvailableContentTypesWidget
import ru.telvolin.books.childmode.widgets.ChildCompilation
import ru.telvolin.books.childmode.widgets.CompilationItem
import ru.telvolin.books.childmode.widgets.SectionsWidget
import ru.telvolin.books.core.manager.bookCoverPainter
import ru.telvolin.books.core.manager.image.AbsorberOrientation
import ru.telvolin.books.core.manager.image.GlideRequestsAbsorberImpl
import ru.telvolin.books.core.manager.image.absorbGlideRequests
import ru.telvolin.books.core.utils.ChildErrorScreenRepeat
import ru.telvolin.books.core.utils.NetworkErrorType
import ru.telvolin.books.core.utils.toErrorType
import ru.telvolin.books.core.utils.pagination.PagingState
import ru.telvolin.books.ui.compose.carousel.horizontal.HorizontalCarousel
import ru.telvolin.books.ui.compose.carousel.vertical.HolderContentCardVertical
import ru.telvolin.books.ui.compose.common.Toolbar
import ru.telvolin.books.ui.compose.common.swiperefresh.MtsSwipeRefresh
import ru.telvolin.books.ui.compose.entity.ContentCardHorizontalUIEntity
import ru.telvolin.books.ui.compose.entity.ContentTypeUIEntity
import ru.telvolin.books.ui.compose.entity.HorizontalCarouselUIEntity
import ru.telvolin.books.ui.compose.entity.ReadAndListenUiEntity
import ru.telvolin.books.ui.compose.entity.VerticalCatalogUIEntity
import ru.telvolin.books.ui.compose.theme.LibraryTheme
import ru.telvolin.books.ui.compose.ui.ChipWidget
import ru.telvolin.books.ui.compose.ui.getFakeLoadingPainter
import ru.telvolin.books.ui.compose.utils.Scrolled
import ru.telvolin.books.ui.compose.utils.byDevice
import ru.telvolin.books.ui.compose.utils.clickableClip
import ru.telvolin.books.ui.compose.widget.ReadAndListenWidget
import ru.telvolin.books.ui.ext.getContext

internal class ChildFeedScreen(
    private val childFeedScreenParams: ChildFeedScreenParams = ChildFeedScreenParams(),
) : ThemeComposeScreen(id = "ChildFeedScreen"), EventualScreen by EventScreen(SCREEN_URI) {

    @Composable
    override fun ThemeContent() {
        // The DI component comes from a separate ViewModel, so ThemeContent reads the same
        // instance from the owner's store on every recomposition.
        val component = viewModel<ChildComponentViewModel>().component
        // The factory runs only when the store has no ChildFeedViewModel yet, so
        // childFeedScreenParams take effect at first creation only; later recompositions get the
        // existing instance.
        val viewModel = viewModel<ChildFeedViewModel>(
            factory = object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    // The cast is unchecked because the component always builds a
                    // ChildFeedViewModel, whatever modelClass is asked for.
                    return component.childFeedViewModel.create(childFeedScreenParams) as T
                }
            },
        )

        // Each collectAsState below subscribes to one view model flow, and any new value
        // recomposes ThemeContent with the latest snapshot.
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
        OnComposeLifecycleEvent(viewModel::onLifeCycleEvent)

        // The login dialog sits outside the login-state switch, so it can appear whatever the
        // current login status is.
        LoginDialog(loginDialogState.value)

        // INITIAL draws nothing, so the screen body stays empty until the view model reports
        // LOGGED_IN or LOGGED_OUT.
        when (loginStatus.value) {
            // The same view model is passed as both feedApi and searchApi, which requires it to
            // implement ChildFeedApi and ChildSearchApi.
            LoginState.LOGGED_IN -> FeedScreen(
                isRefresh = refreshState.value,
                query = queryState.value,
                resultQuery = resultQueryState.value,
                feedApi = viewModel,
                searchApi = viewModel,
                isSearchEnabled = isSearchEnabledState.value,
                searchState = pagingSearchState.value,
                genres = genresState.value,
                chosenGenre = currentGenreState.value,
                chosenContentType = currentContentTypeState.value,
                state = pagingRecentState.value,
            )

            LoginState.LOGGED_OUT -> {
                // Here exit goes to onExitClick, while the login action calls goToLogin with
                // isFromPopUp = false to mark that the request did not come from the login dialog.
                BaseLogoutScreen(viewModel::onExitClick) {
                    viewModel.goToLogin(isFromPopUp = false)
                }
            }

            LoginState.INITIAL -> {}
        }

        // The content dialog gets the view model as its handler and closeContentDialog as its
        // dismiss callback, and its visibility is driven by contentDialogState.
        ContentDialog(
            contentDialogState.value,
            viewModel,
            viewModel::closeContentDialog,
        )
    }

    private companion object {
        /**
         * The route is handed to the EventScreen delegate that implements EventualScreen for this
         * screen.
         */
        private const val SCREEN_URI = "/detskiy_rezhim/lenta"
    }
}

/**
 * Feed body for the Loaded state: it owns the list scroll state, focus, keyboard and image-request
 * absorber, and shares them with the row builders so search and feed rows use one LazyColumn.
 */
@Composable
private fun LoadedUi(
    itemList: List<ChildFeedModel>,
    isRefresh: Boolean,
    query: String,
    resultQuery: String,
    isSearchEnabled: Boolean,
    searchApi: ChildSearchApi,
    feedApi: ChildFeedApi,
    searchState: PagingState<List<VerticalCatalogUIEntity>>,
    chosenGenre: ChildCompilation?,
    genres: List<ChildCompilation>,
    chosenContentType: ContentTypeUIEntity?,
) {
    val context = getContext()
    val scrollState = rememberLazyListState()

    val coroutineScope = rememberCoroutineScope()

    val focusRequester = remember { FocusRequester() }
    val focusManager = LocalFocusManager.current
    val keyboardController = LocalSoftwareKeyboardController.current

    // byDevice selects one of the two given values, and the result is passed to the Glide absorber
    // as horizontal content padding.
    val horizontalContentPadding: Int = byDevice(14, 38)

    // The absorber is remembered without keys, so it is built once per composition with the
    // context and padding of that moment, then attached to the LazyColumn through
    // absorbGlideRequests.
    val glideAbsorber =
        remember {
            GlideRequestsAbsorberImpl(
                context,
                horizontalContentPadding,
                AbsorberOrientation.MIXED
            )
        }

    // Back is intercepted only while search is on: it turns search off and scrolls the list to the
    // top. With search off, back is left to normal navigation.
    BackHandler(enabled = isSearchEnabled) {
        feedApi.changeSearchEnabled(isEnabled = false)
        coroutineScope.launch(block = ScrollToTopLaunchAction(scrollState))
    }
    // Pull-to-refresh is disabled during search, so a swipe can only reload the feed, through
    // onRefresh, while the feed itself is showing.
    MtsSwipeRefresh(
        isRefreshing = isRefresh,
        onRefresh = feedApi::onRefresh,
        swipeEnabled = !isSearchEnabled,
    ) {
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .absorbGlideRequests(glideAbsorber),
            state = scrollState,
            contentPadding = PaddingValues(
                top = 4.dp,
                bottom = 40.dp
            ),
        ) {
            // LoadedUiListContent returns a LazyListScope function, and invoking it with this as
            // receiver emits its rows straight into this LazyColumn.
            LoadedUiListContent(
                isSearchEnabled = isSearchEnabled,
                feedApi = feedApi,
                scrollState = scrollState,
                query = query,
                resultQuery = resultQuery,
                searchState = searchState,
                genres = genres,
                chosenGenre = chosenGenre,
                chosenContentType = chosenContentType,
                keyBoardController = keyboardController,
                searchApi = searchApi,
                itemList = itemList,
                focusRequester = focusRequester,
                scope = coroutineScope,
                focusManager = focusManager,
                absorber = glideAbsorber,
            ).invoke(this)
        }
    }
}

/**
 * Top-level feed layout: a toolbar that hides during search, with a body chosen from the feed
 * paging state. The search state and genre arguments are only passed on to LoadedUi.
 */
@Composable
internal fun FeedScreen(
    isRefresh: Boolean,
    query: String,
    resultQuery: String,
    feedApi: ChildFeedApi,
    searchApi: ChildSearchApi,
    isSearchEnabled: Boolean,
    searchState: PagingState<List<VerticalCatalogUIEntity>>,
    genres: List<ChildCompilation>,
    chosenGenre: ChildCompilation?,
    chosenContentType: ContentTypeUIEntity?,
    state: PagingState<List<ChildFeedModel>>,
) {
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The toolbar collapses and fades out when search turns on, giving the search rows the
        // full height, and expands back when search turns off.
        AnimatedVisibility(
            visible = !isSearchEnabled,
            enter = expandVertically(),
            exit = shrinkVertically() + fadeOut(),
        ) {
            Toolbar(
                title = stringResource(id = R.string.child_mode_feed_title),
                actions = FeedToolbarExitButton(feedApi = feedApi).let { button -> { button(this) } },
                isBackVisible = false,
                onBackPress = {},
            )
        }
        when {
            // Empty is shown like Error, as a retry screen. When state.error() returns null,
            // NetworkErrorType.UNKNOWN is used so the error view always has a type.
            state is PagingState.Error || state is PagingState.Empty -> {
                val error = state.error()?.toErrorType() ?: NetworkErrorType.UNKNOWN()
                ChildErrorScreenRepeat(
                    networkErrorType = error,
                    onClickRepeat = feedApi::onRefresh,
                    onClickReadOffline = feedApi::onSectionOfflineClick,
                )
            }

            // The smart cast to Loaded exposes data, the feed models handed to the list.
            state is PagingState.Loaded -> {
                LoadedUi(
                    itemList = state.data,
                    isRefresh = isRefresh,
                    query = query,
                    resultQuery = resultQuery,
                    isSearchEnabled = isSearchEnabled,
                    searchApi = searchApi,
                    feedApi = feedApi,
                    searchState = searchState,
                    chosenGenre = chosenGenre,
                    genres = genres,
                    chosenContentType = chosenContentType,
                )
            }

            // Init is matched by equality, so it is a single shared value, and shows the skeleton.
            // Any state not matched by these three branches leaves the area under the toolbar
            // empty.
            state == PagingState.Init -> {
                SkeletonWidget()
            }
        }
    }
}

/**
 * Static loading layout shaped like the feed: a read-and-listen block, sections, then three
 * carousels of ten placeholder cards each, the last with audio cards. All clicks are no-ops, and
 * it scrolls on its own scroll state.
 */
@Composable
private fun SkeletonWidget() {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Spacer(modifier = Modifier.height(24.dp))
        ReadAndListenWidget(
            modifier = Modifier.padding(horizontal = 20.dp),
            uiData = ReadAndListenUiEntity.Placeholder,
            loadImage = { getFakeLoadingPainter() },
            onClickAll = {},
        )
        Spacer(modifier = Modifier.height(40.dp))
        SectionsWidget(true, {}, {}, {})
        Spacer(modifier = Modifier.height(40.dp))

        HorizontalCarousel(
            horizontalCarouselUIEntity = HorizontalCarouselUIEntity.Placeholder(
                horizontalListUI = List(10) { ContentCardHorizontalUIEntity.Placeholder() },
            ),
        )

        Spacer(modifier = Modifier.height(40.dp))

        HorizontalCarousel(
            horizontalCarouselUIEntity = HorizontalCarouselUIEntity.Placeholder(
                horizontalListUI = List(10) { ContentCardHorizontalUIEntity.Placeholder() },
            ),
        )

        Spacer(modifier = Modifier.height(40.dp))

        HorizontalCarousel(
            horizontalCarouselUIEntity = HorizontalCarouselUIEntity.Placeholder(
                horizontalListUI = List(10) { ContentCardHorizontalUIEntity.Placeholder(contentType = ContentTypeUIEntity.AUDIO) },
            ),
        )
        Spacer(modifier = Modifier.height(42.dp))
    }
}

/**
 * Emits the search rows into an existing LazyList. The criteria (query, chosen genre, content
 * type) and the search paging state decide which rows appear and whether loading placeholders or
 * results are drawn.
 */
@OptIn(ExperimentalLayoutApi::class)
internal fun LazyListScope.searchPartUi(
    scrollState: LazyListState,
    query: String,
    resultQuery: String,
    pagingState: PagingState<List<VerticalCatalogUIEntity>>,
    genres: List<ChildCompilation>,
    chosenGenre: ChildCompilation?,
    chosenContentType: ContentTypeUIEntity?,
    onReadOfflineClick: () -> Unit,
    keyboardController: SoftwareKeyboardController?,
    searchApi: ChildSearchApi,
) {
    // The effect is keyed on Unit inside a lazy item, so it runs each time this first item enters
    // composition, for example when search opens or after the item is scrolled off and back.
    item {
        LaunchedEffect(key1 = Unit, block = SearchNeedGenresEffect(searchApi = searchApi))
    }

    // The genre grid appears only while the query is blank and no genre is chosen. Typing or
    // picking a genre switches to the results branch.
    if (query.isBlank() && chosenGenre == null) {
        item {
            // With maxItemsInEachRow at Int.MAX_VALUE, rows wrap only by available width, with 16
            // dp gaps in both directions.
            FlowRow(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(horizontal = 20.dp),
                horizontalArrangement = Arrangement.spacedBy(16.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp),
                maxItemsInEachRow = Int.MAX_VALUE,
            ) {
                genres.forEach { genre ->
                    CompilationItem(
                        compilation = genre,
                        onCompilationClick = SearchChooseGenreAction(keyboardController, searchApi),
                    )
                }
            }
        }
    } else {
        if (chosenGenre != null) {
            item { Spacer(modifier = Modifier.height(24.dp)) }
            item {
                val colors = LibraryTheme.colors
                val typography = LibraryTheme.typography
                // Chip text: genre title followed by a close mark
                val text = remember(chosenGenre.id, colors) {
                    buildAnnotatedString {
                        withStyle(
                            style = SpanStyle(
                                color = colors.textPrimary,
                                fontSize = typography.p4MediumComp.fontSize,
                                fontWeight = typography.p4MediumComp.fontWeight,
                                fontFamily = typography.p4MediumComp.fontFamily,
                            )
                        ) {
                            append(chosenGenre.title)
                        }
                        withStyle(
                            style = SpanStyle(
                                color = colors.textSecondary,
                                fontSize = typography.p4RegularComp.fontSize,
                                fontWeight = typography.p4RegularComp.fontWeight,
                                fontFamily = typography.p4RegularComp.fontFamily,
                            )
                        ) {
                            append(" x")
                        }
                    }
                }
                // While search results are still in Init, the chip is drawn as a placeholder and
                // is not clickable, so the genre cannot be removed mid-load.
                ChipWidget(
                    text = text,
                    modifier = Modifier
                        .padding(horizontal = 20.dp)
                        .clickableClip(
                            enabled = pagingState !is PagingState.Init,
                            onClick = SearchRemoveGenreAction(keyboardController, searchApi)
                        ),
                    background = LibraryTheme.colors.backgroundSecondary,
                    placeHolder = pagingState is PagingState.Init,
                )
                Spacer(modifier = Modifier.height(32.dp))
            }
        }

        item {
            // The filters show when results are loaded, or when results are empty while a content
            // type is chosen, which keeps the active filter on screen when it yields nothing.
            val isContentTypesVisible = remember(pagingState, chosenContentType) {
                pagingState is PagingState.Loaded ||
                    pagingState is PagingState.Empty && chosenContentType != null
            }
            if (isContentTypesVisible) {
                AvailableContentTypesWidget(
                    chosenContentType = chosenContentType,
                    onContentTypeClick = SearchContentTypeAction(keyboardController, searchApi),
                )
                Spacer(modifier = Modifier.height(32.dp))
            }
        }

        // The caption needs a non-blank query of at least three characters plus loaded results.
        // For example, "ab" is hidden and "cat" is shown once results arrive.
        if (resultQuery.isNotBlank() && resultQuery.length >= 3 && pagingState is PagingState.Loaded) {
            item {
                Text(
                    text = stringResource(R.string.search_result_description, resultQuery),
                    modifier = Modifier.padding(horizontal = 20.dp),
                    color = LibraryTheme.colors.textSecondary,
                    style = LibraryTheme.typography.p4MediumComp,
                )
                Spacer(modifier = Modifier.height(16.dp))
            }
        }

        // In the Error branch the smart cast gives a non-null error. Retry goes through
        // SearchRepeatAction, and offline reading through the callback from the caller.
        if (pagingState is PagingState.Error) {
            item {
                ChildErrorScreenRepeat(
                    networkErrorType = pagingState.error.toErrorType(),
                    onClickRepeat = SearchRepeatAction(keyboardController, searchApi),
                    onClickReadOffline = onReadOfflineClick,
                )
            }
        } else if (pagingState == PagingState.Empty) {
            // An empty result shows one fixed item instead of a list.
            item(content = ComposableSingletonsChildFeedScreen.lambda3)
        } else if (pagingState == PagingState.Init) {
            // Ten placeholder cards are drawn while loading, but only if some criterion is set.
            // With a blank query, no genre and no content type, Init adds no rows here.
            if (resultQuery.isNotBlank() || chosenGenre != null || chosenContentType != null) {
                // Skeleton cards while the search results are loading
                val items = List(10) { VerticalCatalogUIEntity.Placeholder() }
                items(items) { item ->
                    HolderContentCardVertical(
                        data = item,
                        loadPainter = getFakeLoadingPainter(),
                        modifier = Modifier.padding(horizontal = 20.dp),
                    )
                    Spacer(modifier = Modifier.height(40.dp))
                }
            }
        } else if (pagingState is PagingState.Loaded) {
            // Every result row calls scrollState.Scrolled with loadSearchMore as its load-more
            // callback. When more search pages are requested is decided inside Scrolled.
            items(pagingState.data) { item ->
                HolderContentCardVertical(
                    data = item,
                    loadPainter = bookCoverPainter(url = item.imageUrl),
                    modifier = Modifier.padding(horizontal = 20.dp),
                )
                Spacer(modifier = Modifier.height(40.dp))
                scrollState.Scrolled(loadMore = searchApi::loadSearchMore)
            }
        }
    }
}
