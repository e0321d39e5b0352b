/*
 * Drives a paged book search screen: each page is fetched with the stored search parameters plus
 * the current accessibility filter, turned into catalog cards and exposed as one UI state flow.
 * The raw items from every loaded page are kept alongside the paging service so that clicks, which
 * carry only an item id, can be resolved back to the full collection for analytics, navigation and
 * wish changes. Wish changes from the shared wish service rewrite the loaded cards in place.
 * Authorization requests from that service, tied to screen lifecycle events, open a login dialog
 * whose state is a separate flow.
 */
package ru.telvolin.books.multicard.ui.searchContent

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import ru.telvolin.books.compose.clew.ComposeClew
import ru.telvolin.books.compose.clew.action.back
import ru.telvolin.books.core.manager.controllers.toNotification
import ru.telvolin.books.core.manager.controllers.services.changeState
import ru.telvolin.books.core.manager.controllers.services.state.BookWishService
import ru.telvolin.books.core.manager.controllers.services.state.containsWish
import ru.telvolin.books.core.utils.LifecycleEvent
import ru.telvolin.books.core.utils.NetworkExceptionProvider
import ru.telvolin.books.core.utils.event.FlowType
import ru.telvolin.books.core.utils.event.flow
import ru.telvolin.books.core.utils.flowOnLaunch
import ru.telvolin.books.core.utils.pagination.PagingService
import ru.telvolin.books.core.utils.pagination.PagingState
import ru.telvolin.books.entity.pojo.asWishState
import ru.telvolin.books.entity.pojo.book.BaseBookItemCollection
import ru.telvolin.books.entity.pojo.common.isAvailableForUser
import ru.telvolin.books.entity.pojo.request.search.SearchBookInputModel
import ru.telvolin.books.mappersui.mappers.toVerticalCatalogUIEntity
import ru.telvolin.books.mappersui.mappers.toWishUiState
import ru.telvolin.books.multicard.analytic.MultiCardUiEventContent
import ru.telvolin.books.multicard.di.api.AnalyticMultiCardApi
import ru.telvolin.books.multicard.di.api.InputMultiCardApi
import ru.telvolin.books.multicard.di.api.OutputMultiCardApi
import ru.telvolin.books.ui.compose.common.dialog.LoginDialogState
import ru.telvolin.books.ui.compose.common.dialog.close
import ru.telvolin.books.ui.compose.entity.BookSearchListData
import ru.telvolin.books.ui.compose.entity.FilterAccessUiEntity
import ru.telvolin.books.ui.compose.entity.PagingStateUI
import ru.telvolin.books.ui.compose.entity.VerticalCatalogUIEntity

