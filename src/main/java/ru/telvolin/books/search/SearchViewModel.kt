/*
 * Drives a book search screen by keeping its query, suggestions, type chips, availability switch,
 * dialogs and result list in state flows that the UI observes. UI callbacks change those flows and
 * then call initSearch, which hides suggestions and the keyboard and restarts pagingService. The
 * paging loader reads the current query, chip type and switch value each time it requests a page,
 * so callers must set them before starting a search. Each page refreshes the chip row, may log
 * analytics, and becomes BlockData, and paging states are mapped into uiState. The init block
 * starts long-lived collectors: switch changes rerun the search, badges and top genres load once,
 * wish changes are patched into uiState, and a settled query fetches suggestions.
 */
package ru.telvolin.books.search

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import ru.telvolin.books.bottomsheets.actions.ContentBottomSheetData
import ru.telvolin.books.bottomsheets.base.BottomSheetState
import ru.telvolin.books.compose.clew.ComposeClew
import ru.telvolin.books.compose.clew.action.back
import ru.telvolin.books.compose.clew.action.forward
import ru.telvolin.books.core.manager.controllers.Notification
import ru.telvolin.books.core.manager.controllers.toNotification
import ru.telvolin.books.core.manager.controllers.services.changeState
import ru.telvolin.books.core.manager.controllers.services.state.BookWishService
import ru.telvolin.books.core.manager.controllers.services.state.CollectionWishService
import ru.telvolin.books.core.utils.LifecycleEvent
import ru.telvolin.books.core.utils.NetworkExceptionProvider
import ru.telvolin.books.core.utils.bottomsheetapi.ContentActionSheetApi
import ru.telvolin.books.core.utils.event.FlowType
import ru.telvolin.books.core.utils.event.flow
import ru.telvolin.books.core.utils.flowOnLaunch
import ru.telvolin.books.core.utils.pagination.PagingService
import ru.telvolin.books.entity.pojo.ServerData
import ru.telvolin.books.entity.pojo.book.BaseBadgeModel
import ru.telvolin.books.entity.pojo.book.BaseGenreModel
import ru.telvolin.books.entity.pojo.book.BasePublisherModel
import ru.telvolin.books.entity.pojo.book.ContentType
import ru.telvolin.books.entity.pojo.common.MediaContent
import ru.telvolin.books.entity.pojo.asWishState
import ru.telvolin.books.entity.pojo.request.search.SearchBookInputModel
import ru.telvolin.books.entity.pojo.search.person.SearchPersonModel
import ru.telvolin.books.entity.pojo.search.sequence.SearchSequenceModel
import ru.telvolin.books.entity.pojo.topgenre.TopGenreModel
import ru.telvolin.books.entity.pojo.topgenre.TopGenresList
import ru.telvolin.books.mappersui.mappers.toTopGenreItem
import ru.telvolin.books.response.Response
import ru.telvolin.books.search.R
import ru.telvolin.books.search.di.api.AnalyticsSearchApi
import ru.telvolin.books.search.di.api.InputSearchApi
import ru.telvolin.books.search.di.api.OutputSearchApi
import ru.telvolin.books.search.entity.BadgesSearchState
import ru.telvolin.books.search.entity.BlockData
import ru.telvolin.books.search.entity.CoverSearchListParams
import ru.telvolin.books.search.entity.TopGenreSearchState
import ru.telvolin.books.search.entity.UiState
import ru.telvolin.books.search.entity.toBadgeItem
import ru.telvolin.books.search.filters.FiltersScreen
import ru.telvolin.books.search.list.cover.CoverSearchListScreen
import ru.telvolin.books.search.mappers.mapToBlockData
import ru.telvolin.books.search.mappers.mapToChipFlowData
import ru.telvolin.books.search.utils.correctQuery
import ru.telvolin.books.search.utils.toUiState
import ru.telvolin.books.search.utils.updateBooksWish
import ru.telvolin.books.search.utils.updateCollectionsWish
import ru.telvolin.books.search.widget.result.ChipFlowData
import ru.telvolin.books.ui.compose.common.dialog.LoginDialogState
import ru.telvolin.books.ui.compose.common.dialog.close
import ru.telvolin.books.ui.compose.entity.CoverType
import ru.telvolin.books.ui.compose.utils.UiText

