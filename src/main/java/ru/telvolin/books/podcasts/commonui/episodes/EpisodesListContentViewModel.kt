/*
 * Backs a paged list of one podcast's episodes, with a filter toggle, wish toggles per episode and
 * a login prompt. PagingService pulls pages through inputPodcastApi; each page's raw episodes are
 * kept in searchContent while they are turned into catalog UI items. observeState maps each paging
 * state, together with the current filter flag, into BookSearchListData for the screen. Wish-state
 * changes from bookWishService are written back into the loaded items, and authorization events
 * raise a login dialog through flowOnLaunch over the lifecycle flow. Navigation leaves through
 * outputPodcastApi and clew.
 */
package ru.telvolin.books.podcasts.commonui.episodes

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import ru.telvolin.books.compose.clew.ComposeClew
import ru.telvolin.books.compose.clew.action.back
import ru.telvolin.books.core.manager.controllers.services.changeState
import ru.telvolin.books.core.manager.controllers.services.state.BookWishService
import ru.telvolin.books.core.manager.controllers.services.state.containsWish
import ru.telvolin.books.core.utils.LifecycleEvent
import ru.telvolin.books.core.utils.NetworkExceptionProvider
import ru.telvolin.books.core.utils.bottomsheetapi.ContentActionSheetApi
import ru.telvolin.books.core.utils.event.FlowType
import ru.telvolin.books.core.utils.event.KotlinFlow
import ru.telvolin.books.core.utils.event.flow
import ru.telvolin.books.core.utils.flowOnLaunch
import ru.telvolin.books.core.utils.pagination.PagingService
import ru.telvolin.books.core.utils.pagination.PagingState
import ru.telvolin.books.entity.pojo.asWishState
import ru.telvolin.books.entity.pojo.cards.PodcastEpisode
import ru.telvolin.books.entity.pojo.cards.PodcastsSort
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
 * Built through Factory with the podcast and the episode to leave out; ContentActionSheetApi calls
 * are delegated to actionSheetApi.
 */
