/*
 * Drives a paged list of content similar to the item identified by id, with a filter toggle, wish
 * marks and a per-item action sheet. The PagingService loader fetches pages through
 * inputPodcastsApi and also appends each page's raw items to similarContent, so click handlers can
 * look up the source object by id. uiState maps paging states into UI states and pairs them with
 * the current filter flag; it starts eagerly with an empty BookSearchListData. Startup, retry and
 * filter changes all reload through initRequest, and a second coroutine rewrites the wish marks of
 * loaded items whenever the wish service emits.
 */
package ru.telvolin.books.podcasts.commonui.similar

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import ru.telvolin.books.bottomsheets.actions.ContentBottomSheetData
import ru.telvolin.books.bottomsheets.base.BottomSheetState
import ru.telvolin.books.compose.clew.ComposeClew
import ru.telvolin.books.compose.clew.action.back
import ru.telvolin.books.core.manager.controllers.services.changeState
import ru.telvolin.books.core.manager.controllers.services.state.BookWishService
import ru.telvolin.books.core.manager.controllers.services.state.containsWish
import ru.telvolin.books.core.utils.NetworkExceptionProvider
import ru.telvolin.books.core.utils.bottomsheetapi.ContentActionSheetApi
import ru.telvolin.books.core.utils.pagination.PagingService
import ru.telvolin.books.core.utils.pagination.PagingState
import ru.telvolin.books.entity.pojo.asWishState
import ru.telvolin.books.entity.pojo.book.BaseBookItemCollection
import ru.telvolin.books.entity.pojo.common.isAvailableForUser
import ru.telvolin.books.mappersui.mappers.toVerticalCatalogUIEntity
import ru.telvolin.books.mappersui.mappers.toWishUiState
import ru.telvolin.books.podcasts.di.api.AnalyticsPodcastApi
import ru.telvolin.books.podcasts.di.api.InputPodcastsApi
import ru.telvolin.books.podcasts.di.api.OutputPodcastsApi
import ru.telvolin.books.ui.compose.entity.BookSearchListData
import ru.telvolin.books.ui.compose.entity.FilterAccessUiEntity
import ru.telvolin.books.ui.compose.entity.PagingStateUI
import ru.telvolin.books.ui.compose.entity.VerticalCatalogUIEntity

