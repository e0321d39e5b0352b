/*
 * Drives a paged content list screen for child mode: subclasses supply the page request and the
 * mapping to UI rows, and this base class handles loading, refresh, wish toggling, the item menu
 * and navigation. Each page load runs through the paging service. Its lambda also turns any server
 * info block into a notification and keeps the raw items in a local list used for lookups by id.
 * The UI state combines the paging state with the wish set, so a wish change re-maps rows without
 * refetching. Auth changes, subclass storage events and manual refresh all go through updateAll,
 * which empties the local list before paging is initialised again.
 */
package ru.telvolin.books.childmode.screens.list.base

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

import ru.telvolin.books.bottomsheets.actions.ContentBottomSheetData
import ru.telvolin.books.bottomsheets.base.BottomSheetState
import ru.telvolin.books.childmode.di.api.ChildAnalyticsApi
import ru.telvolin.books.childmode.di.api.ChildInputApi
import ru.telvolin.books.childmode.di.api.ChildOutputApi
import ru.telvolin.books.childmode.entity.LoginState
import ru.telvolin.books.childmode.screens.multicard.ChildMultiCardScreen
import ru.telvolin.books.compose.clew.ComposeClew
import ru.telvolin.books.compose.clew.action.back
import ru.telvolin.books.compose.clew.action.forward
import ru.telvolin.books.core.manager.controllers.services.changeState
import ru.telvolin.books.core.manager.controllers.services.state.BookWishService
import ru.telvolin.books.core.manager.controllers.services.state.containsWish
import ru.telvolin.books.core.manager.controllers.toNotification
import ru.telvolin.books.core.utils.LifecycleEvent
import ru.telvolin.books.core.utils.NetworkExceptionProvider
import ru.telvolin.books.core.utils.bottomsheetapi.ContentActionSheetApi
import ru.telvolin.books.core.utils.event.FlowType
import ru.telvolin.books.core.utils.event.flow
import ru.telvolin.books.core.utils.flowOnLaunch
import ru.telvolin.books.core.utils.pagination.PagingService
import ru.telvolin.books.core.utils.pagination.PagingState
import ru.telvolin.books.core.utils.pagination.mapNotNull
import ru.telvolin.books.entity.pojo.ServerData
import ru.telvolin.books.entity.pojo.WishState
import ru.telvolin.books.entity.pojo.common.Content
import ru.telvolin.books.response.Response
import ru.telvolin.books.ui.compose.common.dialog.LoginDialogState
import ru.telvolin.books.ui.compose.common.dialog.close
import ru.telvolin.books.ui.compose.entity.VerticalCatalogUIEntity

/**
 * All action sheet calls are delegated to the injected actionSheetApi, so the screen reaches that
 * API through the view model without wrappers.
 */