class SearchViewModel(
    private val clew: ComposeClew,
    internal val bookWishService: BookWishService,
    internal val collectionWishService: CollectionWishService,
    internal val inputSearchApi: InputSearchApi,
    private val outputSearchApi: OutputSearchApi,
    internal val analyticsSearchApi: AnalyticsSearchApi,
    actionSheetApi: ContentActionSheetApi,
    networkExceptionProvider: NetworkExceptionProvider,
) : ViewModel(), SearchUiEvents, ContentActionSheetApi by actionSheetApi {

    // region data / state
    private var rawBadgeData: List<BaseBadgeModel> = emptyList()
    /**
     * Set once by the init loader; updateTopGenresUiState reads title, description and items from
     * it.
     */
    private var topGenres = TopGenresList()


    /**
     * Query sent to the server; the paging loader and the validity check in initSearch both read
     * it.
     */
    private val mutableQueryFlow = MutableStateFlow("")
    /**
     * Text shown in the search field and exposed as queryFlow, which feeds the suggestion debounce
     * and the cancel button. Typing updates it together with mutableQueryFlow, but clearing the
     * field empties only this one.
     */
    private val uiQueryFlow = MutableStateFlow("")
    /**
     * Lifecycle events from the screen, shared by both wish-authorise observers started from the
     * init block.
     */
    private val mutableLifeCycleFlow = flow<LifecycleEvent>(FlowType.REPLAY)
    /**
     * Starts at StartSearchState; paging states, wish updates and cancel all write it.
     */
    internal val uiStateFlow = MutableStateFlow<UiState>(UiState.StartSearchState)
    /**
     * Null means the chip row must be rebuilt from the next first-page response and that the
     * search counts as new for analytics.
     */
    internal val uiChipDataMutableStateFlow = MutableStateFlow<ChipFlowData?>(null)

    /**
     * Selected chip position, reset to 0 whenever the chip type is cleared.
     */
    internal val uiChipStateIndexFlow = MutableStateFlow(0)
    private val uiSwitchStateFlow = MutableStateFlow(false)
    /**
     * Set by resetSwitchWithoutSearch so the switch collector ignores exactly one change instead
     * of searching.
     */
    private var skipSwitchSearch = false
    /**
     * Blank means all types; otherwise the value is sent as the only entry in searchTypes.
     */
    internal val searchTypesStateFlow = MutableStateFlow("")


    /**
     * Hidden until a wish-authorise observer asks the user to log in.
     */
    internal val mutableLoginDialogState = MutableStateFlow<LoginDialogState>(LoginDialogState.Hidden)

    /**
     * Starts hidden; Show carries the suggestion list and the query it was fetched for.
     */
    internal val mutableSuggestionFlow = MutableStateFlow<Suggestions>(Suggestions.Hide())

    /**
     * Placeholder until badges load, then either BadgesState or Invisible.
     */
    private val badgeStateFlow = MutableStateFlow<BadgesSearchState>(BadgesSearchState.Placeholder)

    /**
     * Placeholder until top genres load, then either TopGenreState or Invisible.
     */
    private val topGenreStateFlow = MutableStateFlow<TopGenreSearchState>(TopGenreSearchState.Placeholder)

    private val contentDialogMutableState =
        MutableStateFlow<BottomSheetState<ContentBottomSheetData>>(BottomSheetState.Hidden)
    // endregion

    // region uiStates
    val uiState = uiStateFlow.asStateFlow()

    /**
     * Read-only view; the internal mutable flow is also written by the suggestion collector and by
     * cancel.
     */
    val suggestionFlow: StateFlow<Suggestions> get() = mutableSuggestionFlow.asStateFlow()

    val uiSwitchState: StateFlow<Boolean> = uiSwitchStateFlow.asStateFlow()

    val badgeState: StateFlow<BadgesSearchState> = badgeStateFlow.asStateFlow()

    val topGenreState: StateFlow<TopGenreSearchState> = topGenreStateFlow.asStateFlow()

    val loginDialogState: StateFlow<LoginDialogState> = mutableLoginDialogState.asStateFlow()

    val titleExpandedFlow get() = titleExpandedEvents.observe()

    private val keyboardFlow = flow<Boolean>(FlowType.LISTENER)


    // endregion

    // region event flow
    val queryFlow
        get() = uiQueryFlow

    /**
     * True if any of the three is active; for example an empty query, StartSearchState and hidden
     * suggestions give false, and typing one letter makes it true.
     */
    val cancelButtonFlow
        get() = combine(
            uiQueryFlow,
            uiStateFlow,
            mutableSuggestionFlow
        ) { query, state, suggestions ->
            query.isNotEmpty() || state !is UiState.StartSearchState || suggestions is Suggestions.Show
        }.stateIn(viewModelScope, SharingStarted.Eagerly, false)


    /**
     * Listener flow; initSearch emits false here when a search starts.
     */
    fun observeKeyboardVisibilityEvent(): Flow<Boolean> = keyboardFlow.observe()
    // endregion

    // region bottomsheet
    val contentDialogState = contentDialogMutableState.asStateFlow()

    private val titleExpandedEvents = flow<Boolean>(FlowType.LISTENER)

    /**
     * Losing focus with an empty field cancels the search; otherwise the title gets !focused, so
     * gaining focus emits false and losing it with text emits true.
     */
    override fun onFocusChanged(focused: Boolean) {
        viewModelScope.launch {
            if (!focused && uiQueryFlow.value == "")
                onCancelClick()
            else
                titleExpandedEvents.emit(!focused)
        }
    }

    /**
     * Passes false to initSearch so the existing chip data is kept and the loader only moves
     * isSelected to the chip whose type matches chipFlowType.
     */
    fun onChipClick(chipFlowType: String, selectedIndex: Int) {
        viewModelScope.launch {
            uiChipStateIndexFlow.value = selectedIndex
            searchTypesStateFlow.value = chipFlowType
            initSearch(false)
        }
    }

    /**
     * Clears the chip type, and a changed switch value reaches the init collector, which runs
     * initSearch. StateFlow ignores an equal value, so tapping the current state does not search.
     */
    fun onAvailabilityClick(isAvailable: Boolean) {
        uiChipStateIndexFlow.value = 0
        searchTypesStateFlow.value = ""
        uiSwitchStateFlow.value = isAvailable
    }


    // endregion

    // region search view actions
    override fun onAuthorIconCLick(model: SearchPersonModel) {
        outputSearchApi.goToAuthor(model.id, model.name)
    }

    override fun onArticleCLick(id: Int, title: String) {
        // The switch value is sent with the analytics event to show whether results were filtered.
        analyticsSearchApi.onArticleClick(id, title, uiSwitchState.value)
        outputSearchApi.goToArticle(id)
    }

    override fun onSeriesIconClick(model: SearchSequenceModel) {
        // Passes the switch value so the series screen keeps the same availability filter.
        outputSearchApi.goToSeries(model.id, model.name, uiSwitchState.value)
    }

    override fun onPublisherIconClick(model: BasePublisherModel) {
        outputSearchApi.goToPublisher(model.id, model.name)
    }

    override fun onGenreIconClick(model: BaseGenreModel) {
        // Opens a mixed cover list for this genre and keeps the current availability filter as
        // onlyAccessible.
        clew.forward(CoverSearchListScreen(CoverSearchListParams(
            title = model.name,
            coverType = CoverType.MIX,
            searchParams = SearchBookInputModel(genreIds = listOf(model.id), onlyAccessible = uiSwitchState.value)
        )))
    }

    override fun onCoverClick(content: MediaContent) {
        // The true argument is passed to the analytics call with the current switch value.
        analyticsSearchApi.onOpenContent(content, true, uiSwitchState.value)
        outputSearchApi.goToContentCard(content)
    }

    override fun onCompilationShareClick(id: Int, title: String) {
        viewModelScope.launch {
            outputSearchApi.goToCompilationShare(id, title)
        }
    }

    override fun onCompilationWishClick(id: Int, title: String, isWish: Boolean) {
        viewModelScope.launch {
            // isFilter carries the current switch value into the wish change.
            collectionWishService.changeState(
                CollectionWish(id, title), isWish, isFilter = uiSwitchState.value
            )
        }
    }

    override fun onCompilationClick(id: Int, title: String, contentType: ContentType) {
        viewModelScope.launch {
            outputSearchApi.goToCompilationCard(id, title, contentType)
        }
    }

    override fun onCoverWishClick(content: MediaContent, wish: Boolean) {
        viewModelScope.launch {
            // The change is observed back through observeBooksWishState in the init block, which
            // patches uiState.
            bookWishService.changeState(content, wish, isFilter = uiSwitchState.value)
        }
    }

    override fun onFiltersClick() {
        clew.forward(FiltersScreen())
    }

    override fun onSearchViewClearClick() {
        viewModelScope.launch {
            // Hides suggestions and empties the visible text; mutableQueryFlow keeps the last
            // typed query.
            mutableSuggestionFlow.emit(Suggestions.Hide())
            uiQueryFlow.emit("")
        }
    }

    override fun onSearchViewChangedClick(text: String) {
        viewModelScope.launch {
            // Both flows get the same text so the request query and the shown text match.
            mutableQueryFlow.emit(text)
            uiQueryFlow.emit(text)
        }
    }

    override fun onSearchClick() {
        viewModelScope.launch {
            // A typed search always starts on all types, rebuilds the chips and turns the switch
            // off without letting the switch collector start a second search.
            uiChipStateIndexFlow.value = 0
            searchTypesStateFlow.value = ""
            uiChipDataMutableStateFlow.value = null
            resetSwitchWithoutSearch()
            initSearch()
        }
    }

    override fun onSearchCancelClick() {
        viewModelScope.launch {
            onCancelClick()
        }
    }

    fun onSuggestionClick(suggestion: String) {
        viewModelScope.launch {
            // The tapped suggestion becomes both the request query and the shown text before the
            // search starts.
            mutableQueryFlow.update { suggestion }
            uiQueryFlow.update { suggestion }
            initSearch()
        }
    }

    fun onRepeatClick() {
        viewModelScope.launch {
            // Reruns the search with the current query, type and switch, and clears chip data.
            initSearch()
        }
    }

    fun onReadOfflineClick() {
        outputSearchApi.goToOfflineList()
    }

    fun onLoginClick(isFromPopUp: Boolean, eventContent: SearchUiEventContent) {
        viewModelScope.launch {
            // Closes the dialog before analytics and navigation run.
            mutableLoginDialogState.close()
            analyticsSearchApi.onLoginButtonClick(isFromPopUp, eventContent)
            outputSearchApi.goToLogin()
        }
    }

    fun onBackPressed() {
        viewModelScope.launch {
            // onCancelClick returns false only when there was nothing to cancel, and only then
            // does back leave the screen.
            if (!onCancelClick()) {
                clew.back()
            }
        }
    }

    override fun onBadgeClick(id: Int, title: String) {
        analyticsSearchApi.onCategoryTap(title)
        // Opens a mixed cover list for the badge; its search params set only badgeIds.
        clew.forward(CoverSearchListScreen(CoverSearchListParams(
            title = title,
            coverType = CoverType.MIX,
            searchParams = SearchBookInputModel(badgeIds = listOf(id))
        )))
    }

    override fun onTopGenreClick(genreModel: TopGenreModel) {
        analyticsSearchApi.onTopGenreClick(genreModel)
        outputSearchApi.goToTopGenre(genreModel.id)
    }
    // endregion

    fun onPageScrolled() {
        viewModelScope.launch {
            // The paging service calls the loader below with the next offset.
            pagingService.loadNextPage()
        }
    }

    // region init data loading
    internal val pagingService = PagingService<BlockData>(networkExceptionProvider) { offset ->
        val searchString = mutableQueryFlow.value
        val reqContentTypes =
            if (searchTypesStateFlow.value.isBlank()) emptyList() else listOf(searchTypesStateFlow.value)

        val isAvailableContent = uiSwitchState.value

        val response = inputSearchApi.searchAll(
            SearchBookInputModel(
                page = offset,
                query = searchString,
                searchTypes = reqContentTypes,
                onlyAccessible = isAvailableContent,
                count = 200,
            )
        ).dataNotNull()

        // Analytics fire only for the first page of a search that clears chips, so chip taps and
        // later pages are not logged as new searches.
        if (offset == 0 && uiChipDataMutableStateFlow.value == null) {
            onSearched(
                resultSize = response.data?.totalCount ?: 0,
                searchQuarry = mutableQueryFlow.value,
                isFiltered = uiSwitchState.value
            )
        }
        // With no chip data the chip row is built from this response with searchTypesStateFlow
        // marked selected; otherwise the existing chips and totalCount are kept and only
        // isSelected is recomputed, so switching chips never changes the counts.
        if (uiChipDataMutableStateFlow.value == null) {
            uiChipDataMutableStateFlow.value = response.data.mapToChipFlowData(
                onClick = ::onChipClick,
                selectedItem = searchTypesStateFlow.value
            )
        } else {
            val chipList = uiChipDataMutableStateFlow.value?.list?.map { chipItem ->
                chipItem.copy(isSelected = searchTypesStateFlow.value == chipItem.type)
            } ?: emptyList()
            uiChipDataMutableStateFlow.value = ChipFlowData(
                list = chipList,
                totalCount = uiChipDataMutableStateFlow.value?.totalCount ?: 0
            )
        }
        // Any server info attached to the response is shown as a notification.
        response.info?.let { info ->
            inputSearchApi.sendNotification(info.toNotification())
        }
        // A missing data or item list yields an empty page; each item is mapped with the switch
        // value and with lookups of the current book and collection wish state.
        return@PagingService response.data?.items.orEmpty().map {
            it.mapToBlockData(
                this,
                uiSwitchState.value,
                { bookId -> isWish(bookId).asWishState() },
                { collectionId -> collectionWishService.isCollectionWish(collectionId).asWishState() }
            )
        }
    }

    init {
        // Repeat the search whenever the availability switch changes
        viewModelScope.launch {
            // drop(1) skips the StateFlow's initial false, so only real changes search; a change
            // made by resetSwitchWithoutSearch clears the flag instead.
            uiSwitchState.drop(1).collect {
                if (skipSwitchSearch) skipSwitchSearch = false else initSearch()
            }
        }
        // Every paging state replaces uiState, which also overwrites any wish patch made earlier.
        viewModelScope.launch {
            // Each paging state is mapped into the ui state.
            pagingService
                .observe()
                .map { op -> op.toUiState(this@SearchViewModel) }
                .collect { state -> uiStateFlow.emit(state) }
        }
        viewModelScope.launch {
            // A null result or null data is treated as an empty list, which hides the badge block.
            val badges = inputSearchApi.getBadges().data()
            badges?.info?.let { info ->
                inputSearchApi.sendNotification(info.toNotification())
            }
            rawBadgeData = badges?.data ?: emptyList()
            if (rawBadgeData.isEmpty()) {
                badgeStateFlow.emit(BadgesSearchState.Invisible)
            } else {
                updateBadgesUiState(this@SearchViewModel)
            }
        }
        viewModelScope.launch {
            // A null result falls back to an empty TopGenresList, which hides the block.
            val genres = inputSearchApi.getTopGenres().data()
            genres?.info?.let { info ->
                inputSearchApi.sendNotification(info.toNotification())
            }
            topGenres = genres?.data ?: TopGenresList()
            if (topGenres.items.isEmpty()) {
                topGenreStateFlow.emit(TopGenreSearchState.Invisible)
            } else {
                updateTopGenresUiState(this@SearchViewModel)
            }
        }
        viewModelScope.launch {
            // Each wish change is applied to whatever uiState holds at that moment.
            bookWishService.observeBooksWishState().collect { wishState ->
                uiStateFlow.value = uiStateFlow.value.updateBooksWish(wishState)
            }
        }
        viewModelScope.launch {
            collectionWishService.observeCollectionsWishState().collect { wishState ->
                uiStateFlow.value = uiStateFlow.value.updateCollectionsWish(wishState)
            }
        }
        // Suggestions are requested once the typed query settles
        viewModelScope.launch {
            // After a second without typing, a valid query fetches suggestions, but only while the
            // start screen is shown. A query that fails correctQuery or arrives after results are
            // shown is dropped, and an empty server list still produces Show.
            queryFlow
                .debounce(1000L)
                .filter { query -> query.correctQuery() && uiStateFlow.value is UiState.StartSearchState }
                .collect { query ->
                    val suggestions = inputSearchApi.getSuggestions(query).data()?.data.orEmpty()
                    mutableSuggestionFlow.emit(Suggestions.Show(suggestions, query))
                }
        }
        // Both observers share mutableLifeCycleFlow and the login dialog state.
        observeBookWishAuthoriseEvents()
        observeCollectionWishAuthoriseEvents()
    }

    private fun observeBookWishAuthoriseEvents() {
        viewModelScope.launch {
            // Lifecycle events, with the source from flowOnLaunch, go through the dialog flow and
            // the sink writes the result into the login dialog state.
            BookWishLoginDialogFlow(
                mutableLifeCycleFlow.observe().flowOnLaunch(BookWishAuthoriseEventsSource(this@SearchViewModel)),
                this@SearchViewModel
            ).collect(BookWishLoginDialogStateSink<Unit>(this@SearchViewModel))
        }
    }

    private fun observeCollectionWishAuthoriseEvents() {
        viewModelScope.launch {
            CollectionWishLoginDialogFlow(
                mutableLifeCycleFlow.observe().flowOnLaunch(CollectionWishAuthoriseEventsSource(this@SearchViewModel)),
                this@SearchViewModel
            ).collect(CollectionWishLoginDialogStateSink<Unit>(this@SearchViewModel))
        }
    }

    /**
     * Lifecycle events reach the authorise observers only through this flow.
     */
    internal fun onLifeCycleEvent(lifecycleEvent: LifecycleEvent) {
        viewModelScope.launch {
            mutableLifeCycleFlow.emit(lifecycleEvent)
        }
    }
    // endregion

    // region misc actions / helpers
    private suspend fun onCancelClick() : Boolean{
        // Every cancel clears the chip type and data and silently turns the switch off, whichever
        // branch follows.
        searchTypesStateFlow.value = ""
        uiChipDataMutableStateFlow.value = null
        resetSwitchWithoutSearch()
        // Branches are tried in order: open suggestions are hidden first, the start screen with an
        // empty query returns false, and any other case resets the query and returns to the start
        // screen.
        return if (mutableSuggestionFlow.value is Suggestions.Show) {
            mutableSuggestionFlow.emit(Suggestions.Hide())
            true
        } else if (mutableQueryFlow.value == "" && uiStateFlow.value is UiState.StartSearchState) {
            false
        } else {
            mutableQueryFlow.emit("")
            uiQueryFlow.emit("")
            uiStateFlow.emit(UiState.StartSearchState)
            // The start screen is reported again as opened after a reset.
            analyticsSearchApi.openScreen("/search")
            true
        }
    }

    fun closeContentDialog() {
        // Only this call hides the content bottom sheet.
        contentDialogMutableState.value = BottomSheetState.Hidden
    }

    private fun resetSwitchWithoutSearch() {
        // Only acts when the switch is on. The flag is set before the value changes so that the
        // collector sees it when false arrives. If the switch is already off, no value is emitted,
        // so setting the flag would swallow the next real toggle.
        if (uiSwitchStateFlow.value) {
            skipSwitchSearch = true
            uiSwitchStateFlow.value = false
        }
    }

    internal suspend fun initSearch(isNeedSkipChips: Boolean = true) {
        // The default true clears chips so the loader rebuilds them and logs analytics on page 0;
        // chip taps pass false.
        if (isNeedSkipChips)
            uiChipDataMutableStateFlow.value = null
        // An invalid query never reaches the server; the user gets an info notification and state
        // is left unchanged.
        if (mutableQueryFlow.value.correctQuery()) {
            coroutineScope {
                // Hide carries the searched query, and the keyboard is closed before paging
                // restarts.
                mutableSuggestionFlow.emit(Suggestions.Hide(mutableQueryFlow.value))
                keyboardFlow.emit(false)
                pagingService.init()
            }
        } else {
            inputSearchApi.sendNotification(
                Notification.Info(
                    description = UiText.ResourceText(R.string.search_notification_info_query)
                )
            )
        }
    }

    fun onCancelLoginClick() {
        viewModelScope.launch {
            // The dialog is closed only after onCancelLogin returns.
            onCancelLogin()
            mutableLoginDialogState.close()
        }
    }

    /**
     * True only for a Success whose inner list has at least one element.
     */
    internal fun <T> Response<ServerData<List<T>>>.isValid(): Boolean =
        this is Response.Success && data.data.isNotEmpty()

    /**
     * Reads the current value, applies the function and emits the result.
     */
    private suspend fun <T> MutableStateFlow<T>.update(update: (T) -> T) {
        emit(update(value))
    }
    // endregion
    
    // region static data loading
    private suspend fun updateBadgesUiState(handler: SearchUiEvents) {
        // Each badge item's click goes back through handler.onBadgeClick with its own id and name.
        val uiData = rawBadgeData.map { data -> data.toBadgeItem { handler.onBadgeClick(data.id, data.name) } }
        badgeStateFlow.emit(BadgesSearchState.BadgesState(uiData))
    }

    private suspend fun updateTopGenresUiState(handler: SearchUiEvents) {
        val title = topGenres.title
        val description = topGenres.description
        // Genres for which toTopGenreItem returns null are dropped from the list.
        val items = topGenres.items.mapNotNull { genreModel ->
            genreModel.toTopGenreItem { handler.onTopGenreClick(genreModel) }
        }
        topGenreStateFlow.emit(
            TopGenreSearchState.TopGenreState(
                title = title,
                description = description,
                topGenres = items
            )
        )
    }

    // endregion

    internal fun onSearched(resultSize: Int, searchQuarry: String, isFiltered: Boolean) {
        // Records the result screen view before the search-success event with the result count,
        // query and filter flag.
        analyticsSearchApi.openScreen("/search/result")
        analyticsSearchApi.onWordSearchSuccess(
            resultSize = resultSize,
            searchQuarry = searchQuarry,
            isFiltered = isFiltered,
        )
    }

    /**
     * Creates instances of this view model.
     */
    interface Factory {
        fun create(): SearchViewModel
    }
}
