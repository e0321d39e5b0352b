/*
 * Drives a search-results screen built from the shared filter parameters, paging results through a
 * PagingService whose loader reads the current filters, the availability switch and the selected
 * content-type chip. Each loaded page is mapped into block data, and the paging state is turned
 * into the screen's UI state together with the chip bar. The chip bar is built from the first
 * response of a fresh search; later loads only move its selection. Re-searches are started by the
 * availability switch, chip clicks, wish-state changes and the repeat button. Lifecycle events are
 * funnelled into two flows that drive the login dialog for wish actions.
 */
package ru.telvolin.books.search.paramssearchresult

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import ru.telvolin.books.bottomsheets.actions.ContentBottomSheetData
import ru.telvolin.books.bottomsheets.base.BottomSheetState
import ru.telvolin.books.compose.clew.ComposeClew
import ru.telvolin.books.compose.clew.action.back
import ru.telvolin.books.compose.clew.action.forward
import ru.telvolin.books.core.manager.controllers.services.changeState
import ru.telvolin.books.core.manager.controllers.toNotification
import ru.telvolin.books.core.manager.controllers.services.state.BookWishService
import ru.telvolin.books.core.manager.controllers.services.state.CollectionWishService
import ru.telvolin.books.core.utils.LifecycleEvent
import ru.telvolin.books.core.utils.flowOnLaunch
import ru.telvolin.books.core.utils.NetworkExceptionProvider
import ru.telvolin.books.core.utils.bottomsheetapi.ContentActionSheetApi
import ru.telvolin.books.core.utils.event.FlowType
import ru.telvolin.books.core.utils.event.KotlinFlow
import ru.telvolin.books.core.utils.event.flow
import ru.telvolin.books.core.utils.pagination.PagingService
import ru.telvolin.books.entity.pojo.book.BaseGenreModel
import ru.telvolin.books.entity.pojo.book.BasePublisherModel
import ru.telvolin.books.entity.pojo.book.ContentType
import ru.telvolin.books.entity.pojo.common.MediaContent
import ru.telvolin.books.entity.pojo.asWishState
import ru.telvolin.books.entity.pojo.request.search.SearchBookInputModel
import ru.telvolin.books.entity.pojo.search.newsearch.SearchModelResult
import ru.telvolin.books.entity.pojo.search.person.SearchPersonModel
import ru.telvolin.books.entity.pojo.search.sequence.SearchSequenceModel
import ru.telvolin.books.search.CollectionWish
import ru.telvolin.books.search.CommonSearchResultUiEvent
import ru.telvolin.books.search.SearchUiEventContent
import ru.telvolin.books.search.di.api.AnalyticsSearchApi
import ru.telvolin.books.search.di.api.InputSearchApi
import ru.telvolin.books.search.di.api.OutputSearchApi
import ru.telvolin.books.search.entity.CoverSearchListParams
import ru.telvolin.books.search.entity.ParamsSearchUiState
import ru.telvolin.books.search.entity.WidgetState
import ru.telvolin.books.search.filters.FiltersCommonShareData
import ru.telvolin.books.search.filters.toAnalyticProductName
import ru.telvolin.books.search.list.cover.CoverSearchListScreen
import ru.telvolin.books.search.mappers.mapToBlockData
import ru.telvolin.books.search.mappers.mapToChipFlowData
import ru.telvolin.books.search.mappers.mapToUiState
import ru.telvolin.books.search.utils.hasPrams
import ru.telvolin.books.search.widget.result.ChipFlowData
import ru.telvolin.books.ui.compose.common.dialog.LoginDialogState
import ru.telvolin.books.ui.compose.common.dialog.close
import ru.telvolin.books.ui.compose.entity.CoverType

/**
 * Click callbacks from result blocks come back here as CommonSearchResultUiEvent, and the content
 * action sheet behaviour is delegated to the injected ContentActionSheetApi.
 */