abstract class BaseListViewModel<DATA : Content>(
    actionSheetApi: ContentActionSheetApi,
    private val inputApi: ChildInputApi,
    private val outputApi: ChildOutputApi,
    private val analyticsApi: ChildAnalyticsApi,
    private val clew: ComposeClew,
    private val bookWishService: BookWishService,
    networkExceptionProvider: NetworkExceptionProvider,
) : ViewModel(),
    ContentActionSheetApi by actionSheetApi {

    private val contentDialogMutableState = MutableStateFlow<BottomSheetState<ContentBottomSheetData>>(BottomSheetState.Hidden)
    val contentDialogState = contentDialogMutableState.asStateFlow()

    /**
     * Raw items from every page loaded since the last refresh, in load order; they back the menu
     * and wish lookups, and only initRequest empties the list.
     */
    private val contents = mutableListOf<DATA>()

    private val mutableLifeCycleFlow = flow<LifecycleEvent>(FlowType.REPLAY)

    private val mutableLoginDialogState = MutableStateFlow<LoginDialogState>(LoginDialogState.Hidden)
    val loginDialogState = mutableLoginDialogState.asStateFlow()

    /**
     * Starts eagerly, so it holds INITIAL only until observeLogin first emits; after that, true
     * maps to LOGGED_IN and false to LOGGED_OUT.
     */
    internal val loginState = inputApi.observeLogin().map {
        if (it) LoginState.LOGGED_IN else LoginState.LOGGED_OUT
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.Eagerly,
        initialValue = LoginState.INITIAL,
    )

    private val refreshingMutableState = MutableStateFlow(false)
    val isRefreshing = refreshingMutableState.asStateFlow()

    /**
     * Built on first access. For each page, the subclass getData result's info block, if present,
     * becomes a notification, and the page items are appended to contents before being returned to
     * the service.
     */
    private val pagingService: PagingService<DATA> by lazy {
        PagingService(networkExceptionProvider) { page ->
            getData(inputApi, page).dataNotNull().let { data ->
                data.data.also {
                    data.info?.let {
                        inputApi.sendNotification(notification = it.toNotification())
                    }
                    contents.addAll(it)
                }
            }
        }
    }

    /**
     * Re-evaluated whenever the page state or the wish set emits: for example, wishing item 7
     * produces a new wish set, and every loaded row is mapped again with item 7 now wished, with
     * no network call.
     */
    val pagingServiceFlow: StateFlow<PagingState<List<VerticalCatalogUIEntity>>> by lazy {
        pagingService.observe().combine(
            flow = bookWishService.observeBooksWishState(),
            transform = { page, wishBooksState ->
                page.mapNotNull { content ->
                    dataMapper(content, wishBooksState.containsWish(content.id))
                }
            },
        ).stateIn(
            scope = viewModelScope,
            started = SharingStarted.Eagerly,
            initialValue = PagingState.Init,
        )
    }

    init {
        viewModelScope.launch {
            inputApi.observeAuthChanging()
                // пропускаем состояние по умолчанию и смотрим на изменения
                .drop(1)
                .collect {
                    // Only a change to true triggers a reload; a change to false is ignored here.
                    if (it) {
                        updateAll()
                    }
                }
        }
        viewModelScope.launch {
            // Each Unit emitted by a subclass storage observer causes one full reload; the default
            // empty flow never triggers one.
            getStorageChangesObserver(inputApi).collect {
                updateAll()
            }
        }

        observeBookWishAuthoriseEvents()
    }

    abstract suspend fun getData(inputApi: ChildInputApi, page: Int): Response<ServerData<List<DATA>>>

    abstract fun dataMapper(obj: DATA, wishState: WishState): VerticalCatalogUIEntity

    open fun getStorageChangesObserver(inputApi: ChildInputApi): Flow<Unit> = emptyFlow()

    /**
     * Returns the first match, or null if the id is not among the items loaded since the last
     * refresh.
     */
    private fun findContentById(id: Int): DATA? = contents.find { it.id == id }

    /**
     * initRequest suspends until paging init returns, so isRefreshing stays true for that whole
     * call and then goes back to false.
     */
    fun updateAll() = viewModelScope.launch {
        refreshingMutableState.emit(true)
        initRequest()
        refreshingMutableState.emit(false)
    }

    private suspend fun initRequest() {
        // Cleared first so lookups cannot find items from before the refresh, and pages loaded
        // during init are appended to an empty list.
        contents.clear()
        pagingService.init()
    }

    fun onLifeCycleEvent(event: LifecycleEvent) {
        viewModelScope.launch { mutableLifeCycleFlow.emit(event) }
    }

    fun onLoginClick(isFromPopUp: Boolean) {
        viewModelScope.launch {
            mutableLoginDialogState.close()
            analyticsApi.onLoginButtonClick(isFromPopUp)
            outputApi.goToLogin()
        }
    }

    private fun onCancelLoginDialogClick() {
        viewModelScope.launch {
            mutableLoginDialogState.close()
            onCancelLogin()
        }
    }

    /**
     * An unknown id is ignored and the sheet keeps its current state.
     */
    fun onBookMenuClick(id: Int) {
        findContentById(id)?.let {
            contentDialogMutableState.value = BottomSheetState.Visible(data = ContentBottomSheetData(it))
        }
    }

    fun closeContentDialog() {
        contentDialogMutableState.value = BottomSheetState.Hidden
    }

    fun back() = clew.back()

    /**
     * Does nothing if the id is not in contents; the resulting wish change reaches the UI through
     * pagingServiceFlow.
     */
    fun onWishClick(id: Int, isWish: Boolean) = viewModelScope.launch {
        findContentById(id)?.let { content ->
            bookWishService.changeState(content, isWish)
        }
    }

    fun onReadOfflineClick() {
        outputApi.goToOfflineList()
    }

    fun loadMore() = viewModelScope.launch {
        pagingService.loadNextPage()
    }

    fun onContentClick(contentId: Int) {
        // Looks the item up in the paging service's data rather than contents; if it is not found,
        // no analytics event is sent and no navigation happens.
        pagingService.getData().find { it.id == contentId }?.let { content ->
            analyticsApi.onOpenContent(content = content)
            clew.forward(ChildMultiCardScreen(content.id, content.contentType))
        }
    }

    fun goToMain() {
        outputApi.goToMainPage()
    }

    /**
     * Each authorisation event from the wish service becomes a login dialog: its login action
     * reports isFromPopUp as true, and its cancel action runs onCancelLoginDialogClick.
     */
    private fun observeBookWishAuthoriseEvents() {
        viewModelScope.launch {
            mutableLifeCycleFlow.observe()
                .flowOnLaunch {
                    bookWishService.observeAuthorizationEvent()
                }.map {
                    LoginDialogState.createBookWishAuthoriseDialog({ onLoginClick(true) }, ::onCancelLoginDialogClick)
                }.collect {
                    mutableLoginDialogState.emit(it)
                }
        }
    }

}