internal class SimilarContentViewModel(
    private val id: Int,
    private val inputPodcastsApi: InputPodcastsApi,
    private val outputPodcastsApi: OutputPodcastsApi,
    private val analyticsPodcastApi: AnalyticsPodcastApi,
    private val clew: ComposeClew,
    private val bookWishService: BookWishService,
    actionSheetApi: ContentActionSheetApi,
    networkExceptionProvider: NetworkExceptionProvider
) : ViewModel(), ContentActionSheetApi by actionSheetApi, SimilarListApi {

    /**
     * Raw items of every page loaded since the last initRequest, in load order; lookups take the
     * first match, so an id repeated across pages resolves to its earliest copy.
     */
    private val similarContent = mutableListOf<BaseBookItemCollection>()
    /**
     * Read at each page request and analytics call, so a change only affects requests made after
     * it.
     */
    private val filterMutableState = MutableStateFlow(false)
    private val contentDialogMutableState = MutableStateFlow<BottomSheetState<ContentBottomSheetData>>(BottomSheetState.Hidden)
    val contentDialogState: StateFlow<BottomSheetState<ContentBottomSheetData>> = contentDialogMutableState.asStateFlow()

    /**
     * The loader passes PagingService's offset straight through as page. A null response becomes
     * an empty page rather than an error. Wish state is read once per item at load time; later
     * changes arrive through the observer in init.
     */
    private val pagingService = PagingService<VerticalCatalogUIEntity.Data>(
        networkExceptionProvider
    ) { offset ->
        val response = inputPodcastsApi.getSimilarContent(
            id = id,
            page = offset,
            isFilter = filterMutableState.value
        )

        val items = response?.items ?: emptyList()
        similarContent.addAll(items)
        items.map { item ->
            val wishState = bookWishService.isBookWish(item.id).asWishState()
            item.toVerticalCatalogUIEntity(
                wishState = wishState,
                onItemClick = { onContentOpen(item.id) },
                onWishClick = { isWish -> onWishClick(item.id, isWish) },
                onMenuClick = { onEtcClick(item.id) }
            )
        }
    }

    val uiState: StateFlow<BookSearchListData> = pagingService.observe().map { pageContent ->
        val uiState = when (pageContent) {
            is PagingState.Empty -> PagingStateUI.Empty()
            is PagingState.Loaded -> PagingStateUI.Loaded(pageContent.data, pageContent.error, pageContent.loading)
            is PagingState.Init -> PagingStateUI.Init()
            is PagingState.Error -> PagingStateUI.Error(pageContent.error)
        }
        // Built from the flag's value at mapping time; because only paging emissions trigger this
        // map, a new filter value appears once the reload makes paging emit.
        val filterData = FilterAccessUiEntity.Data(
            isFilter = filterMutableState.value,
            onClickFilter = { isFilter -> onFilterClick(isFilter) }
        )
        BookSearchListData(status = uiState, filterAccess = filterData)
    }.stateIn(viewModelScope, SharingStarted.Eagerly, BookSearchListData())

    init {
        viewModelScope.launch {
            initRequest()
        }
        // Keeps the wish marks of already loaded items in sync with the wish service
        viewModelScope.launch {
            // On each emission every loaded UI item gets a fresh wish state and the whole list is
            // replaced through setList; pages not yet loaded pick up the state in the loader
            // instead.
            bookWishService.observeBooksWishState().collect { booksWishState ->
                val data = pagingService.getData()
                val newList = data.map { book ->
                    val wishState = booksWishState.containsWish(book.id).toWishUiState()
                    book.copy(wishState = wishState)
                }
                pagingService.setList(newList)
            }
        }
    }

    override fun onRepeatClick() {
        viewModelScope.launch {
            initRequest()
        }
    }

    override fun onReadOfflineClick() {
        outputPodcastsApi.goToOfflineList()
    }

    override fun onPageScrolled() {
        viewModelScope.launch {
            pagingService.loadNextPage()
        }
    }

    /**
     * The flag is set before initRequest so that the first reloaded page already requests with the
     * new filter value.
     */
    private fun onFilterClick(isFilter: Boolean) {
        viewModelScope.launch {
            filterMutableState.value = isFilter
            initRequest()
        }
    }

    /**
     * Does nothing when the id is not in similarContent, for example after a reload cleared it.
     * Analytics is sent before navigating to the content.
     */
    fun onContentOpen(id: Int) {
        similarContent.firstOrNull { it.id == id }?.let { audioBook ->
            val isAvailableForUser = audioBook.isAvailableForUser()
            analyticsPodcastApi.onOpenContent(
                isFilter = filterMutableState.value,
                isAvailableForUser = isAvailableForUser,
                content = audioBook
            )
            outputPodcastsApi.goToContent(audioBook)
        }
    }

    /**
     * Opens the sheet with the raw item for this id; closeContentDialog hides it again, and an
     * unknown id leaves the sheet unchanged.
     */
    fun onEtcClick(id: Int) {
        similarContent.firstOrNull { it.id == id }?.let { content ->
            contentDialogMutableState.value = BottomSheetState.Visible(ContentBottomSheetData(content))
        }
    }

    fun closeContentDialog() {
        contentDialogMutableState.value = BottomSheetState.Hidden
    }

    /**
     * similarContent is cleared first so that items from the previous load or filter cannot be
     * matched by later clicks.
     */
    private suspend fun initRequest() {
        similarContent.clear()
        pagingService.init()
    }

    fun onBackPress() {
        clew.back()
    }

    /**
     * The wish change is sent with the raw item and current filter flag; the visible mark updates
     * through the observer in init, not here.
     */
    fun onWishClick(id: Int, isWish: Boolean) {
        viewModelScope.launch {
            similarContent.firstOrNull { book -> book.id == id }?.let { book ->
                bookWishService.changeState(
                    input = book,
                    isAdd = isWish,
                    isFilter = filterMutableState.value
                )
            }
        }
    }


    /**
     * The contentId given to create becomes the id used for every similar-content request.
     */
    fun interface Factory {
        fun create(contentId: Int): SimilarContentViewModel
    }

    companion object
}
