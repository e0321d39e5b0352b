/*
 * Shows a paged, newest-first list of podcast search results, with a toggle for showing only
 * accessible items, wish toggling and a login prompt. Each page is fetched through inputPodcastApi
 * with the current filter flag. The raw items are kept in searchContent so clicks can find them by
 * id, and are mapped to catalog rows that pagingService holds. observeState combines the paging
 * state with the filter flag for the screen. Wish-state updates from bookWishService rewrite the
 * loaded rows, and lifecycle events drive the authorization dialog.
 */
package ru.telvolin.books.podcasts.commonui.searchContent

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import ru.telvolin.books.compose.clew.ComposeClew
import ru.telvolin.books.compose.clew.action.back
import ru.telvolin.books.core.manager.controllers.services.changeState
import ru.telvolin.books.core.manager.controllers.services.state.BookWishService
import ru.telvolin.books.core.manager.controllers.services.state.containsWish
import ru.telvolin.books.core.utils.LifecycleEvent
import ru.telvolin.books.core.utils.NetworkExceptionProvider
import ru.telvolin.books.core.utils.bottomsheetapi.ContentActionSheetApi
import ru.telvolin.books.core.utils.event.FlowType
import ru.telvolin.books.core.utils.event.flow
import ru.telvolin.books.core.utils.flowOnLaunch
import ru.telvolin.books.core.utils.pagination.PagingService
import ru.telvolin.books.core.utils.pagination.PagingState
import ru.telvolin.books.entity.pojo.ServerData
import ru.telvolin.books.entity.pojo.asWishState
import ru.telvolin.books.entity.pojo.book.BaseBookItemCollection
import ru.telvolin.books.entity.pojo.request.search.SearchBookInputModel
import ru.telvolin.books.entity.pojo.search.SearchSortOrder
import ru.telvolin.books.entity.pojo.search.books.BookSearchResult
import ru.telvolin.books.mappersui.mappers.toVerticalCatalogUIEntity
import ru.telvolin.books.mappersui.mappers.toWishUiState
import ru.telvolin.books.podcasts.di.api.InputPodcastsApi
import ru.telvolin.books.podcasts.di.api.OutputPodcastsApi
import ru.telvolin.books.ui.compose.common.dialog.LoginDialogState
import ru.telvolin.books.ui.compose.common.dialog.close
import ru.telvolin.books.ui.compose.entity.BookSearchListData
import ru.telvolin.books.ui.compose.entity.FilterAccessUiEntity
import ru.telvolin.books.ui.compose.entity.PagingStateUI
import ru.telvolin.books.ui.compose.entity.VerticalCatalogUIEntity

/**
 * Screen state holder for one search query; action sheet calls are delegated to the injected
 * ContentActionSheetApi.
 */
