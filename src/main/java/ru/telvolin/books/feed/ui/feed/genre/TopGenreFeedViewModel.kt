/*
 * Runs a top-genre feed screen. It loads genre items page by page through a paging service and
 * merges each page with book and collection wish states into one UI state flow. It also sends user
 * actions to navigation, analytics or the wish services. Each page load rewrites a header held in
 * a mutable field, and the combined flow reads that field when it emits. Loading restarts on
 * creation, on refresh, on a repeat click and when connectivity returns after an error. Lifecycle
 * events are passed with each wish service's authorisation events to flowOnLaunch, and each
 * resulting event becomes a login dialog state.
 */
package ru.telvolin.books.feed.ui.feed.genre

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import ru.telvolin.books.core.manager.controllers.services.changeState
import ru.telvolin.books.core.manager.controllers.services.state.BookWishService
import ru.telvolin.books.core.manager.controllers.services.state.CollectionWishService
import ru.telvolin.books.core.manager.controllers.services.state.containsWish
import ru.telvolin.books.core.manager.controllers.toNotification
import ru.telvolin.books.core.utils.LifecycleEvent
import ru.telvolin.books.core.utils.NetworkChecker
import ru.telvolin.books.core.utils.NetworkExceptionProvider
import ru.telvolin.books.core.utils.event.FlowType
import ru.telvolin.books.core.utils.event.flow
import ru.telvolin.books.core.utils.flowOnLaunch
import ru.telvolin.books.core.utils.pagination.PagingService
import ru.telvolin.books.core.utils.pagination.PagingState
import ru.telvolin.books.core.utils.pagination.mapNotNull
import ru.telvolin.books.entity.pojo.toTextModel
import ru.telvolin.books.entity.pojo.common.Content
import ru.telvolin.books.entity.pojo.feed.PileModel
import ru.telvolin.books.entity.pojo.feed.SimplePileModel
import ru.telvolin.books.entity.pojo.feed.TopGenreFeedItemModel
import ru.telvolin.books.entity.pojo.feed.skins.SkinnedPileModel
import ru.telvolin.books.feed.di.api.AnalyticsFeedApi
import ru.telvolin.books.feed.di.api.FeedPollApi
import ru.telvolin.books.feed.di.api.InputFeedApi
import ru.telvolin.books.feed.di.api.OutputFeedApi
import ru.telvolin.books.feed.entity.FeedScreenType
import ru.telvolin.books.feed.entity.TopGenreFeedData
import ru.telvolin.books.feed.entity.toItem
import ru.telvolin.books.feed.ui.feed.FeedUiEventContent
import ru.telvolin.books.ui.compose.common.dialog.LoginDialogState
import ru.telvolin.books.ui.compose.common.dialog.close
import ru.telvolin.books.ui.compose.theme.getColor

/**
 * Implements TopGenreUiEvents itself, so the item mapper in pagingServiceFlow receives this
 * instance as the handler for every click on a feed item.
 */
