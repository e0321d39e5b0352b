/*
 * Shows a paged list of books found by a cover-based search, with an "only accessible" filter,
 * wish toggles and a login prompt. The paging service fetches each page through
 * inputAuthorCardApi.searchBooks and maps the results to UI entities, while the raw items are kept
 * in books so click handlers can find the source object by id. observeState combines each paging
 * state with the filter flag and total count into BookSearchListData. Wish changes from
 * bookWishService rewrite the loaded entities, and lifecycle events drive the authorization
 * dialog. Filter changes and retries both reload through initRequest, which clears books before
 * re-initialising paging.
 */
package ru.telvolin.books.author.list

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import ru.telvolin.books.author.di.api.AnalyticsAuthorCardApi
import ru.telvolin.books.author.di.api.InputAuthorCardApi
import ru.telvolin.books.author.di.api.OutputAuthorCardApi
import ru.telvolin.books.author.entity.CoverSearchListParams
import ru.telvolin.books.compose.clew.ComposeClew
import ru.telvolin.books.compose.clew.action.back
import ru.telvolin.books.core.manager.controllers.services.changeState
import ru.telvolin.books.core.manager.controllers.toNotification
import ru.telvolin.books.core.manager.controllers.services.state.BookWishService
import ru.telvolin.books.core.manager.controllers.services.state.containsWish
import ru.telvolin.books.core.utils.LifecycleEvent
import ru.telvolin.books.core.utils.flowOnLaunch
import ru.telvolin.books.core.utils.NetworkExceptionProvider
import ru.telvolin.books.core.utils.bottomsheetapi.ContentActionSheetApi
import ru.telvolin.books.core.utils.event.FlowType
import ru.telvolin.books.core.utils.event.KotlinFlow
import ru.telvolin.books.core.utils.event.flow
import ru.telvolin.books.core.utils.pagination.PagingService
import ru.telvolin.books.core.utils.pagination.toPagingBooksListUI
import ru.telvolin.books.entity.pojo.asWishState
import ru.telvolin.books.entity.pojo.book.BaseBookItemCollection
import ru.telvolin.books.entity.pojo.common.isAvailableForUser
import ru.telvolin.books.mappersui.mappers.toContentType
import ru.telvolin.books.mappersui.mappers.toVerticalCatalogUIEntity
import ru.telvolin.books.mappersui.mappers.toWishUiState
import ru.telvolin.books.ui.compose.common.dialog.LoginDialogState
import ru.telvolin.books.ui.compose.common.dialog.close
import ru.telvolin.books.ui.compose.entity.BookSearchListData
import ru.telvolin.books.ui.compose.entity.FilterAccessUiEntity

/**
 * Action-sheet calls are forwarded to actionSheetApi through Kotlin interface delegation, so the
 * class exposes ContentActionSheetApi without implementing it.
 */
