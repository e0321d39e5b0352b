/*
 * Shows a paged list of content similar to one item, with a filter toggle, a per-item menu sheet,
 * wish toggling and a login prompt. Each page is fetched through inputMultiCardApi, its raw items
 * are appended to similarContent, and they are mapped to catalog entities whose click callbacks
 * later look the raw item up again by id. Paging state and the filter flag are merged into
 * uiState. Wish changes from bookWishService are written back into the items already loaded, and
 * lifecycle events passed through onLifeCycleEvent drive the authorisation dialog.
 */
package ru.telvolin.books.multicard.ui.similar

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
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
import ru.telvolin.books.core.manager.controllers.toNotification
import ru.telvolin.books.core.utils.LifecycleEvent
import ru.telvolin.books.core.utils.NetworkExceptionProvider
import ru.telvolin.books.core.utils.bottomsheetapi.ContentActionSheetApi
import ru.telvolin.books.core.utils.event.FlowType
import ru.telvolin.books.core.utils.event.KotlinFlow
import ru.telvolin.books.core.utils.event.flow
import ru.telvolin.books.core.utils.flowOnLaunch
import ru.telvolin.books.core.utils.pagination.PagingService
import ru.telvolin.books.core.utils.pagination.PagingState
import ru.telvolin.books.entity.pojo.ServerData
import ru.telvolin.books.entity.pojo.asWishState
import ru.telvolin.books.entity.pojo.book.BaseBookItemCollection
import ru.telvolin.books.entity.pojo.common.isAvailableForUser
import ru.telvolin.books.entity.pojo.search.SearchNamedOutputModel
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

