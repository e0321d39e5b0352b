/*
 * Drives a paginated search result screen limited to one cover type. PagingService calls the
 * search API page by page with the current sort order and accessibility filter, keeps the raw
 * items in books and exposes mapped UI entities through uiState. Changing the sort, the filter or
 * any wish state, or pressing repeat, clears books and restarts paging. Item callbacks find items
 * by id in books to open a card, toggle a wish or show the content bottom sheet. Lifecycle events
 * feed a flow that can raise a login dialog whose buttons call back into this view model.
 */
package ru.telvolin.books.search.list.cover

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import ru.telvolin.books.bottomsheets.actions.ContentBottomSheetData
import ru.telvolin.books.bottomsheets.base.BottomSheetState
import ru.telvolin.books.bottomsheets.sort.SortSearchContentBottomSheetData
import ru.telvolin.books.compose.clew.ComposeClew
import ru.telvolin.books.compose.clew.action.back
import ru.telvolin.books.core.manager.controllers.services.changeState
import ru.telvolin.books.core.manager.controllers.services.state.BookWishService
import ru.telvolin.books.core.manager.controllers.toNotification
import ru.telvolin.books.core.utils.LifecycleEvent
import ru.telvolin.books.core.utils.NetworkExceptionProvider
import ru.telvolin.books.core.utils.bottomsheetapi.ContentActionSheetApi
import ru.telvolin.books.core.utils.debounceClicks
import ru.telvolin.books.core.utils.event.FlowType
import ru.telvolin.books.core.utils.event.flow
import ru.telvolin.books.core.utils.flowOnLaunch
import ru.telvolin.books.core.utils.pagination.PagingService
import ru.telvolin.books.entity.pojo.asWishState
import ru.telvolin.books.entity.pojo.book.BaseBookItemCollection
import ru.telvolin.books.entity.pojo.book.ContentType
import ru.telvolin.books.entity.pojo.common.isAvailableForUser
import ru.telvolin.books.entity.pojo.search.SearchSortOrder
import ru.telvolin.books.mappersui.mappers.toContentType
import ru.telvolin.books.mappersui.mappers.toVerticalCatalogUIEntity
import ru.telvolin.books.search.SearchUiEventContent
import ru.telvolin.books.search.di.api.AnalyticsSearchApi
import ru.telvolin.books.search.di.api.InputSearchApi
import ru.telvolin.books.search.di.api.OutputSearchApi
import ru.telvolin.books.search.entity.CoverSearchListParams
import ru.telvolin.books.search.entity.SortTitleUiEntity
import ru.telvolin.books.ui.compose.common.dialog.LoginDialogState
import ru.telvolin.books.ui.compose.common.dialog.close
import ru.telvolin.books.ui.compose.entity.BookSearchListData
import ru.telvolin.books.ui.compose.entity.CoverType
import ru.telvolin.books.ui.compose.entity.FilterAccessUiEntity
import ru.telvolin.books.ui.compose.entity.VerticalCatalogUIEntity

/**
 * Implements ContentActionSheetApi by delegating every member to actionSheetApi, so this class
 * only adds the list, sort, filter and login logic on top.
 */