internal class CoverSearchListViewModel(
    actionSheetApi: ContentActionSheetApi,
    internal val coverSearchListParams: CoverSearchListParams,
    private val inputAuthorCardApi: InputAuthorCardApi,
    private val outputAuthorCardApi: OutputAuthorCardApi,
    private val analyticsAuthorCardApi: AnalyticsAuthorCardApi,
    private val clew: ComposeClew,
    internal val bookWishService: BookWishService,
    networkExceptionProvider: NetworkExceptionProvider
) : ViewModel(),
    ContentActionSheetApi by actionSheetApi {

    /**
     * Raw items from every loaded page, in load order; lookups by id return the first match if an
     * id repeats across pages.
     */
    private val books: MutableList<BaseBookItemCollection> = mutableListOf()
    /**
     * True requests only accessible content; the value is sent as onlyAccessible and passed to
     * analytics and wish changes.
     */
    internal val filterMutableState = MutableStateFlow(false)
    /**
     * Starts at the count passed in the params and is overwritten with the server total after each
     * page that loads.
     */
    internal val subTitle = MutableStateFlow(coverSearchListParams.totalCount)
    /**
     * Loads one page. For example, if searchParams.contentTypeIds is [3] and the cover type maps
     * to id 7, the request uses [3, 7]; if toContentType gives null, [3] is sent unchanged.
     */
    internal val pagingService = PagingService(networkExceptionProvider) { page ->
        val searchParams = coverSearchListParams.searchParams
        val contentTypeIds = searchParams.contentTypeIds + listOfNotNull(coverSearchListParams.coverType.toContentType()?.id)
        val serverData = inputAuthorCardApi
            .searchBooks(
                searchParams = searchParams.copy(
                    contentTypeIds = contentTypeIds,
                    onlyAccessible = filterMutableState.value,
                    page = page,
                ),
            )
            .dataNotNull()
        // Runs only after searchBooks and dataNotNull have returned, so a failed request reports
        // no filter analytics.
        onSuccessFilterEvent(page)
        serverData.info?.let { info ->
            inputAuthorCardApi.sendNotification(info.toNotification())
        }
        val resultBooks = serverData.data.items

        subTitle.value = serverData.data.totalCount
        // Appended before mapping so the click lambdas built below can already find these books.
        books.addAll(resultBooks)
        resultBooks.map { book ->
            val isWish = bookWishService.isBookWish(book.id)
            book.toVerticalCatalogUIEntity(
                onItemClick = { onClick(book.id) },
                onWishClick = { onWishClick(book.id, it) },
                wishState = isWish.asWishState()
            )
        }
    }

    private val mutableLifeCycleFlow: KotlinFlow<LifecycleEvent> = flow(FlowType.REPLAY)
    internal val mutableLoginDialogState = MutableStateFlow<LoginDialogState>(LoginDialogState.Hidden)
    val loginDialogState = mutableLoginDialogState.asStateFlow()

    fun onLifeCycleEvent(event: LifecycleEvent) {
        viewModelScope.launch {
            mutableLifeCycleFlow.emit(event)
        }
    }

    /**
     * pagingService and the flows above must be declared before this block, because initializers
     * run top to bottom. The first load and the wish observer run as separate coroutines, so a
     * wish update can rewrite the list while pages are still loading.
     */
    init {
        viewModelScope.launch {
            initRequest()
        }
        viewModelScope.launch {
            bookWishService.observeBooksWishState()
                .collect { booksWishes ->
                    val newPagingList = pagingService.getData().map { oldEntity ->
                        val isBookWish = booksWishes.containsWish(oldEntity.id)
                        oldEntity.copy(wishState = isBookWish.toWishUiState())
                    }
                    pagingService.setList(newPagingList)
                }
        }
        observeBookWishAuthoriseEvents()
    }

    /**
     * Eager sharing starts collecting at construction, beginning from an empty BookSearchListData.
     * The filter flag and total count are read when a paging state arrives, so a filter change
     * alone emits nothing until paging emits.
     */
    val observeState = pagingService.observe()
        .map { state ->
            BookSearchListData(
                title = coverSearchListParams.title,
                coverType = coverSearchListParams.coverType,
                status = state.toPagingBooksListUI(),
                filterAccess = FilterAccessUiEntity.Data(
                    isFilter = filterMutableState.value,
                    onClickFilter = ::onFilterClick
                ),
                totalCount = subTitle.value,
                onPageScrolled = ::onPageScrolled,
                onClickReadOffline = ::onClickReadOffline,
                onRepeatClick = ::onRepeatClick,
            )
        }.stateIn(
            viewModelScope,
            SharingStarted.Eagerly,
            BookSearchListData()
        )

    fun onBackClick() {
        clew.back()
    }

    /**
     * The flag is set before initRequest so the reload is requested with the new onlyAccessible
     * value.
     */
    internal fun onFilterClick(isFilter: Boolean) {
        viewModelScope.launch {
            filterMutableState.value = isFilter
            initRequest()
        }
    }

    /**
     * Filter on with page 0 sends the event, filter on with page 2 sends nothing, and filter off
     * never sends it.
     */
    private fun onSuccessFilterEvent(page: Int) {
        val isSuccessRequest = filterMutableState.value && page == 0
        if (isSuccessRequest) {
            analyticsAuthorCardApi.onSuccessFilterContentClick()
        }
    }

    internal fun onPageScrolled() {
        viewModelScope.launch {
            pagingService.loadNextPage()
        }
    }

    internal fun onClick(id: Int) {
        // An id missing from books, for example right after a reload cleared it, makes the click
        // do nothing.
        val findedBook = books.find { book -> book.id == id } ?: return

        analyticsAuthorCardApi.onOpenContent(
            isFilter = filterMutableState.value,
            isAvailableForUser = findedBook.isAvailableForUser(),
            content = findedBook
        )

        outputAuthorCardApi.goToContentCard(findedBook)
    }

    /**
     * isWish true adds and false removes. The wish icon updates through observeBooksWishState, not
     * here.
     */
    internal fun onWishClick(id: Int, isWish: Boolean) {
        viewModelScope.launch {
            val bookContentItem = books
                .find { book ->
                    book.id == id
                }

            bookContentItem?.let { book ->
                bookWishService.changeState(
                    input = book,
                    isAdd = isWish,
                    isFilter = filterMutableState.value
                )
            }
        }
    }

    internal fun onRepeatClick() {
        viewModelScope.launch {
            initRequest()
        }
    }

    internal fun onClickReadOffline() {
        outputAuthorCardApi.goToOfflineList()
    }

    internal fun onLoginClick() {
        viewModelScope.launch {
            // The dialog is closed before navigating to login.
            mutableLoginDialogState.close()
            outputAuthorCardApi.navigateToLogin()
        }
    }

    /**
     * Clearing first stops books from the previous filter state from matching ids after the
     * reload.
     */
    internal suspend fun initRequest() {
        books.clear()
        pagingService.init()
    }

    internal fun onCancelLoginClick() {
        viewModelScope.launch {
            onCancelLogin()
            mutableLoginDialogState.close()
        }
    }

    /**
     * Authorization events are attached to the lifecycle flow through flowOnLaunch. Each value
     * reaching map becomes a book-wish login dialog wired to onLoginClick and onCancelLoginClick.
     */
    private fun observeBookWishAuthoriseEvents() {
        viewModelScope.launch {
            mutableLifeCycleFlow
                .observe()
                .flowOnLaunch {
                    bookWishService.observeAuthorizationEvent()
                }
                .map {
                    LoginDialogState.createBookWishAuthoriseDialog(
                        ::onLoginClick,
                        ::onCancelLoginClick
                    )
                }
                .collect {
                    mutableLoginDialogState.emit(it)
                }
        }
    }

    interface Factory {
        fun create(bookSearchListData: CoverSearchListParams): CoverSearchListViewModel
    }
}