internal class SearchContentViewModel(
    private val searchParam: SearchBookInputModel,
    private val inputPodcastApi: InputPodcastsApi,
    private val outputPodcastApi: OutputPodcastsApi,
    private val clew: ComposeClew,
    private val bookWishService: BookWishService,
    actionSheetApi: ContentActionSheetApi,
    networkExceptionProvider: NetworkExceptionProvider,
) : ViewModel(),
    ContentActionSheetApi by actionSheetApi,
    SearchContentApi {

    /**
     * Builds a view model bound to a single search parameter set.
     */
    internal interface Factory {
        fun create(searchParam: SearchBookInputModel): SearchContentViewModel
    }

    /**
     * Raw items from every page loaded since the last reset, searched by id when a row is opened
     * or wished.
     */
    private val searchContent = mutableListOf<BaseBookItemCollection>()

    /**
     * True when only accessible content is requested; read by each page request and each
     * observeState emission.
     */
    private val filterMutableState: MutableStateFlow<Boolean> = MutableStateFlow(false)

    // Loads a page of newest content and maps it to catalog items with their wish state
    private val pagingService = PagingService<VerticalCatalogUIEntity.Data>(
        networkExceptionProvider,
        request = { page ->
            val model = searchParam.copy(
                sortOrder = SearchSortOrder.NEW,
                onlyAccessible = filterMutableState.value,
                count = 200,
                page = page
            )

            val data = inputPodcastApi.getSearchContent(model).dataNotNull()
            onSuccessFilterEvent(page)

            val mappedList = data.data.items
            searchContent.addAll(mappedList)
            mappedList.map { baseBookItemCollection ->
                val bookWishIsSelected = bookWishService.isBookWish(
                    baseBookItemCollection.id
                )
                // Callbacks capture only the id, so a click resolves the item through
                // searchContent at click time.
                baseBookItemCollection.toVerticalCatalogUIEntity(
                    wishState = bookWishIsSelected.asWishState(),
                    onItemClick = {
                        onContentOpen(baseBookItemCollection.id)
                    },
                    onWishClick = {
                        onWishClick(baseBookItemCollection.id, it)
                    }
                )
            }
        }
    )

    /**
     * Each paging state becomes a BookSearchListData. The filter flag is read when a paging state
     * is mapped, so a filter change appears with the next paging emission. Eager sharing starts
     * collection as soon as the view model is built.
     */
    val observeState = pagingService.observe().map { pagingState ->
        val ui = when (pagingState) {
            is PagingState.Loaded -> PagingStateUI.Loaded(pagingState.data, pagingState.error, pagingState.loading)
            is PagingState.Empty -> PagingStateUI.Empty()
            is PagingState.Init -> PagingStateUI.Init()
            is PagingState.Error -> PagingStateUI.Error(pagingState.error)
        }
        BookSearchListData(
            status = ui,
            filterAccess = FilterAccessUiEntity.Data(
                isFilter = filterMutableState.value,
                onClickFilter = ::onFilterClick
            )
        )
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.Eagerly,
        initialValue = BookSearchListData()
    )

    /**
     * The login dialog starts hidden and is replaced by a dialog state whenever an authorization
     * event arrives.
     */
    private val loginDialogMutableState = MutableStateFlow<LoginDialogState>(LoginDialogState.Hidden)
    val loginDialogState = loginDialogMutableState.asStateFlow()
    /**
     * Carries screen lifecycle events to observeBookWishAuthoriseEvents.
     */
    private val mutableLifeCycleFlow = flow<LifecycleEvent>(FlowType.REPLAY)


    init {
        viewModelScope.launch {
            initRequest()
        }
        viewModelScope.launch {
            // On every change in the wish map, copies the new wish state into each loaded row, so
            // rows stay in sync with wish changes made anywhere.
            bookWishService.observeBooksWishState().collect { statesMap ->
                pagingService.setList(pagingService.getData().map {
                    it.copy(wishState = statesMap.containsWish(it.id).toWishUiState())
                })
            }
        }
        observeBookWishAuthoriseEvents()
    }


    fun onLifeCycleEvent(event: LifecycleEvent) {
        viewModelScope.launch {
            mutableLifeCycleFlow.emit(event)
        }
    }


    /**
     * The flag is set before the reload so the first new page request already uses the new value.
     */
    private fun onFilterClick(isFilter: Boolean) {
        viewModelScope.launch {
            filterMutableState.value = isFilter
            initRequest()
        }
    }

    private fun onSuccessFilterEvent(page: Int) {
        val isFilter = filterMutableState.value
    }


    /**
     * Empties the raw cache before resetting paging, so id lookups cannot match items from the
     * previous result set.
     */
    private suspend fun initRequest() {
        searchContent.clear()
        pagingService.init()
    }

    /**
     * Reloads from the first page, for example after an error state.
     */
    override fun onRepeatClick() {
        viewModelScope.launch { initRequest() }
    }

    override fun onReadOfflineClick() {
        outputPodcastApi.goToOfflineList()
    }

    /**
     * Each scroll signal asks pagingService for the following page.
     */
    override fun onPageScrolled() {
        viewModelScope.launch { pagingService.loadNextPage() }
    }

    /**
     * Does nothing when the id is not among the loaded items.
     */
    fun onContentOpen(id: Int) {
        val baseBookItemCollection = searchContent.find { bookItem ->
            bookItem.id == id
        }
        baseBookItemCollection?.let(outputPodcastApi::goToContent)
    }

    /**
     * Hides the dialog first, then opens the login screen.
     */
    fun onLoginClick() {
        viewModelScope.launch {
            loginDialogMutableState.close()
            outputPodcastApi.navigateToLogin()
        }
    }

    private fun onCancelLoginClick() {
        viewModelScope.launch {
            loginDialogMutableState.close()
        }
    }

    fun onBackPress() {
        clew.back()
    }

    /**
     * Authorization events from the wish service are attached to the lifecycle stream through
     * flowOnLaunch. Every emitted event is turned into a fresh login dialog state whose buttons
     * call back into this view model.
     */
    private fun observeBookWishAuthoriseEvents() {
        viewModelScope.launch {
            mutableLifeCycleFlow.observe()
                .flowOnLaunch(bookWishService::observeAuthorizationEvent)
                .map {
                    LoginDialogState.createBookWishAuthoriseDialog(
                        onLoginClick = { onLoginClick() },
                        onCancelClick = { onCancelLoginClick() }
                    )
                }
                .collect(loginDialogMutableState)
        }
    }

    /**
     * Hands the stored item, the requested state and the current filter flag to the wish service.
     * An id that is not in searchContent is ignored. Rows change only through the wish-state
     * observer started in init.
     */
    fun onWishClick(id: Int, isWish: Boolean) {
        viewModelScope.launch {
            val baseBookItemCollection = searchContent.find { bookItem ->
                bookItem.id == id
            }
            baseBookItemCollection?.let {
                bookWishService.changeState(
                    input = baseBookItemCollection,
                    isAdd = isWish,
                    isFilter = filterMutableState.value
                )
            }
        }
    }

    companion object

}
