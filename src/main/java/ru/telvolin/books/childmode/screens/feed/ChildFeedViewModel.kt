/*
 * Drives the child-mode home screen, which shows a paged feed and can switch to a paged search
 * over the catalogue. Two PagingService instances load the feed and search pages; their loaders
 * append every page to a raw list. Their states are combined with the wish state into the UI
 * flows. The query, content type and genre flows start a debounced search once the parameters are
 * valid, and clearing them leaves search. Lifecycle events go into a replay flow, which the
 * refresh-end observer and the wish-login observer are built on. Startup first checks kids mode,
 * then either loads the feed or leaves child mode.
 */
package ru.telvolin.books.childmode.screens.feed

import android.text.Html

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

import ru.telvolin.books.bottomsheets.actions.ContentBottomSheetData
import ru.telvolin.books.bottomsheets.base.BottomSheetState
import ru.telvolin.books.childmode.R
import ru.telvolin.books.childmode.di.api.ChildAnalyticsApi
import ru.telvolin.books.childmode.di.api.ChildInputApi
import ru.telvolin.books.childmode.di.api.ChildOutputApi
import ru.telvolin.books.childmode.entity.ChildFeedModel
import ru.telvolin.books.childmode.entity.ChildFeedScreenParams
import ru.telvolin.books.childmode.entity.LoginState
import ru.telvolin.books.childmode.screens.list.collection.ChildCollectionScreen
import ru.telvolin.books.childmode.screens.list.done.DoneListScreen
import ru.telvolin.books.childmode.screens.list.offline.OfflineListScreen
import ru.telvolin.books.childmode.screens.list.read.ReadListScreen
import ru.telvolin.books.childmode.screens.list.wish.WishListScreen
import ru.telvolin.books.childmode.screens.multicard.ChildMultiCardScreen
import ru.telvolin.books.childmode.screens.school.subscribed.SchoolSubscriptionFragment
import ru.telvolin.books.childmode.screens.school.unsubscribed.SchoolUnsubscribeFragment
import ru.telvolin.books.childmode.screens.settings.logout.ChildLogoutScreen
import ru.telvolin.books.childmode.widgets.ChildCompilation
import ru.telvolin.books.childmode.widgets.ChildCompilationUiEntity
import ru.telvolin.books.compose.clew.ComposeClew
import ru.telvolin.books.compose.clew.action.forward
import ru.telvolin.books.core.manager.controllers.Notification
import ru.telvolin.books.core.manager.controllers.toNotification
import ru.telvolin.books.core.manager.controllers.services.changeState
import ru.telvolin.books.core.manager.controllers.services.readstatus.ContentReadService
import ru.telvolin.books.core.manager.controllers.services.state.BookWishService
import ru.telvolin.books.core.utils.LifecycleEvent
import ru.telvolin.books.core.utils.flowOnLaunch
import ru.telvolin.books.core.utils.NetworkExceptionProvider
import ru.telvolin.books.core.utils.bottomsheetapi.ContentActionSheetApi
import ru.telvolin.books.core.utils.event.FlowType
import ru.telvolin.books.core.utils.event.KotlinFlow
import ru.telvolin.books.core.utils.event.flow
import ru.telvolin.books.core.utils.pagination.PagingService
import ru.telvolin.books.core.utils.pagination.PagingState
import ru.telvolin.books.core.utils.pagination.mapNotNull
import ru.telvolin.books.entity.pojo.toTextModel
import ru.telvolin.books.entity.pojo.book.BaseBookItemCollection
import ru.telvolin.books.entity.pojo.book.ContentType
import ru.telvolin.books.entity.pojo.book.ReadStatus
import ru.telvolin.books.entity.pojo.common.Content
import ru.telvolin.books.entity.pojo.kids.ChildCompilationModel
import ru.telvolin.books.entity.pojo.kids.ChildItemFeedModel
import ru.telvolin.books.entity.pojo.kids.KidsGenreModel
import ru.telvolin.books.entity.pojo.request.search.SearchBookInputModel
import ru.telvolin.books.ui.compose.common.dialog.LoginDialogState
import ru.telvolin.books.ui.compose.common.dialog.close
import ru.telvolin.books.ui.compose.entity.ContentTypeUIEntity
import ru.telvolin.books.mappersui.mappers.toContentTypeUIEntity
import ru.telvolin.books.ui.compose.entity.VerticalCatalogUIEntity
import ru.telvolin.books.ui.compose.utils.UiText