public class TopGenreFeedViewModel public constructor(
    private val id: Int,
    private val inputApi: InputFeedApi,
    private val outputApi: OutputFeedApi,
    private val analyticsApi: AnalyticsFeedApi,
    private val feedPollApi: FeedPollApi,
    networkChecker: NetworkChecker,
    networkExceptionProvider: NetworkExceptionProvider,
    private val collectionWishService: CollectionWishService,
    private val bookWishService: BookWishService,
) : ViewModel(), TopGenreUiEvents {

    /**
     * Gathers the items of every loaded page; initRequest clears it before the paging service
     * starts over.
     */
    private val rawData: MutableList<TopGenreFeedItemModel> = mutableListOf()
    private val internetFlow = networkChecker.internetFlow

    /**
     * Overwritten by the page loader on each successful page. It is a plain field and not a flow,
     * so a new header only reaches the UI when one of the combined flows emits afterwards.
     */
    private var topGenreHeader = TopGenreHeader()
    /**
     * The loader is called with a page number and returns that page's items; id is sent with every
     * request.
     */
    private val pagingService: PagingService<TopGenreFeedItemModel> = PagingService(networkExceptionProvider) { page ->
        val feedScreenTopGenre = inputApi.getTopGenreFeedScreenResult(id, page).dataNotNull()
        // An optional info block in the response is sent on as a notification before the genre
        // data is read.
        feedScreenTopGenre.info?.let { info -> inputApi.sendNotification(info.toNotification()) }
        val topGenre = feedScreenTopGenre.data
        topGenreHeader = topGenreHeader.copy(
            id = topGenre.id,
            title = topGenre.name,
            description = topGenre.description,
            backgroundColor = topGenre.backgroundColor,
            imageUrl = topGenre.imageUrl.middle
        )
        // also appends the page to rawData and still returns the same list as the page result.
        topGenre.items.also(rawData::addAll)
    }

    private val refreshingMutableState = MutableStateFlow(false)
    public val isRefreshingFlow: StateFlow<Boolean> = refreshingMutableState.asStateFlow()

    /**
     * Emits again whenever paging data, book wish state or collection wish state changes. Eagerly
     * starts collecting in viewModelScope at once, so Placeholder is shown only until the first
     * combined value.
     */
    public val pagingServiceFlow: StateFlow<TopGenreFeedData> =
        combine(
            pagingService.observe(),
            bookWishService.observeBooksWishState(),
            collectionWishService.observeCollectionsWishState(),
        ) { pagingData, wishBooksState, wishCollectionsState ->
            val backgroundColor = topGenreHeader.backgroundColor
            // The background counts only when its color string can be parsed
            val isBackgroundNotNull =
                if (backgroundColor != null) {
                    // getColor is used here only to check the string; its result is discarded. A
                    // null color or one that makes it throw gives false, and any color it parses
                    // gives true.
                    try {
                        getColor(backgroundColor)
                        true
                    } catch (e: Exception) {
                        false
                    }
                } else {
                    false
                }

            // The raw color string is passed on even when it failed to parse;
            // isBackgroundColorFromBackend tells the UI whether to use it.
            TopGenreFeedData.Data(
                id = topGenreHeader.id,
                title = topGenreHeader.title,
                description = topGenreHeader.description,
                backgroundColor = backgroundColor,
                imageUrl = topGenreHeader.imageUrl,
                isBackgroundColorFromBackend = isBackgroundNotNull,
                status = pagingData.mapNotNull {
                    // Items for which toItem returns null are dropped. The wish lambdas look ids
                    // up in the wish-state snapshots from this emission.
                    it.toItem(
                        topGenreUiEvents = this@TopGenreFeedViewModel,
                        getCollectionWishState = { id -> wishCollectionsState.containsWish(id) },
                        getBookWishState = { id -> wishBooksState.containsWish(id) },
                    )
                },
            )
        }.stateIn(
            scope = viewModelScope,
            started = SharingStarted.Eagerly,
            initialValue = TopGenreFeedData.Placeholder,
        )

    /**
     * Filled by onLaunch and onDispose and read by both authorisation observers.
     */
    private val mutableLifeCycleFlow = flow<LifecycleEvent>(FlowType.REPLAY)

    /**
     * Starts hidden, is replaced by a dialog on each authorisation event and is closed by
     * onLoginClick or onCancelLogin.
     */
    private val mutableLoginDialogState = MutableStateFlow<LoginDialogState>(LoginDialogState.Hidden)
    public val loginDialogState: StateFlow<LoginDialogState> = mutableLoginDialogState.asStateFlow()

    /**
     * Property initialisers run before this block, so pagingServiceFlow already exists when the
     * internet observer reads its value.
     */
    init {
        initRequest()
        // Reloads only when the network is back and the current status is an error. For example, a
        // first load made offline ends in an error, and the next true emission starts initRequest
        // again. A true emission while data is shown does nothing.
        internetFlow.onEach { isInternetAvailable ->
            if (isInternetAvailable && pagingServiceFlow.value.status is PagingState.Error) {
                initRequest()
            }
        }.launchIn(viewModelScope)
        observeBookWishAuthoriseEvents()
        observeCollectionWishAuthoriseEvents()
    }

    /**
     * The new page reaches the UI through pagingService.observe() and then pagingServiceFlow, not
     * through a return value.
     */
    public override fun onNextPage() {
        viewModelScope.launch {
            pagingService.loadNextPage()
        }
    }

    /**
     * ON_LAUNCH is always emitted. isEnabled controls only the poll API call that follows it.
     */
    public fun onLaunch(isEnabled: Boolean) {
        viewModelScope.launch {
            mutableLifeCycleFlow.emit(LifecycleEvent.ON_LAUNCH)

            if (isEnabled) feedPollApi.onLaunch()
        }
    }

    /**
     * ON_DISPOSE is emitted before the poll API is told, and only when isEnabled is true.
     */
    public fun onDispose(isEnabled: Boolean) {
        viewModelScope.launch {
            mutableLifeCycleFlow.emit(LifecycleEvent.ON_DISPOSE)

            if (isEnabled) feedPollApi.onDispose()
        }
    }

    /**
     * Starts loading again from the first page, the same as onRefresh.
     */
    public override fun onRepeatClick() {
        initRequest()
    }

    public override fun onReadOfflineClick(): Unit = outputApi.goToOfflineList()
    public override fun onRefresh() {
        initRequest()
    }

    public override fun back(): Unit = outputApi.back()

    /**
     * The dialog is closed, the analytics event is sent and then navigation happens, all in order
     * inside one coroutine.
     */
    private fun onLoginClick(isFromPopUp: Boolean, eventContent: FeedUiEventContent) {
        viewModelScope.launch {
            mutableLoginDialogState.close()
            analyticsApi.onLoginButtonClick(isFromPopUp, eventContent)
            outputApi.navigateToLogin()
        }
    }

    private fun onCancelLogin() {
        viewModelScope.launch {
            mutableLoginDialogState.close()
            outputApi.cancelLogin()
        }
    }

    /**
     * Clearing and init run in the same coroutine, so rawData is empty before the first page of
     * the new load is appended.
     */
    private fun initRequest(): Job =
        viewModelScope.launch {
            rawData.clear()
            pagingService.init()
        }

    public override fun onTopGenreCompilationShareClick(simplePileModel: SimplePileModel) {
        viewModelScope.launch {
            outputApi.navigateToCompilationShare(simplePileModel.id, simplePileModel.name)
        }
    }

    public override fun onTopGenreCompilationWishClick(
        simplePileModel: SimplePileModel,
        feedCollectionTitle: String,
        isWished: Boolean,
    ) {
        // isWished is passed straight through as isAdd, and the feed title is wrapped as a text
        // model for the service.
        collectionWishService.changeState(
            input = simplePileModel,
            isAdd = isWished,
            collectionTitle = feedCollectionTitle.toTextModel(),
        )
    }

    public override fun onTopGenreCompilationItemClick(content: SimplePileModel) {
        outputApi.navigateToCompilationCollection(content.id, content.name, content.contentType)
    }

    public override fun onCollectionAllClick(pileModel: PileModel) {
        outputApi.navigateToCollection(pileModel.id, pileModel.title, pileModel.contentType)
    }

    public override fun onCollectionItemClick(content: Content) {
        outputApi.navigateToContent(content)
    }

    public override fun onCollectionWishClick(isWished: Boolean, feedCollectionTitle: String, content: Content) {
        viewModelScope.launch {
            bookWishService.changeState(content, isWished, feedCollectionTitle.toTextModel())
        }
    }

    public override fun onCollectionBackgroundAllClick(skinnedPileModel: SkinnedPileModel) {
        outputApi.navigateToCollection(
            skinnedPileModel.id,
            skinnedPileModel.name,
            skinnedPileModel.contentType,
        )
    }

    public override fun onCollectionBackgroundItemClick(content: Content) {
        outputApi.navigateToContent(content)
    }

    public override fun onCollectionBackgroundWishAllClick(
        isWished: Boolean,
        feedCollectionTitle: String,
        content: Content,
    ) {
        viewModelScope.launch {
            bookWishService.changeState(content, isWished, feedCollectionTitle.toTextModel())
        }
    }

    public override fun onCollectionSelectedItemClick(content: Content) {
        outputApi.navigateToContent(content)
    }

    /**
     * Only the compilation's name is used; the target screen always gets a new FeedScreenType.All.
     */
    public override fun onCompilationAllClick(compilation: TopGenreFeedItemModel.Compilation) {
        outputApi.navigateToCompilationAll(
            title = compilation.name,
            screenType = FeedScreenType.All(),
        )
    }

    /**
     * The analytics event is recorded before navigating to the link.
     */
    public override fun onPremiumBannerClick(linkUrl: String) {
        analyticsApi.onPremiumBannerClick()
        outputApi.navigatePremiumContent(linkUrl)
    }

    public override fun onImportantBookItemCLick(content: Content) {
        outputApi.navigateToContent(content)
    }

    public override fun onImportantBookWishClick(content: Content, feedCollectionTitle: String, isWished: Boolean) {
        bookWishService.changeState(content, isWished, feedCollectionTitle.toTextModel())
    }

    /**
     * Each book-wish authorisation event becomes a dialog state. Its login action reports a pop-up
     * click with WHISH content, and its cancel action closes the dialog.
     */
    private fun observeBookWishAuthoriseEvents() {
        viewModelScope.launch {
            mutableLifeCycleFlow
                .observe()
                .flowOnLaunch {
                    bookWishService.observeAuthorizationEvent()
                }.map {
                    LoginDialogState.createBookWishAuthoriseDialog(
                        onLoginClick = {
                            onLoginClick(isFromPopUp = true, FeedUiEventContent.WHISH)
                        },
                        onCancelClick = this@TopGenreFeedViewModel::onCancelLogin,
                    )
                }.collect(mutableLoginDialogState::emit)
        }
    }

    /**
     * Same flow as observeBookWishAuthoriseEvents, but for collection wishes; its login action
     * reports ADD_TO_FAVORITES.
     */
    private fun observeCollectionWishAuthoriseEvents() {
        viewModelScope.launch {
            mutableLifeCycleFlow
                .observe()
                .flowOnLaunch {
                    collectionWishService.observeAuthorizationEvent()
                }.map {
                    LoginDialogState.createCollectionWishAuthoriseDialog(
                        onLoginClick = {
                            onLoginClick(isFromPopUp = true, eventContent = FeedUiEventContent.ADD_TO_FAVORITES)
                        },
                        onCancelClick = this@TopGenreFeedViewModel::onCancelLogin,
                    )
                }.collect(mutableLoginDialogState::emit)
        }
    }

    /**
     * id is the only argument given per instance; it is the genre requested on every page load.
     */
    public interface Factory {

        public fun create(id: Int): TopGenreFeedViewModel
    }
}