@Suppress("LongParameterList")
class SimilarContentViewModel(
    private val id: Int,
    private val inputMultiCardApi: InputMultiCardApi,
    private val outputMultiCardApi: OutputMultiCardApi,
    private val analyticMultiCardApi: AnalyticMultiCardApi,
    private val clew: ComposeClew,
    private val bookWishService: BookWishService,
    actionSheetApi: ContentActionSheetApi,
    networkExceptionProvider: NetworkExceptionProvider
) : ViewModel(), ContentActionSheetApi by actionSheetApi, SimilarListApi {

    /**
     * Raw items from every loaded page, in load order, used only for lookups by id. initRequest
     * empties it before a reload, and find returns the first match if an id repeats.
     */
    private val similarContent = mutableListOf<BaseBookItemCollection>()

    /**
     * Filter flag read on every page request, in analytics and in uiState. onFilterClick is the
     * only place that changes it.
     */
    private val filterMutableState = MutableStateFlow(false)

    /**
     * Stays Hidden until onEtcClick finds the item. tryEmit on a MutableStateFlow replaces the
     * value and never suspends.
     */
    private val contentDialogMutableState = MutableStateFlow<BottomSheetState<ContentBottomSheetData>>(BottomSheetState.Hidden)
    val contentDialogState = contentDialogMutableState.asStateFlow()

    // Loads one page of similar content and maps it to catalog items.
    private val pagingService = PagingService<VerticalCatalogUIEntity.Data>(networkExceptionProvider) { page ->
        val response = inputMultiCardApi.getSimilarContent(
            id = id,
            page = page,
            isFilter = filterMutableState.value,
        ).dataNotNull()
        // Runs after the response is obtained, so at most one analytics call is made per fetched
        // page.
        onSuccessFilterEvent(page)
        val info = response.info

        // The notification is optional and is sent apart from the items. A page with info still
        // returns its items.
        if (info != null) {
            val notification = info.toNotification()
            outputMultiCardApi.sendNotification(notification)
        }

        val newData = response.data.items
        // Appended before mapping so that the callbacks built below can resolve their id later, in
        // onContentOpen, onEtcClick and onWishClick.
        similarContent.addAll(newData)

        newData.map {
            // The wish state is read once at load time. Later changes reach these entities through
            // the collector started in init.
            val isWish = bookWishService.isBookWish(it.id)
            it.toVerticalCatalogUIEntity(
                wishState = isWish.asWishState(),
                onItemClick = { onContentOpen(it.id) },
                onWishClick = { wish -> onWishClick(it.id, wish) },
                onMenuClick = { onEtcClick(it.id) }
            )
        }
    }

    /**
     * filterAccess reads the flag's current value on each paging emission, not as a flow of its
     * own. A filter change therefore shows only when paging emits again, which the restart in
     * onFilterClick causes. Eager sharing starts collection when the ViewModel is built, with an
     * empty BookSearchListData as the first value.
     */
    val uiState = pagingService.observe().map {
        BookSearchListData(
            status = when (it) {
                is PagingState.Empty -> PagingStateUI.Empty()
                is PagingState.Loaded -> PagingStateUI.Loaded(it.data, it.error, it.loading)
                is PagingState.Init -> PagingStateUI.Init()
                is PagingState.Error -> PagingStateUI.Error(it.error)
            },
            filterAccess = FilterAccessUiEntity.Data(
                isFilter = filterMutableState.value,
                onClickFilter = ::onFilterClick
            ),
        )
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.Eagerly,
        initialValue =  BookSearchListData()
    )

    /**
     * Written by onLifeCycleEvent and read only by observeBookWishAuthoriseEvents.
     */
    private val mutableLifeCycleFlow: KotlinFlow<LifecycleEvent> = flow(FlowType.REPLAY)

    private val mutableLoginDialogState = MutableStateFlow<LoginDialogState>(LoginDialogState.Hidden)
    val loginDialogState = mutableLoginDialogState.asStateFlow()

    /**
     * The flag is set before initRequest, so the first page of the restarted load and the
     * analytics already see the new value.
     */
    private fun onFilterClick(isFilter: Boolean) {
        viewModelScope.launch {
            filterMutableState.value = isFilter
            initRequest()
        }
    }

    private fun onSuccessFilterEvent(page: Int) {
        // With the filter on, page 0 sends the event and page 1 does not. With the filter off,
        // page 0 sends nothing.
        if (filterMutableState.value && page == 0) {
            analyticMultiCardApi.onSuccessFilterContentClick()
        }
    }

    /**
     * Starts the first load, then a collector that maps each wish map over the loaded entities.
     * copy changes only wishState, so data and callbacks are kept. The authorisation observer is
     * started last.
     */
    init {
        viewModelScope.launch { initRequest() }
        viewModelScope.launch {
            bookWishService.observeBooksWishState().collect { bookWishMap ->
                pagingService.setList(pagingService.getData().map {
                    it.copy(
                        wishState = bookWishMap.containsWish(it.id).toWishUiState()
                    )
                })
            }
        }
        observeBookWishAuthoriseEvents()
    }

    /**
     * Clearing first stops ids from a previous load, for example one made with the other filter
     * value, from resolving in click handlers.
     */
    private suspend fun initRequest() {
        similarContent.clear()
        pagingService.init()
    }

    override fun onRepeatClick() {
        viewModelScope.launch { initRequest() }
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
     * Returns silently when the id is not among loaded items. Otherwise it reports availability
     * and the filter flag, then navigates.
     */
    fun onContentOpen(id: Int) {
        val content = similarContent.find { it.id == id } ?: return
        analyticMultiCardApi.onOpenContent(
            isAvailableForUser = content.isAvailableForUser(),
            isFilter = filterMutableState.value,
            content = content,
        )
        outputMultiCardApi.goToContent(content)
    }

    fun onEtcClick(id: Int) {
        val content = similarContent.find { it.id == id } ?: return
        // For example, id 42 loaded opens the sheet with that item, while an unknown id leaves the
        // sheet unchanged.
        contentDialogMutableState.tryEmit(BottomSheetState.Visible(ContentBottomSheetData(content)))
    }

    fun closeContentDialog() {
        contentDialogMutableState.tryEmit(BottomSheetState.Hidden)
    }

    /**
     * The dialog is closed before analytics and navigation. The automatic dialog passes
     * isFromPopUp as true.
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
     * isWish is the requested new state and is passed as isAdd. The lookup runs inside the
     * coroutine, and the coroutine ends early if the book is not loaded.
     */
    fun onWishClick(id: Int, isWish: Boolean) {
        viewModelScope.launch {
            val book = similarContent.find { it.id == id } ?: return@launch
            bookWishService.changeState(
                input = book,
                isAdd = isWish,
                isFilter = filterMutableState.value,
            )
        }
    }

    fun onLifeCycleEvent(event: LifecycleEvent) {
        viewModelScope.launch { mutableLifeCycleFlow.emit(event) }
    }

    /**
     * Used as the dialog's cancel action: it calls onCancelLogin first, then hides the dialog.
     */
    private fun onCloseLoginDialogClick() {
        viewModelScope.launch {
            onCancelLogin()
            mutableLoginDialogState.close()
        }
    }

    /**
     * Lifecycle events are combined with the service's authorisation events through flowOnLaunch.
     * Every value that comes out is turned into a fresh login dialog, whose login button reports
     * isFromPopUp as true.
     */
    private fun observeBookWishAuthoriseEvents() {
        viewModelScope.launch {
            mutableLifeCycleFlow.observe().flowOnLaunch {
                bookWishService.observeAuthorizationEvent()
            }.map {
                LoginDialogState.createBookWishAuthoriseDialog(
                    onLoginClick = { onLoginClick(true) },
                    onCancelClick = ::onCloseLoginDialogClick,
                )
            }.collect { loginDialogData ->
                mutableLoginDialogState.emit(loginDialogData)
            }
        }
    }

    companion object

    /**
     * contentId is the id whose similar content the created ViewModel lists.
     */
    interface Factory {
        fun create(contentId: Int): SimilarContentViewModel
    }
}