internal class CoverSearchListViewModel(
    internal val coverSearchListParams: CoverSearchListParams,
    private val inputSearchApi: InputSearchApi,
    private val outputSearchApi: OutputSearchApi,
    private val analyticsSearchApi: AnalyticsSearchApi,
    private val clew: ComposeClew,
    internal val bookWishService: BookWishService,
    actionSheetApi: ContentActionSheetApi,
    networkExceptionProvider: NetworkExceptionProvider,
) : ViewModel(), ContentActionSheetApi by actionSheetApi, CoverSearchListApi {

    /**
     * Holds the raw items of every page loaded since the last initRequest, in load order. Id
     * lookups use firstOrNull, so a duplicate id resolves to its earliest entry.
     */
    private val books: MutableList<BaseBookItemCollection> = mutableListOf()
    /**
     * Starts from the count passed in with the params, then each loaded page overwrites it with
     * the server total, or 0 when the response has no data.
     */
    internal val subTitle = MutableStateFlow(coverSearchListParams.totalCount)
    /**
     * Accessibility filter, seeded from the incoming search params. It is read on every page
     * request, so a new value only takes effect after a reload.
     */
    internal val filterMutableState = MutableStateFlow(coverSearchListParams.searchParams.onlyAccessible)

    private val sortDialogMutableState = MutableStateFlow<BottomSheetState<SortSearchContentBottomSheetData>>(
        BottomSheetState.Hidden
    )
    private val sortDialogState = sortDialogMutableState.asStateFlow()
    private val contentDialogMutableState = MutableStateFlow<BottomSheetState<ContentBottomSheetData>>(
        BottomSheetState.Hidden
    )

    val contentDialogState = contentDialogMutableState.asStateFlow()

    /**
     * The loader rebuilds the request from the incoming params on each call. It overrides the
     * page, the content type ids, the current sort and the current filter, so every page of one
     * run uses the same query unless state changes mid-run.
     */
    internal val pagingService: PagingService<VerticalCatalogUIEntity.Data> =
        PagingService(networkExceptionProvider) { page ->
            val data = inputSearchApi.searchBooks(
                searchParams = coverSearchListParams.searchParams.copy(
                    page = page,
                    contentTypeIds = toContentIds(coverSearchListParams.coverType),
                    sortOrder = sortMutableState.value,
                    onlyAccessible = filterMutableState.value
                )
            ).dataNotNull()
            // Analytics fires only for the first page (page 0) while the filter is on, not for
            // later pages.
            onSuccessFilterEvent(page)
            data.info?.let {
                inputSearchApi.sendNotification(it.toNotification())
            }
            val items = data.data?.items.orEmpty()
            // Set per page, so the latest page's total wins; with no data block the subtitle drops
            // to 0.
            subTitle.value = data.data?.totalCount ?: 0
            // Appended before mapping so the click callbacks created below can find these books by
            // id.
            books += items
            // Wish state is read from bookWishService at load time. Later wish changes are
            // reflected by the full reload triggered in init rather than by updating these
            // entities.
            items.map { book ->
                val isWish = bookWishService.isBookWish(book.id)
                book.toVerticalCatalogUIEntity(
                    wishState = isWish.asWishState(),
                    onItemClick = { onClick(book.id) },
                    onWishClick = { wish -> onWishClick(book.id, wish) },
                    onMenuClick = { onMenuClick(book.id) }
                )
            }
        }

    /**
     * Eagerly started with an empty BookSearchListData, so collectors get a value before the first
     * page arrives.
     */
    val uiState = MappedBookSearchListFlow(pagingService.observe(), this)
        .stateIn(viewModelScope, SharingStarted.Eagerly, BookSearchListData())

    private val sortDialogMutableEvent = flow<Unit>(FlowType.EVENT)
    private val sortMutableState = MutableStateFlow(SearchSortOrder.DEFAULT)

    /**
     * Recomputed whenever either the sort or the filter changes, starting from an empty
     * SortTitleUiEntity.
     */
    private val sortTitle = combine(sortMutableState, filterMutableState) { sort, isFilter ->
        SortTitleMapper()(sort, isFilter)
    }
        .stateIn(viewModelScope, SharingStarted.Eagerly, SortTitleUiEntity())

    /**
     * True once the paging state holds at least one item, false for null or empty data.
     */
    private val isSortVisibleState = pagingService.observe()
        .mapLatest { state -> !state.data.isNullOrEmpty() }
        .stateIn(viewModelScope, SharingStarted.Eagerly, false)

    /**
     * Replay flow, so lifecycle events emitted before the login observer subscribes are still
     * delivered to it.
     */
    private val mutableLifeCycleFlow = flow<LifecycleEvent>(FlowType.REPLAY)
    internal val mutableLoginDialogState = MutableStateFlow<LoginDialogState>(LoginDialogState.Hidden)
    val loginDialogState = mutableLoginDialogState.asStateFlow()

    init {
        viewModelScope.launch { initRequest() }
        // Reloads only when the sort changes after construction. With the 100 ms debounce, several
        // changes inside that window cause a single reload using the last value.
        viewModelScope.launch {
            // начальное значение сортировки пропускается, перезапрос только при её смене
            sortMutableState
                .drop(1)
                .debounce(100)
                .onEach { initRequest() }
                .collect()
        }
        viewModelScope.launch {
            sortDialogMutableEvent
                .observe()
                .debounceClicks()
                .onEach { goToSortDialog() }
                .launchIn(viewModelScope)
        }
        viewModelScope.launch {
            // Any change in wish state reloads the whole list so every item's wish icon is mapped
            // again.
            bookWishService.observeBooksWishState().collect { initRequest() }
        }
        observeBookWishAuthoriseEvent()
    }

    fun onLifeCycleEvent(event: LifecycleEvent) {
        viewModelScope.launch { mutableLifeCycleFlow.emit(event) }
    }

    override fun onPageScrolled() {
        viewModelScope.launch { pagingService.loadNextPage() }
    }

    internal fun onFilterClick(isFilter: Boolean) {
        viewModelScope.launch {
            // The filter is set before the reload so the first new page request already uses it.
            filterMutableState.value = isFilter
            initRequest()
        }
    }

    private fun onSuccessFilterEvent(page: Int) {
        if (filterMutableState.value && page == 0) {
            analyticsSearchApi.onSuccessFilterContentClick()
        }
    }

    internal fun goToSortDialog() {
        // Opens the sheet with the current sort and filter. Toggling access inside it reloads at
        // once through onFilterClick. A new sort goes through sortMutableState, where an equal
        // value is not re-emitted and so causes no reload.
        sortDialogMutableState.value = BottomSheetState.Visible(SortSearchContentBottomSheetData(
            sortType = sortMutableState.value,
            filterAccess = FilterAccessUiEntity.Data(filterMutableState.value) {
                onFilterClick(it)
            },
            onCloseAndSortChanged = { sortMutableState.tryEmit(it) }
        ))
    }

    fun onClick(id: Int) {
        // Unknown ids do nothing; a found item is logged to analytics with its availability and
        // the filter flag before navigation.
        books.firstOrNull { it.id == id }.let {
            if (it != null) {
                analyticsSearchApi.onOpenContent(
                    content = it,
                    isAvailableForUser = it.isAvailableForUser(),
                    isFilter = filterMutableState.value
                )
                outputSearchApi.goToContentCard(it)
            }
        }
    }

    fun onWishClick(id: Int, isWish: Boolean) {
        viewModelScope.launch {
            // Uses the stored book rather than the id alone because changeState needs the full
            // item and the current filter flag.
            books.firstOrNull { it.id == id }?.let {
                bookWishService.changeState(it, isWish, isFilter = filterMutableState.value)
            }
        }
    }

    fun onBackClick() {
        clew.back()
    }

    override fun onRepeatClick() {
        viewModelScope.launch { initRequest() }
    }

    override fun onReadOfflineClick() {
        outputSearchApi.goToOfflineList()
    }

    internal fun onLoginClick(isFromPopUp: Boolean) {
        viewModelScope.launch {
            // The dialog is closed before analytics and navigation so it is not left visible over
            // the login screen.
            mutableLoginDialogState.close()
            analyticsSearchApi.onLoginButtonClick(isFromPopUp, SearchUiEventContent.WHISH)
            outputSearchApi.goToLogin()
        }
    }

    internal fun onCancelLoginClick() {
        viewModelScope.launch {
            mutableLoginDialogState.close()
            onCancelLogin()
        }
    }

    fun onMenuClick(id: Int) {
        // Shows the action sheet only for an id present in the loaded books; otherwise the sheet
        // state is left unchanged.
        books.firstOrNull { it.id == id }?.let {
            contentDialogMutableState.value = BottomSheetState.Visible(ContentBottomSheetData(it))
        }
    }

    fun closeContentDialog() {
        contentDialogMutableState.value = BottomSheetState.Hidden
    }

    private fun observeBookWishAuthoriseEvent() {
        viewModelScope.launch {
            // Each lifecycle event that passes flowOnLaunch with AuthoriseEventFlowProvider
            // becomes a new book-wish login dialog. Its buttons are bound to this view model
            // through LoginClickAction and CancelLoginAction.
            mutableLifeCycleFlow.observe()
                .flowOnLaunch(AuthoriseEventFlowProvider(this@CoverSearchListViewModel))
                .map {
                    LoginDialogState.createBookWishAuthoriseDialog(
                        onLoginClick = LoginClickAction(this@CoverSearchListViewModel),
                        onCancelClick = CancelLoginAction(this@CoverSearchListViewModel)
                    )
                }
                .collect { mutableLoginDialogState.value = it }
        }
    }

    /**
     * Clearing books before pagingService.init keeps the id lookups in step with the list being
     * rebuilt.
     */
    internal suspend fun initRequest() {
        books.clear()
        pagingService.init()
    }

    /**
     * Для подкастов в выдачу добавляются и их эпизоды
     */
    private fun toContentIds(coverType: CoverType) = listOfNotNull(
        coverSearchListParams.coverType.toContentType()?.id,
        if (coverSearchListParams.coverType == CoverType.PODCAST) ContentType.PODCAST_EPISODE.id else null
    )

    /**
     * Creates a view model for the given params; the other constructor dependencies are not part
     * of this signature.
     */
    interface Factory {
        fun create(coverSearchListData: CoverSearchListParams): CoverSearchListViewModel
    }
}
