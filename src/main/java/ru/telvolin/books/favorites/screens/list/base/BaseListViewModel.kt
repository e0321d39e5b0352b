/*
 * Base view model for a paged favorites list, where subclasses supply the page loader, item
 * mapper, sort labels and the storage-change signal. Each page request goes through PagingService,
 * which calls getData, appends the raw items to contents and hands the mapped UI items back for
 * display. A sort change or an extra trigger, after the first combined value, restarts loading
 * from the first page. A storage update or auth change does the same after a 500 ms debounce. Auth
 * changes also re-read the login state, and several actions drive the login dialog state and
 * navigation.
 */
package ru.telvolin.books.favorites.screens.list.base

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import ru.telvolin.books.core.R
import ru.telvolin.books.core.utils.LifecycleEvent
import ru.telvolin.books.core.utils.NetworkExceptionProvider
import ru.telvolin.books.core.utils.debounceClicks
import ru.telvolin.books.core.utils.event.FlowType
import ru.telvolin.books.core.utils.event.KotlinFlow
import ru.telvolin.books.core.utils.event.flow
import ru.telvolin.books.core.utils.pagination.PagingService
import ru.telvolin.books.core.utils.pagination.PagingState
import ru.telvolin.books.entity.pojo.ListInfo
import ru.telvolin.books.entity.pojo.book.ContentType
import ru.telvolin.books.favorites.di.api.AnalyticFavoriteApi
import ru.telvolin.books.favorites.di.api.InputFavoritesApi
import ru.telvolin.books.favorites.di.api.OutputFavoriteApi
import ru.telvolin.books.favorites.entity.LoginState
import ru.telvolin.books.favorites.entity.SortTitleUiModel
import ru.telvolin.books.favorites.screens.main.FavoritesUiEventContent
import ru.telvolin.books.response.Response
import ru.telvolin.books.ui.compose.common.dialog.LoginDialogState
import ru.telvolin.books.ui.compose.common.dialog.close

/**
 * DATA is the raw item type kept in contents, UI_DATA is what dataMapper turns it into for paging,
 * and SORT_TYPE is the value held by sortMutableState; each additionalUpdateTriggers flow reloads
 * the list together with sort changes.
 */