internal class ParamsSearchResultViewModel(
    private val clew: ComposeClew,
    private val filters: FiltersCommonShareData,
    internal val bookWishService: BookWishService,
    internal val collectionWishService: CollectionWishService,
    private val outputSearchApi: OutputSearchApi,
    private val inputSearchApi: InputSearchApi,
    internal val analyticsSearchApi: AnalyticsSearchApi,

    actionSheetApi: ContentActionSheetApi,
    networkExceptionProvider: NetworkExceptionProvider
) :
    ViewModel(),
    CommonSearchResultUiEvent,
    ContentActionSheetApi by actionSheetApi {

    interface Factory {
        fun create(): ParamsSearchResultViewModel
    }

    /**
     * Both widgets show Loading until the paging service emits its first state, which replaces
     * this value.
     */
    internal val uiMutableStateFlow = MutableStateFlow<ParamsSearchUiState>(
        ParamsSearchUiState.ParamSearchResultState(
            WidgetState.Loading,
            WidgetState.Loading
        )
    )

    internal val uiStateFlow = uiMutableStateFlow.asStateFlow()

    private val contentDialogMutableState: MutableStateFlow<BottomSheetState<ContentBottomSheetData>> =
        MutableStateFlow(BottomSheetState.Hidden)
    internal val contentDialogState = contentDialogMutableState.asStateFlow()

    /**
     * The two login-dialog observers in init read these events, and onLifeCycleEvent emits them.
     */
    private val mutableLifeCycleFlow: KotlinFlow<LifecycleEvent> = flow(FlowType.REPLAY)

    /**
     * This is the index of the selected chip, kept apart from searchTypesStateFlow. Chip clicks
     * and availability changes set both together.
     */
    internal val uiChipIndexStateFlow = MutableStateFlow(0)
    internal val uiChipIndex = uiChipIndexStateFlow.asStateFlow()
    /**
     * An empty string means no content-type filter and becomes an empty searchTypes list in the
     * request. Any other value is sent as the only type.
     */
    internal val searchTypesStateFlow = MutableStateFlow("")
    /**
     * A null value marks that the next loaded page must rebuild the chip bar and report search
     * analytics. initSearch with the default argument sets it.
     */
    internal val uiChipDataMutableStateFlow = MutableStateFlow<ChipFlowData?>(null)

    /**
     * Each change after the first value starts a full re-search through the collector in init.
     */
    private val uiSwitchStateFlow = MutableStateFlow(false)
    internal val uiSwitchState = uiSwitchStateFlow.asStateFlow()

    internal val mutableLoginDialogState: MutableStateFlow<LoginDialogState> = MutableStateFlow(LoginDialogState.Hidden)
    internal val loginDialogState: StateFlow<LoginDialogState> = mutableLoginDialogState.asStateFlow()

    // Loads one page of results; the chip bar is built from the first response and only re-selected afterwards.
    internal val pagingService = PagingService(networkExceptionProvider) { page ->

        val bookSearchParams = filters.searchParamsFlow.value
        val isAvailable = uiSwitchState.value
        val currentContentType = searchTypesStateFlow.value

        // Each request asks for up to 200 items of the given page. The current filters are
        // overridden with the switch value and the chip type read just above.
        val bookData = inputSearchApi.searchAll(
            bookSearchParams.copy(
                onlyAccessible = isAvailable,
                count = 200,
                page = page,
                searchTypes = if (currentContentType.isNotBlank()) {
                    listOf(currentContentType)
                } else {
                    emptyList()
                }
            )
        ).dataNotNull()

        // Analytics fire only for page 0 of a search that cleared the chips. Chip clicks and wish
        // changes keep the chips, so they don't report again.
        if (page == 0 && uiChipDataMutableStateFlow.value == null) {
            analyticsSearchApi.onParametersSearchSuccess(
                resultSize = (bookData.data as SearchModelResult).totalCount,
                isFiltered = uiSwitchState.value,
                parameters = filters.getCurrentFilterParams().toAnalyticProductName()
            )
        }

        if (uiChipDataMutableStateFlow.value == null) {
            // Chip counts come from this first response and are kept for later loads. Filtering by
            // a chip therefore does not change the numbers shown.
            uiChipDataMutableStateFlow.value = (bookData.data as SearchModelResult).mapToChipFlowData(
                onClick = ::onChipClick,
                selectedItem = searchTypesStateFlow.value
            )
        } else {
            // The existing chips are rebuilt with only the chip whose type equals the current
            // selection marked. With no chips, the list stays empty and the total is 0.
            uiChipDataMutableStateFlow.value = ChipFlowData(
                list = uiChipDataMutableStateFlow.value?.list?.map {
                    it.copy(
                        isSelected = searchTypesStateFlow.value == it.type
                    )
                } ?: emptyList(),
                totalCount = uiChipDataMutableStateFlow.value?.totalCount ?: 0
            )
        }

        // An info block in the response is shown as a notification. Items are still returned.
        bookData.info?.let { information ->
            val notification = information.toNotification()
            inputSearchApi.sendNotification(notification = notification)
        }

        (bookData.data as SearchModelResult).items.map { item ->
            item.mapToBlockData(
                uiClickEvents = this,
                isAvailabilityFiltered = uiSwitchState.value,
                isWishContent = { bookId -> isWish(bookId).asWishState() },
                isWishCollection = { collectionId -> collectionWishService.isCollectionWish(collectionId).asWishState() }
            )
        }
    }

    /**
     * The launches run in parallel, so their relative order is not guaranteed. Each collector
     * lives as long as viewModelScope.
     */
    init {
        viewModelScope.launch {
            // drop(1) skips the value the StateFlow already holds: the search at start is the
            // launch below, and two concurrent first pages would both be appended.
            uiSwitchState.drop(1).collect { initSearch() }
        }
        viewModelScope.launch {
            initSearch()
        }
        // The chip data is read when each paging state arrives, so the UI state shows the chips
        // the loader has just set.
        viewModelScope.launch {
            pagingService.observe()
                .map { pagingState -> pagingState.mapToUiState(uiChipDataMutableStateFlow.value) }
                .collect { uiState -> uiMutableStateFlow.value = uiState }
        }
        // A wish change reloads from the first page but keeps the chips, so the blocks are mapped
        // again with fresh wish flags from isWish.
        viewModelScope.launch {
            bookWishService.observeBooksWishState().collect { initSearch(isNeedSkipChips = false) }
        }
        // Collection wish changes reload in the same way, reading flags from isCollectionWish.
        viewModelScope.launch {
            collectionWishService.observeCollectionsWishState()
                .collect { initSearch(isNeedSkipChips = false) }
        }
        observeBookWishAuthoriseEvents()
        observeCollectionWishServiceDialog()
    }

    /**
     * emit may suspend, so it runs in a coroutine and the caller is never blocked.
     */
    fun onLifeCycleEvent(event: LifecycleEvent) {
        viewModelScope.launch {
            mutableLifeCycleFlow.emit(event)
        }
    }

    /**
     * The chips are kept, and the loader's else branch moves the selection to chipFlowType, e.g.
     * selecting index 2 marks only the chip of that type.
     */
    fun onChipClick(chipFlowType: String, selectedIndex: Int) {
        viewModelScope.launch {
            uiChipIndexStateFlow.value = selectedIndex
            searchTypesStateFlow.value = chipFlowType
            initSearch(isNeedSkipChips = false)
        }
    }

    /**
     * The type and index are reset before the switch changes, so the re-search this triggers
     * requests all types. Setting the same value again does not emit and starts no search.
     */
    fun onAvailabilityClick(isAvailable: Boolean) {
        searchTypesStateFlow.value = ""
        uiChipIndexStateFlow.value = 0
        uiSwitchStateFlow.value = isAvailable
    }

    /**
     * The dialog is closed first, then the click is logged, then the login screen opens.
     */
    fun onLoginClick(
        isFromPopUp: Boolean,
        eventContent: SearchUiEventContent
    ) {
        viewModelScope.launch {
            mutableLoginDialogState.close()
            analyticsSearchApi.onLoginButtonClick(isFromPopUp, eventContent)
            outputSearchApi.goToLogin()
        }
    }

    fun onBackPressed() {
        clew.back()
    }

    /**
     * Chips are cleared, so a retry rebuilds them and reports analytics like a fresh search.
     */
    fun onRepeatClick() {
        viewModelScope.launch {
            initSearch()
        }
    }

    override fun onCoverClick(content: MediaContent) {
        analyticsSearchApi.onOpenContent(content, true, isFilter = uiSwitchState.value)
        outputSearchApi.goToContentCard(content)
    }

    /**
     * The current availability filter is passed along with the wish change. The wish-state
     * collector in init then reloads the list.
     */
    override fun onCoverWishClick(content: MediaContent, wish: Boolean) {
        bookWishService.changeState(input = content, isAdd = wish, isFilter = uiSwitchState.value)
    }

    override fun onAuthorIconCLick(model: SearchPersonModel) {
        outputSearchApi.goToAuthor(model.id, model.name)
    }

    override fun onArticleCLick(id: Int, title: String) {
        analyticsSearchApi.onArticleClick(id, title, isFilter = uiSwitchState.value)
        outputSearchApi.goToArticle(id)
    }

    override fun onSeriesIconClick(model: SearchSequenceModel) {
        outputSearchApi.goToSeries(model.id, model.name, uiSwitchState.value)
    }

    override fun onPublisherIconClick(model: BasePublisherModel) {
        outputSearchApi.goToPublisher(model.id, model.name)
    }

    /**
     * The new list searches only by this genre and the availability flag. Other filters and the
     * chip type are not carried over.
     */
    override fun onGenreIconClick(model: BaseGenreModel) {
        clew.forward(
            CoverSearchListScreen(
                CoverSearchListParams(
                    title = model.name,
                    coverType = CoverType.MIX,
                    searchParams = SearchBookInputModel(
                        genreIds = listOf(model.id),
                        onlyAccessible = uiSwitchState.value
                    ),
                )
            )
        )
    }

    fun onReadOfflineClick() {
        outputSearchApi.goToOfflineList()
    }

    override fun onCompilationShareClick(id: Int, title: String) {
        viewModelScope.launch {
            outputSearchApi.goToCompilationShare(id, title)
        }
    }

    /**
     * The change is reported with the availability flag, and the collection wish collector in init
     * reloads the results.
     */
    override fun onCompilationWishClick(id: Int, title: String, isWish: Boolean) {
        collectionWishService.changeState(
            input = CollectionWish(id, title),
            isAdd = isWish,
            isFilter = uiSwitchState.value
        )
    }

    override fun onCompilationClick(id: Int, title: String, contentType: ContentType) {
        outputSearchApi.goToCompilationCard(id, title, contentType)
    }

    /**
     * This is called on scroll and relies on the paging service to append the next page after the
     * loaded ones.
     */
    fun onPageScrolled() {
        viewModelScope.launch {
            pagingService.loadNextPage()
        }
    }

    fun closeContentDialog() {
        contentDialogMutableState.value = BottomSheetState.Hidden
    }

    /**
     * Lifecycle events go through the book-wish authorization source and BookWishDialogFlow, and
     * the collector writes the resulting login dialog state.
     */
    private fun observeBookWishAuthoriseEvents() {
        viewModelScope.launch {
            mutableLifeCycleFlow.observe()
                .flowOnLaunch(BookWishAuthorizationSource(this@ParamsSearchResultViewModel))
                .let { events -> BookWishDialogFlow(events, this@ParamsSearchResultViewModel) }
                .collect(LoginDialogStateCollector(this@ParamsSearchResultViewModel))
        }
    }

    /**
     * Every event passed by the collection-wish source becomes the same dialog, with login and
     * close actions bound to this ViewModel.
     */
    private fun observeCollectionWishServiceDialog() {
        viewModelScope.launch {
            mutableLifeCycleFlow.observe()
                .flowOnLaunch(CollectionWishAuthorizationSource(this@ParamsSearchResultViewModel))
                .map {
                    LoginDialogState.createCollectionWishAuthoriseDialog(
                        CollectionWishLoginAction(this@ParamsSearchResultViewModel),
                        CloseLoginDialogAction(this@ParamsSearchResultViewModel),
                    )
                }
                .collect(LoginDialogStateCollector(this@ParamsSearchResultViewModel))
        }
    }

    /**
     * onCancelLogin runs before the dialog is closed.
     */
    internal fun onCloseLoginDialogClick() {
        viewModelScope.launch {
            onCancelLogin()
            mutableLoginDialogState.close()
        }
    }

    /**
     * With the default true, chips are cleared so the next page rebuilds them. When the filters
     * fail hasPrams, nothing is loaded and the UI keeps its last state.
     */
    internal suspend fun initSearch(isNeedSkipChips: Boolean = true) {
        if (isNeedSkipChips) {
            uiChipDataMutableStateFlow.value = null
        }
        filters.searchParamsFlow.value.takeIf { it.hasPrams() }?.let {
            pagingService.init()
        }
    }

    /**
     * These getters return the read-only views, so callers cannot push values into the mutable
     * flows.
     */
    fun getContentDialogState(): StateFlow<BottomSheetState<ContentBottomSheetData>> {
        return contentDialogState
    }

    fun getLoginDialogState(): StateFlow<LoginDialogState> {
        return loginDialogState
    }

    fun getUiChipIndex(): StateFlow<Int> {
        return uiChipIndex
    }

    fun getUiStateFlow(): StateFlow<ParamsSearchUiState> {
        return uiStateFlow
    }

    fun getUiSwitchState(): StateFlow<Boolean> {
        return uiSwitchState
    }
}