class SearchContentViewModel(
    private val searchParam: SearchBookInputModel,
    private val inputMultiCardApi: InputMultiCardApi,
    private val outputMultiCardApi: OutputMultiCardApi,
    private val analyticMultiCardApi: AnalyticMultiCardApi,
    private val clew: ComposeClew,
    private val bookWishService: BookWishService,
    networkExceptionProvider: NetworkExceptionProvider
) : ViewModel(), SearchContentApi {

    /**
     * Raw items from all loaded pages, in load order; emptied by initRequest so that id lookups
     * never hit results of an earlier search or filter.
     */
    private val searchContent = mutableListOf<BaseBookItemCollection>()
    /**
     * Accessibility filter flag; it is read on every page request and whenever a paging state is
     * mapped for the UI.
     */
    private val filterMutableState = MutableStateFlow(false)
    private val pagingService =
        PagingService<VerticalCatalogUIEntity.Data>(networkExceptionProvider) { page ->
            val offset = page
            val response = inputMultiCardApi.getSearchContent(
                searchParams = searchParam.copy(
                    onlyAccessible = filterMutableState.value,
                    count = 200,
                    page = offset
                )
            ).dataNotNull()
            // Runs only after the request succeeds, so the analytics event fires once per filtered
            // reload, on page 0, and not for failed calls or later pages.
            onSuccessFilterEvent(page)
            response.info?.let { outputMultiCardApi.sendNotification(it.toNotification()) }
            // The raw items are appended before mapping, so onContentOpen and onWishClick can find
            // any card the UI may show.
            return@PagingService response.data.items.also { list ->
                searchContent.addAll(list)
            }.map { item ->
                item.toVerticalCatalogUIEntity(
                    wishState = bookWishService.isBookWish(item.id).asWishState(),
                    onItemClick = { onContentOpen(item.id) },
                    onWishClick = { isWish -> onWishClick(item.id, isWish) }
                )
            }
        }

    /**
     * Maps each paging state to the UI model; the filter flag is read at that moment and is not
     * observed on its own. Eager sharing keeps the latest value from creation, starting with an
     * empty BookSearchListData.
     */
    val observeState = pagingService
        .observe()
        .map { state ->
            BookSearchListData(
                status =
                when (state) {
                    is PagingState.Empty -> PagingStateUI.Empty()
                    is PagingState.Error -> PagingStateUI.Error(state.error)
                    is PagingState.Init -> PagingStateUI.Init()
                    is PagingState.Loaded -> PagingStateUI.Loaded(
                        data = state.data,
                        error = state.error,
                        loading = state.loading
                    )
                },
                filterAccess = FilterAccessUiEntity.Data(filterMutableState.value) { isFilter -> onFilterClick(isFilter) }
            )
        }.stateIn(viewModelScope, SharingStarted.Eagerly, BookSearchListData())

    private val mutableLifeCycleFlow = flow<LifecycleEvent>(FlowType.REPLAY)
    /**
     * Login dialog state; it is shown by authorization events and hidden by either dialog button.
     */
    private val mutableLoginDialogState = MutableStateFlow<LoginDialogState>(LoginDialogState.Hidden)
    val loginDialogState = mutableLoginDialogState.asStateFlow()

    init {
        // The first page is requested as soon as the view model is built.
        viewModelScope.launch {
            initRequest()
        }
        viewModelScope.launch {
            // On every wish map update, the loaded cards are copied with fresh wish states. The
            // copies keep their click callbacks, so the list stays usable without a new request.
            bookWishService.observeBooksWishState().collect { map ->
                pagingService.setList(
                    pagingService.getData().map { item ->
                        item.copy(
                            wishState = map.containsWish(item.id).toWishUiState()
                        )
                    }
                )
            }
        }
        observeBookWishAuthoriseEvents()
    }

    /**
     * Forwards screen lifecycle events into the replaying flow that observeBookWishAuthoriseEvents
     * listens to.
     */
    fun onLifeCycleEvent(event: LifecycleEvent) {
        viewModelScope.launch {
            mutableLifeCycleFlow.emit(event)
        }
    }

    private fun observeBookWishAuthoriseEvents() {
        viewModelScope.launch {
            mutableLifeCycleFlow
                .observe()
                .flowOnLaunch {
                    // The authorization event flow of the wish service is attached through
                    // flowOnLaunch to the lifecycle events. Each value that reaches the next step
                    // becomes a new login dialog.
                    bookWishService.observeAuthorizationEvent()
                }
                .map {
                    LoginDialogState.createBookWishAuthoriseDialog(
                        onLoginClick = { onLoginClick(true) },
                        onCancelClick = ::onCancelLoginClick
                    )
                }
                .collect(mutableLoginDialogState::emit)
        }
    }

    private fun onCancelLoginClick() {
        viewModelScope.launch {
            mutableLoginDialogState.close()
        }
    }

    /**
     * The flag is set before initRequest so that page 0 of the reload already asks with the new
     * filter value.
     */
    private fun onFilterClick(isFilter: Boolean) {
        viewModelScope.launch {
            filterMutableState.value = isFilter
            initRequest()
        }
    }

    private fun onSuccessFilterEvent(page: Int) {
        if (filterMutableState.value && page == 0) {
            analyticMultiCardApi.onSuccessFilterContentClick()
        }
    }

    /**
     * Clearing first keeps searchContent in step with the paging service, which starts again from
     * its first page.
     */
    private suspend fun initRequest() {
        searchContent.clear()
        pagingService.init()
    }

    /**
     * Retries by restarting from the first page, not by reloading only the failed page.
     */
    override fun onRepeatClick() {
        viewModelScope.launch {
            initRequest()
        }
    }

    override fun onReadOfflineClick() {
        outputMultiCardApi.goToOfflineList()
    }

    override fun onPageScrolled() {
        viewModelScope.launch {
            pagingService.loadNextPage()
        }
    }

    /**
     * An id missing from the loaded items, for example after a reload cleared them, makes the
     * click do nothing.
     */
    fun onContentOpen(id: Int) {
        val collection = searchContent.firstOrNull { it.id == id } ?: return
        analyticMultiCardApi.onOpenContent(
            isAvailableForUser = collection.isAvailableForUser(),
            isFilter = filterMutableState.value,
            content = collection
        )
        outputMultiCardApi.goToContent(collection)
    }

    /**
     * The dialog is closed before the analytics event and navigation; the flag tells analytics
     * whether the click came from the pop-up.
     */
    fun onLoginClick(isFromPopUp: Boolean) {
        viewModelScope.launch {
            mutableLoginDialogState.close()
            analyticMultiCardApi.onLoginButtonClick(isFromPopUp, MultiCardUiEventContent.WHISH)
            outputMultiCardApi.navigateToLogin()
        }
    }

    fun onBackPress() {
        clew.back()
    }

    /**
     * The id is resolved inside the coroutine; unknown ids are ignored. The current filter flag is
     * passed on with the wish change.
     */
    fun onWishClick(id: Int, isWish: Boolean) {
        viewModelScope.launch {
            val collection = searchContent.firstOrNull { it.id == id } ?: return@launch
            bookWishService.changeState(collection, isWish, isFilter = filterMutableState.value)
        }
    }

    companion object

    /**
     * Builds a view model for one set of search parameters, which stays fixed for its lifetime.
     */
    interface Factory {
        fun create(searchParam: SearchBookInputModel): SearchContentViewModel
    }
}