@OptIn(ExperimentalCoroutinesApi::class)
internal abstract class BaseListViewModel<DATA, UI_DATA, SORT_TYPE>(
    private val inputFavoriteApi: InputFavoritesApi,
    private val outputFavoriteApi: OutputFavoriteApi,
    private val analyticFavoriteApi: AnalyticFavoriteApi,
    initialSortValue: SORT_TYPE,
    networkExceptionProvider: NetworkExceptionProvider,
    additionalUpdateTriggers: List<Flow<Any?>> = emptyList()
) : ViewModel() {

    /**
     * Raw items from every loaded page, in the order the pages arrive, so subclasses can resolve
     * ids in findContentById; initRequest clears it before reloading, otherwise items would be
     * duplicated.
     */
    protected val contents = mutableListOf<DATA>()

    private val loginMutableState = MutableStateFlow(LoginState.INITIAL)
    val loginState: StateFlow<LoginState> = loginMutableState.asStateFlow()

    private val refreshingMutableState = MutableStateFlow(false)
    val isRefreshing: StateFlow<Boolean> = refreshingMutableState.asStateFlow()

    /**
     * Public and mutable: any new value, after the first, reaches the combine in init and restarts
     * loading from page one.
     */
    val sortMutableState = MutableStateFlow(initialSortValue)

    /**
     * A null resource means no title override. For example, with initial sort A, choosing B gives
     * convertSortTypeToString(B), and switching back to A gives null again.
     */
    open val sortTitle: StateFlow<SortTitleUiModel> = sortMutableState
        .map { value ->
            SortTitleUiModel(
                sortStringRes = if (value == initialSortValue || value == null) {
                    null
                } else {
                    convertSortTypeToString(value)
                }
            )
        }
        .stateIn(viewModelScope, SharingStarted.Eagerly, SortTitleUiModel())

    abstract suspend fun getData(
        inputFavoriteApi: InputFavoritesApi,
        page: Int
    ): Response<ListInfo<DATA>>

    abstract suspend fun dataMapper(data: DATA): UI_DATA

    /**
     * Built lazily on first use with a per-page loader. The loader reports the total count,
     * appends the raw items to contents, then maps each item through dataMapper, so contents and
     * the paged UI list stay aligned.
     */
    val pagingService by lazy {
        PagingService(networkExceptionProvider = networkExceptionProvider) { page ->
            getData(inputFavoriteApi, page)
                .dataNotNull()
                .let { (contentsForCurrentPage, totalCount) ->
                    onTotalCountChanged(totalCount)
                    contents.addAll(contentsForCurrentPage)
                    contentsForCurrentPage.map { dataMapper(it) }
                }
        }
    }

    /**
     * Each auth change re-reads the login state, with isRefreshing raised around the update. The
     * list reload for the same event happens separately in init.
     */
    private val authChanging = inputFavoriteApi.observeAuthChanging()
        .onEach { checkUserState(true) }
        .launchIn(viewModelScope)

    val pagingData by lazy { pagingService.observe() }

    /**
     * The sort control is shown only once at least one page has loaded. Init, Empty and Error all
     * hide it.
     */
    open val isSortVisibleState: StateFlow<Boolean> = pagingData.map {
        when (it) {
            PagingState.Empty -> false
            is PagingState.Error -> false
            PagingState.Init -> false
            is PagingState.Loaded -> true
        }
    }.stateIn(viewModelScope, SharingStarted.Eagerly, false)

    /**
     * Тут живут флоу для биндинга диалогами
     */
    protected val mutableLifeCycleFlow = flow<LifecycleEvent>(FlowType.REPLAY)

    /**
     * Public and mutable; onLoginClick and onCancelLoginDialogClick both hide it through close.
     */
    val mutableLoginDialogState = MutableStateFlow<LoginDialogState>(LoginDialogState.Hidden)
    val loginDialogState = mutableLoginDialogState.asStateFlow()

    init {
        viewModelScope.launch {
            // The combine lambda returns Unit, so only the fact of a change matters. With no extra
            // triggers, the initial sort value is dropped and each later pick, passed through
            // debounceClicks, calls initRequest.
            combine(additionalUpdateTriggers.toList() + sortMutableState) { }
                .drop(1) // пропускаем начальное значение
                .debounceClicks()
                .onEach { initRequest() }
                .collect()
        }

        // При обновлении хранилища или смене авторизации заново загружаем список с первой страницы.
        // debounce на случай, если событие придет несколько раз подряд
        viewModelScope.launch {
            // Several storage or auth events within 500 ms collapse into a single reload from the
            // first page.
            merge(
                observeStorageUpdated(inputFavoriteApi),
                inputFavoriteApi.observeAuthChanging()
            )
                .debounce(500)
                .collect {
                    initRequest()
                }
        }
    }

    open suspend fun onWishClick(data: DATA, isWish: Boolean) {}

    protected open fun onTotalCountChanged(totalCount: Int) {}

    /**
     * Clearing comes first so that contents holds only pages loaded after this restart.
     */
    protected open suspend fun initRequest() {
        contents.clear()
        pagingService.init()
    }

    /**
     * The refresh flag is set before the login check and the reload, and cleared only after
     * initRequest returns.
     */
    fun updateAll() = viewModelScope.launch {
        refreshingMutableState.emit(true)
        checkUserState(false)
        initRequest()
        refreshingMutableState.emit(false)
    }

    /**
     * With isNeedRefresh false, the caller owns the isRefreshing flag and this method only updates
     * loginState.
     */
    private suspend fun checkUserState(isNeedRefresh: Boolean) {
        if (isNeedRefresh) {
            refreshingMutableState.emit(true)
        }
        loginMutableState.emit(
            if (inputFavoriteApi.isUserLoggedIn()) {
                LoginState.LOGGED_IN
            } else {
                LoginState.LOGGED_OUT
            }
        )
        // Returning here leaves the flag alone, so updateAll's true value is not cleared before
        // its reload.
        if (isNeedRefresh.not()) {
            return
        }
        refreshingMutableState.emit(false)
    }

    protected abstract fun observeStorageUpdated(inputFavoriteApi: InputFavoritesApi): Flow<Unit>

    fun onLifeCycleEvent(event: LifecycleEvent) {
        viewModelScope.launch {
            mutableLifeCycleFlow.emit(event)
        }
    }

    /**
     * The dialog is closed first, then the click is logged, then navigation to login starts.
     */
    fun onLoginClick(isFromPopUp: Boolean, eventContent: FavoritesUiEventContent) {
        viewModelScope.launch {
            mutableLoginDialogState.close()
            analyticFavoriteApi.onLoginButtonClick(isFromPopUp, eventContent)
            outputFavoriteApi.goToLogin()
        }
    }

    fun onCancelLoginDialogClick() {
        viewModelScope.launch {
            mutableLoginDialogState.close()
        }
    }

    fun onReadOfflineClick() {
        outputFavoriteApi.goToOfflineList()
    }

    protected abstract fun findContentById(publicId: Int): DATA?

    protected fun convertContentTypeToString(contentType: ContentType): Int = when (contentType) {
        is ContentType.BOOK -> R.string.core_books
        is ContentType.AUDIO -> R.string.core_audio
        is ContentType.PRESS -> R.string.core_press
        is ContentType.SUMMARY -> R.string.core_summary
        is ContentType.PODCAST -> R.string.core_podcast
        is ContentType.COMICS -> R.string.core_comics
        is ContentType.PODCAST_EPISODE -> R.string.core_podcast_episode
    }

    fun back() {
        outputFavoriteApi.back()
    }

    fun onSortClick() {
        goToSortDialog()
    }

    protected abstract fun goToSortDialog()

    fun onRepeatClick() = viewModelScope.launch {
        initRequest()
    }

    /**
     * An id not found among the loaded contents does nothing.
     */
    fun onWishClick(id: Int, isWish: Boolean) = viewModelScope.launch {
        findContentById(id)?.let { data: DATA -> onWishClick(data, isWish) }
    }

    /**
     * Requests the next page from the same PagingService whose loader fills contents.
     */
    fun loadMore() = viewModelScope.launch {
        pagingService.loadNextPage()
    }

    abstract fun convertSortTypeToString(value: SORT_TYPE): Int

    /**
     * Open, so subclasses can change where the empty-list action leads; the default opens the
     * feed.
     */
    open fun findContent() {
        outputFavoriteApi.goToFeed()
    }

    companion object
}