/**
 * Handles the feed, search and UI-event interfaces itself, while every ContentActionSheetApi
 * member is delegated to the injected actionSheetApi.
 */
class ChildFeedViewModel(
    private val childFeedScreenParams: ChildFeedScreenParams,
    actionSheetApi: ContentActionSheetApi,
    internal val inputApi: ChildInputApi,
    private val outputApi: ChildOutputApi,
    private val childAnalyticsApi: ChildAnalyticsApi,
    internal val contentWishService: BookWishService,
    private val contentReadService: ContentReadService,
    private val clew: ComposeClew,
    networkExceptionProvider: NetworkExceptionProvider,
) : ViewModel(),
    ContentActionSheetApi by actionSheetApi,
    ChildFeedApi,
    ChildSearchApi,
    ChildFeedUiEvents {

    interface Factory {
        fun create(childFeedScreenParams: ChildFeedScreenParams): ChildFeedViewModel
    }

    /**
     * Starts from the screen params and is set to false after the first Loaded feed state, so the
     * first-enter analytic event fires at most once per view model.
     */
    private var isNeedSendFirstEnterAnalytic = childFeedScreenParams.isFirstEnter
    /**
     * Because it is started eagerly, its value is INITIAL until observeLogin emits; after that it
     * maps true to LOGGED_IN and false to LOGGED_OUT.
     */
    internal val loginState: StateFlow<LoginState> = inputApi.observeLogin()
        .map { isLogin -> if (isLogin) LoginState.LOGGED_IN else LoginState.LOGGED_OUT }
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.Eagerly,
            initialValue = LoginState.INITIAL,
        )

    /**
     * Set to Visible with the content when a menu is clicked in search results or in the
     * read-and-listen block; closeContentDialog sets it back to Hidden.
     */
    private val contentDialogMutableState = MutableStateFlow<BottomSheetState<ContentBottomSheetData>>(BottomSheetState.Hidden)
    val contentDialogState = contentDialogMutableState.asStateFlow()

    /**
     * Set to true by onRefresh before the reload; the init observer sets it back to false once a
     * later Loaded feed state arrives.
     */
    private val refreshMutableState = MutableStateFlow(false)
    val refreshState = refreshMutableState.asStateFlow()

    /**
     * Raw text of the search field; whenever it becomes empty, onSearchViewChangedClick leaves
     * search entirely.
     */
    private val queryMutableState = MutableStateFlow("")
    val queryState = queryMutableState.asStateFlow()

    private val isSearchEnabledMutableState = MutableStateFlow(false)
    val isSearchEnabledState = isSearchEnabledMutableState.asStateFlow()

    /**
     * Copy of the query taken when a search request starts, so the results stay tied to that text
     * while queryState keeps changing.
     */
    private val resultQueryMutableState = MutableStateFlow("")
    val resultQueryState = resultQueryMutableState.asStateFlow()

    /**
     * Receives events from onLifeCycleEvent; the refresh observer in init and
     * observeBookWishAuthoriseEvents are both built on it.
     */
    private val mutableLifeCycleFlow: KotlinFlow<LifecycleEvent> = flow(FlowType.REPLAY)

    /**
     * Chosen genre filter; null means no genre. The search request reads it through the mapped
     * currentGenreState.
     */
    private val currentGenreMutableState = MutableStateFlow<KidsGenreModel?>(null)
    internal val currentGenreState: StateFlow<ChildCompilation?> = currentGenreMutableState
        .map { genre -> genre?.toUiEntity() }
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.Eagerly,
            initialValue = null,
        )

    /**
     * Chosen content type filter, toggled by onClickContentType; null means the default type list
     * in getSearchParam.
     */
    private val currentContentTypeMutableState = MutableStateFlow<ContentType?>(null)
    val currentContentTypeState: StateFlow<ContentTypeUIEntity?> = currentContentTypeMutableState
        .map { contentType -> contentType?.toContentTypeUIEntity() }
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.Eagerly,
            initialValue = null,
        )

    /**
     * Stays null until onNeedGenres stores a response. Until then the UI gets ten placeholders,
     * because null is filtered out before mapping.
     */
    private val genresMutableState = MutableStateFlow<List<KidsGenreModel>?>(null)
    internal val genresState: StateFlow<List<ChildCompilation>> = genresMutableState
        .filterNotNull()
        .map { genres -> genres.map { it.toUiEntity() } }
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.Eagerly,
            initialValue = List(10) { ChildCompilationUiEntity.Placeholder },
        )

    /**
     * Cleared by initRequest, then filled page by page by the feed loader, so it holds every
     * loaded feed item in order.
     */
    internal val feedRawData = mutableListOf<ChildItemFeedModel>()

    private val searchRawData = mutableListOf<BaseBookItemCollection>()

    /**
     * The loader fetches the given page. It forwards any info as a notification, appends the items
     * to feedRawData and returns them as the page content.
     */
    private val pagingService = PagingService(networkExceptionProvider) {
        inputApi.getFeed(it).dataNotNull().run {
            info?.let { inputApi.sendNotification(it.toNotification()) }
            feedRawData.addAll(data.items)
            data.items
        }
    }

    /**
     * Same as the feed loader, but the request is built by getSearchParam from the filters current
     * when each page loads.
     */
    private val pagingSearchService = PagingService(networkExceptionProvider) {
        inputApi.searchContent(getSearchParam(it)).dataNotNull().run {
            info?.let { inputApi.sendNotification(it.toNotification()) }
            searchRawData.addAll(data.items)
            data.items
        }
    }

    /**
     * Re-mapped whenever either the paging state or the wish state changes, so toggling a wish
     * updates cards without reloading; starts as Init.
     */
    internal val pagingStateFlow: StateFlow<PagingState<List<ChildFeedModel>>> = combine(
        pagingService.observe(),
        contentWishService.observeBooksWishState(),
    ) { pagingData, wishState -> pagingData.mapNotNull(PagingStateMapper(this, pagingData, wishState)) }
        .stateIn(
            viewModelScope,
            SharingStarted.Eagerly,
            PagingState.Init,
        )

    internal val pagingSearchStateFlow: StateFlow<PagingState<List<VerticalCatalogUIEntity.Data>>> =
        combine(pagingSearchService.observe(), contentWishService.observeBooksWishState()) { pagingData, wishState ->
            pagingData.mapNotNull(PagingSearchStateMapper(this, wishState))
        }.stateIn(viewModelScope, SharingStarted.Eagerly, PagingState.Init)

    /**
     * Internal so other code in this package can emit dialogs into it; goToLogin and
     * onCancelLoginDialogClick close it.
     */
    internal val mutableLoginDialogState = MutableStateFlow<LoginDialogState>(LoginDialogState.Hidden)
    val loginDialogState = mutableLoginDialogState.asStateFlow()

    init {
        // The feed loads only after kids mode is confirmed; if getKidsMode returns null, nothing
        // happens, neither a load nor an exit.
        viewModelScope.launch {
            inputApi.getKidsMode()?.let { (kidsMode, notification) ->
                notification?.let {
                    inputApi.sendNotification(it.toNotification())
                }
                if (kidsMode.isKidsMode) {
                    initRequest()
                } else {
                    outputApi.goOutFromChildMode()
                }
            }
        }

        viewModelScope.launch {
            // onEach sees every paging state, including the first, for the analytic check. drop(1)
            // skips the first state so that only a later Loaded clears the refresh flag.
            mutableLifeCycleFlow.observe()
                .flowOnLaunch { pagingStateFlow }
                .onEach { sendFirstEnterLoadedAnalyticEvent(it) }
                .drop(1)
                .filter { it is PagingState.Loaded<*> }
                .collect { refreshMutableState.value = false }
        }

        viewModelScope.launch {
            // Each change to the READING status refreshes both the read list and the wish list.
            contentReadService.observeChanges(ReadStatus.READING)
                .collect { updateLists() }
        }

        viewModelScope.launch {
            // drop(1) skips the initial empty query with no filters, so no search runs at startup.
            // debounce waits 1000 ms after the last change, so typing "cat" and pausing gives one
            // validity check and at most one search.
            combine(
                queryState,
                currentContentTypeState,
                currentGenreState,
            ) { query, contentType, genre -> Triple(query, contentType, genre) }
                .drop(1)
                .debounce(1_000)
                .collect { checkParams(onSuccess = { initSearchRequest() }) }
        }

        observeBookWishAuthoriseEvents()
    }

    /**
     * Runs both updates concurrently and returns after both finish; within coroutineScope, a
     * failure in one cancels the other and is rethrown.
     */
    internal suspend fun updateLists() {
        coroutineScope {
            listOf(
                async { inputApi.updateReadList() },
                async { inputApi.updateWishList() },
            ).awaitAll()
        }
    }

    /**
     * On each authorization event from the wish service, kids mode is checked again, and the login
     * dialog is shown only while still in child mode.
     */
    private fun observeBookWishAuthoriseEvents() {
        viewModelScope.launch {
            mutableLifeCycleFlow.observe()
                .flowOnLaunch { contentWishService.observeAuthorizationEvent() }
                .map { isChildMode() }
                .collect { isChild ->
                    if (isChild) {
                        mutableLoginDialogState.emit(
                            LoginDialogState.createBookWishAuthoriseDialog(
                                { goToLogin(isFromPopUp = true) },
                                ::onCancelLoginDialogClick,
                            )
                        )
                    }
                }
        }
    }

    internal fun sendFirstEnterLoadedAnalyticEvent(pagingData: PagingState<*>) {
        if (isNeedSendFirstEnterAnalytic && pagingData is PagingState.Loaded<*>) {
            childAnalyticsApi.firstEnterLoadedAnalyticEvent()
            isNeedSendFirstEnterAnalytic = false
        }
    }

    /**
     * Returns false when getKidsMode returns null or its data is null.
     */
    private suspend fun isChildMode(): Boolean = inputApi.getKidsMode()?.data?.isKidsMode == true

    /**
     * Clearing before init keeps pages from an earlier load out of the reloaded list.
     */
    private fun initRequest() = viewModelScope.launch {
        feedRawData.clear()
        pagingService.init()
    }

    internal fun onCancelLoginDialogClick() {
        viewModelScope.launch {
            mutableLoginDialogState.close()
            onCancelLogin()
        }
    }

    /**
     * Records the query for the results header, drops the previous results and restarts search
     * paging from the first page.
     */
    internal fun initSearchRequest() = viewModelScope.launch {
        resultQueryMutableState.value = queryState.value
        searchRawData.clear()
        pagingSearchService.init()
    }

    // A search needs a filter or a query of at least 3 characters.
    internal fun checkParams(onSuccess: () -> Unit, onError: suspend () -> Unit = {}) = viewModelScope.launch {
        // Examples: an empty query with no filters goes to onError; "ab" goes to onError even with
        // a genre set; an empty query with a genre succeeds; "abc" succeeds. The default onError
        // does nothing, so the debounced observer fails silently.
        when {
            queryState.value.isEmpty() && currentGenreState.value == null && currentContentTypeState.value == null -> onError.invoke()

            queryState.value.count() < 3 && queryState.value.isNotEmpty() -> onError.invoke()

            else -> onSuccess.invoke()
        }
    }

    /**
     * With no type chosen the request carries the ids of BOOK, COMICS and AUDIO; with AUDIO
     * chosen, only its id. The genre list holds one id or is empty.
     */
    private fun getSearchParam(page: Int) = SearchBookInputModel(
        kidGenreIds = currentGenreState.value?.let { listOf(it.id) } ?: emptyList(),
        contentTypeIds =
            (
                currentContentTypeMutableState.value?.let {
                    // Books are searched together with comics.
                    if (it == ContentType.BOOK) {
                        listOf(it, ContentType.COMICS())
                    } else {
                        listOf(it)
                    }
                }
                    ?: listOf(
                        ContentType.BOOK,
                        ContentType.COMICS(),
                        ContentType.AUDIO,
                    )
            ).map { it.id },
        query = queryState.value,
        page = page,
    )

    override fun onExitClick() {
        clew.forward(ChildLogoutScreen())
    }

    fun goToLogin(isFromPopUp: Boolean) {
        viewModelScope.launch {
            mutableLoginDialogState.close()
            childAnalyticsApi.onLoginButtonClick(isFromPopUp)
            outputApi.goToLogin()
        }
    }

    override fun onClickContentType(contentType: ContentType) {
        // Choosing the active type again clears the filter.
        currentContentTypeMutableState.value = if (currentContentTypeMutableState.value == contentType) null else contentType
    }

    /**
     * Retries the search; when the parameters are invalid, an info notification asks for a proper
     * query instead.
     */
    override fun onSearchRepeatClick() {
        checkParams(
            { initSearchRequest() },
            { inputApi.sendNotification(Notification.Info(UiText.empty, UiText.ResourceText(R.string.notification_info_query))) },
        )
    }

    /**
     * Turning search off also resets the query, filters and results.
     */
    override fun changeSearchEnabled(isEnabled: Boolean) {
        isSearchEnabledMutableState.value = isEnabled
        if (!isEnabled) {
            onSearchDisable()
        }
    }

    /**
     * The reset changes the combined query and filter flow, so one second later checkParams runs,
     * finds nothing to search and calls the no-op onError.
     */
    private fun onSearchDisable() {
        searchRawData.clear()
        pagingSearchService.clear()
        queryMutableState.value = ""
        resultQueryMutableState.value = ""
        currentContentTypeMutableState.value = null
        currentGenreMutableState.value = null
    }

    fun onSearchItemClick(content: Content) {
        childAnalyticsApi.onOpenContent(content = content)
        clew.forward(ChildMultiCardScreen(cardId = content.id, contentType = content.contentType))
    }

    fun onSearchMenuClick(content: Content) {
        contentDialogMutableState.value = BottomSheetState.Visible(ContentBottomSheetData(content))
    }

    fun onSearchWishClick(
        content: Content,
        isWished: Boolean,
    ) {
        viewModelScope.launch {
            contentWishService.changeState(content, isWished)
        }
    }

    /**
     * Does the same kids-mode check as init, but raises the refresh flag only when it actually
     * reloads.
     */
    override fun onRefresh() {
        viewModelScope.launch {
            inputApi.getKidsMode()?.let { (kidsMode, notification) ->
                notification?.let {
                    inputApi.sendNotification(it.toNotification())
                }
                if (kidsMode.isKidsMode) {
                    refreshMutableState.value = true
                    initRequest()
                } else {
                    outputApi.goOutFromChildMode()
                }
            }
        }
    }

    /**
     * Any empty text, such as a clear click, leaves search entirely, including the chosen genre
     * and type.
     */
    override fun onSearchViewChangedClick(text: String) {
        queryMutableState.value = text
        if (text.isEmpty()) {
            onSearchDisable()
        }
    }

    override fun onSearchViewClearClick() {
        onSearchViewChangedClick("")
    }

    override fun onSearchClick() {
        checkParams(
            { initSearchRequest() },
            { inputApi.sendNotification(Notification.Info(UiText.empty, UiText.ResourceText(R.string.notification_info_query))) },
        )
    }

    override fun onSearchCancelClick() {
        changeSearchEnabled(false)
    }

    override fun onNeedGenres() {
        viewModelScope.launch {
            // Genres load only once successfully; if a response had null data, the next call
            // fetches again.
            if (genresMutableState.value != null) {
                return@launch
            } else {
                inputApi.getGenres().let { response ->
                    response.info?.let { inputApi.sendNotification(it.toNotification()) }
                    genresMutableState.value = response.data
                }
            }
        }
    }

    /**
     * Search is enabled when the field gains focus; the field reports its first, unfocused state
     * too, which must leave the feed shown.
     */
    override fun onFocusChanged(focused: Boolean) {
        // Only gaining focus enables search; losing focus leaves the state unchanged.
        if (focused) changeSearchEnabled(true)
    }

    override fun onChooseGenre(genreId: Int) {
        // An unknown id, or genres not yet loaded, is ignored and leaves the current genre
        // unchanged.
        genresMutableState.value?.firstOrNull { it.id == genreId }?.let {
            currentGenreMutableState.value = it
        }
    }

    /**
     * With an empty query, removing the genre leaves search; with a query, the debounced observer
     * searches again without the genre.
     */
    override fun onRemoveGenre() {
        currentGenreMutableState.value = null
        if (queryState.value.isEmpty()) {
            onSearchDisable()
        }
    }

    /**
     * Html.fromHtml with flags 0 (legacy mode) renders the emoji markup, which is then joined to
     * the title with a space.
     */
    private fun getTitle(compilation: ChildCompilationModel) = "${Html.fromHtml(compilation.emoji, 0)} ${compilation.title}"

    override fun loadFeedMore() {
        viewModelScope.launch {
            pagingService.loadNextPage()
        }
    }

    override fun loadSearchMore() {
        viewModelScope.launch {
            pagingSearchService.loadNextPage()
        }
    }

    override fun onCollectionAllClick(
        collectionId: Int,
        title: String,
    ) {
        clew.forward(ChildCollectionScreen(title = title, collectionId = collectionId))
    }

    override fun onCollectionItemClick(
        collectionTitle: String,
        content: Content,
    ) {
        childAnalyticsApi.onOpenContent(collectionTitle, content)
        clew.forward(ChildMultiCardScreen(cardId = content.id, contentType = content.contentType))
    }

    override fun onCollectionWishClick(
        isWished: Boolean,
        content: Content,
        feedCollectionTitle: String,
    ) {
        viewModelScope.launch {
            contentWishService.changeState(content, isWished, feedCollectionTitle.toTextModel())
        }
    }

    override fun onCompilationClick(compilation: ChildCompilationModel) {
        clew.forward(ChildCollectionScreen(title = getTitle(compilation), collectionId = compilation.id))
    }

    override fun onReadAndListenMenuClick(content: Content) {
        contentDialogMutableState.value = BottomSheetState.Visible(ContentBottomSheetData(content))
    }

    override fun onReadAndListenItemClick(content: Content) {
        childAnalyticsApi.onOpenContent(content = content)
        clew.forward(ChildMultiCardScreen(cardId = content.id, contentType = content.contentType))
    }

    override fun onReadAndListenAllClick() {
        clew.forward(ReadListScreen())
    }

    /**
     * An active school subscription opens the subscribed screen with the packages; a null result
     * or no active subscription opens the unsubscribed screen.
     */
    override fun onSchoolBannerClick() {
        viewModelScope.launch {
            val subscriptions = inputApi.getSchoolClientPackages()
            if (subscriptions != null && subscriptions.hasActiveSchoolSubscription()) {
                outputApi.goToSchoolScreen(SchoolSubscriptionFragment.Screen(subscriptions))
            } else {
                outputApi.goToSchoolScreen(SchoolUnsubscribeFragment.Screen)
            }
        }
    }

    override fun onSectionWishClick() {
        clew.forward(WishListScreen())
    }

    override fun onSectionOfflineClick() {
        clew.forward(OfflineListScreen())
    }

    override fun onSectionDoneClick() {
        clew.forward(DoneListScreen())
    }

    fun closeContentDialog() {
        contentDialogMutableState.value = BottomSheetState.Hidden
    }

    /**
     * Launched in a coroutine because emit suspends; each event reaches the observers built on
     * mutableLifeCycleFlow.
     */
    fun onLifeCycleEvent(event: LifecycleEvent) {
        viewModelScope.launch {
            mutableLifeCycleFlow.emit(event)
        }
    }
}