internal class EpisodesListContentViewModel(
    private val podcastId: Int,
    private val excludeEpisodeId: Int,
    private val inputPodcastApi: InputPodcastsApi,
    private val outputPodcastApi: OutputPodcastsApi,
    private val clew: ComposeClew,
    internal val bookWishService: BookWishService,
    actionSheetApi: ContentActionSheetApi,
    networkExceptionProvider: NetworkExceptionProvider,
) : ViewModel(),
    ContentActionSheetApi by actionSheetApi,
    EpisodesListContentApi {

    /**
     * Raw episodes of every page loaded since the last initRequest; click handlers find episodes
     * here by id, and if an id appears twice the first match wins.
     */
    private val searchContent = mutableListOf<PodcastEpisode>()
    /**
     * Read at each page request and in onWishClick, so a change made through onFilterClick affects
     * requests made after it.
     */
    internal val filterMutableState = MutableStateFlow(false)
    /**
     * Page loader: asks for the given page of this podcast, sorted with PodcastsSort.OLD and
     * leaving out excludeEpisodeId, passing the current filter flag.
     */
    internal val pagingService =
        PagingService<VerticalCatalogUIEntity.Data>(networkExceptionProvider) { page: Int ->
            val model = inputPodcastApi.getListPodcastEpisode(
                podcastId,
                page,
                filterMutableState.value,
                PodcastsSort.OLD,
                excludeEpisodeId,
                200,
            ).dataNotNull()
            onSuccessFilterEvent(page)
            // Stored before mapping so the click lambdas below can resolve the episode by id.
            searchContent.addAll(model.items)
            val catalogItems = model.items.map { episode ->
                val isBookWish = bookWishService.isBookWish(episode.id)
                // Each item's wish state comes from bookWishService at load time and is later
                // refreshed by the collector in init.
                episode.toVerticalCatalogUIEntity(
                    isBookWish.asWishState(),
                    onItemClick = { onContentOpen(episode.id) },
                    onWishClick = { isWish -> onWishClick(episode.id, isWish) }
                )
            }
            catalogItems
        }

    /**
     * Only paging emissions trigger a new value; the filter flag is read at mapping time, so the
     * toggle shown updates when the paging state next changes, as it does after initRequest.
     */
    val observeState: StateFlow<BookSearchListData> = run {
        pagingService.observe().map { pagingState ->
            val uiState = when (pagingState) {
                is PagingState.Empty -> PagingStateUI.Empty()
                is PagingState.Loaded -> PagingStateUI.Loaded(
                    data = pagingState.data,
                    error = pagingState.error,
                    loading = pagingState.loading
                )

                is PagingState.Init -> PagingStateUI.Init()
                is PagingState.Error -> PagingStateUI.Error(pagingState.error)
            }
            val filterUiState = FilterAccessUiEntity.Data(
                isFilter = filterMutableState.value,
                onClickFilter = { onFilterClick(it) }
            )
            BookSearchListData(status = uiState, filterAccess = filterUiState)
        }.stateIn(
            scope = viewModelScope,
            started = SharingStarted.Eagerly,
            initialValue = BookSearchListData()
        )
    }

    internal val loginDialogMutableState = MutableStateFlow<LoginDialogState>(LoginDialogState.Hidden)
    val loginDialogState: StateFlow<LoginDialogState> = loginDialogMutableState.asStateFlow()

    /**
     * Carries events from onLifeCycleEvent into observeBookWishAuthoriseEvents.
     */
    private val mutableLifeCycleFlow: KotlinFlow<LifecycleEvent> = flow(FlowType.REPLAY)

    init {
        // The first load runs in its own coroutine so construction does not wait for the network.
        viewModelScope.launch {
            initRequest()
        }
        viewModelScope.launch {
            // On every wish-state emission the loaded items are copied with their new wishState
            // and put back, keeping order; for example, if episode 7 becomes wished elsewhere, its
            // row updates without a reload.
            bookWishService.observeBooksWishState().collect { booksWish ->
                val data = pagingService.getData().map {
                    val wishState = booksWish.containsWish(it.id)
                    it.copy(
                        wishState = wishState.toWishUiState()
                    )
                }
                pagingService.setList(data)
            }
        }
        observeBookWishAuthoriseEvents()
    }

    fun onLifeCycleEvent(event: LifecycleEvent) {
        viewModelScope.launch {
            mutableLifeCycleFlow.emit(event)
        }
    }

    internal fun onFilterClick(isFilter: Boolean) {
        viewModelScope.launch {
            // Set before initRequest so the first page request already reads the new value.
            filterMutableState.value = isFilter
            initRequest()
        }
    }

    private fun onSuccessFilterEvent(page: Int) {
        filterMutableState.value
    }

    private suspend fun initRequest() {
        // Cleared before paging restarts so lookups by id never resolve an episode from the
        // previous list.
        searchContent.clear()
        pagingService.init()
    }

    // actions
    override fun onRepeatClick() {
        viewModelScope.launch {
            initRequest()
        }
    }

    override fun onReadOfflineClick() {
        outputPodcastApi.goToOfflineList()
    }

    override fun onPageScrolled() {
        // Each scroll asks PagingService for the next page; any deduplication of concurrent calls
        // is up to PagingService.
        viewModelScope.launch {
            pagingService.loadNextPage()
        }
    }

    fun onContentOpen(id: Int) {
        // An id not among the loaded episodes makes this a no-op.
        val content = searchContent.find { it.id == id }
        if (content != null) {
            outputPodcastApi.goToContent(content)
        }
    }

    fun onLoginClick() {
        viewModelScope.launch {
            // The dialog is closed before navigating so it is not still showing on return.
            loginDialogMutableState.close()
            outputPodcastApi.navigateToLogin()
        }
    }

    internal fun onCancelLoginClick() {
        viewModelScope.launch {
            loginDialogMutableState.close()
        }
    }

    fun onBackPress() {
        clew.back()
    }

    // Shows the login dialog whenever a wish action requires authorization
    private fun observeBookWishAuthoriseEvents() {
        viewModelScope.launch {
            // Authorization events from bookWishService are subscribed through flowOnLaunch, which
            // is given the lifecycle events; each event becomes a login dialog wired to
            // onLoginClick and onCancelLoginClick.
            mutableLifeCycleFlow.observe()
                .flowOnLaunch { bookWishService.observeAuthorizationEvent() }
                .map {
                    LoginDialogState.createBookWishAuthoriseDialog(
                        ::onLoginClick,
                        ::onCancelLoginClick
                    )
                }
                .collect { loginDialogMutableState.emit(it) }
        }
    }

    /**
     * isWish is the requested new state; nothing happens for an id not in searchContent, and the
     * current filter flag is passed along to changeState.
     */
    fun onWishClick(id: Int, isWish: Boolean) {
        viewModelScope.launch {
            val contentData = searchContent.find { it.id == id }
            if (contentData != null) {
                bookWishService.changeState(contentData, isWish, isFilter = filterMutableState.value)
            }
        }
    }

    companion object

    /**
     * Lets callers supply the podcast id and the excluded episode id while the other dependencies
     * come from elsewhere.
     */
    interface Factory {
        fun create(
            podcastId: Int,
            excludeEpisodeId: Int
        ): EpisodesListContentViewModel
    }
}
