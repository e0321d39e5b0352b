/*
 * Shows a paged list of books from a search limited to one cover type, with an optional filter for
 * accessible items, a wish toggle per book and a login prompt. PagingService calls the loader
 * lambda per page number; the lambda queries inputPublishersCardApi, updates the subtitle count,
 * appends raw items to books and returns UI entities. observeState wraps each paging state with
 * the title, filter flag and count for the screen. The click handlers find raw items by id in
 * books, so initRequest must clear books before the paging service restarts. Wish changes from
 * bookWishService re-map the list already loaded.
 */
package ru.telvolin.books.publisher.list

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
import ru.telvolin.books.core.utils.pagination.toPagingBooksListUI
import ru.telvolin.books.entity.pojo.asWishState
import ru.telvolin.books.entity.pojo.book.BaseBookItemCollection
import ru.telvolin.books.entity.pojo.common.isAvailableForUser
import ru.telvolin.books.entity.pojo.search.books.BookSearchResult
import ru.telvolin.books.mappersui.mappers.toContentType
import ru.telvolin.books.mappersui.mappers.toVerticalCatalogUIEntity
import ru.telvolin.books.mappersui.mappers.toWishUiState
import ru.telvolin.books.publisher.di.api.AnalyticPublishersCardApi
import ru.telvolin.books.publisher.di.api.InputPublishersCardApi
import ru.telvolin.books.publisher.di.api.OutputPublishersCardApi
import ru.telvolin.books.publisher.ui.entity.CoverSearchListParams
import ru.telvolin.books.ui.compose.common.dialog.LoginDialogState
import ru.telvolin.books.ui.compose.common.dialog.close
import ru.telvolin.books.ui.compose.entity.BookSearchListData
import ru.telvolin.books.ui.compose.entity.FilterAccessUiEntity
import ru.telvolin.books.ui.compose.entity.VerticalCatalogUIEntity

internal class CoverSearchListViewModel(
    internal val coverSearchListParams: CoverSearchListParams,
    private val inputPublishersCardApi: InputPublishersCardApi,
    private val outputPublishersCardApi: OutputPublishersCardApi,
    private val analyticPublishersCardApi: AnalyticPublishersCardApi,
    private val clew: ComposeClew,
    internal val bookWishService: BookWishService,
    actionSheetApi: ContentActionSheetApi,
    networkExceptionProvider: NetworkExceptionProvider,
) : ViewModel(), ContentActionSheetApi by actionSheetApi {

    interface Factory {
        fun create(bookSearchListData: CoverSearchListParams): CoverSearchListViewModel
    }

    /**
     * Raw search items from every loaded page in load order, kept so click and wish handlers can
     * find the full item by id; find returns the first match if an id repeats.
     */
    private val books = mutableListOf<BaseBookItemCollection>()

    /**
     * Starts from the count passed in the params and is overwritten with totalCount from each
     * loaded page.
     */
    internal val subTitle = MutableStateFlow(coverSearchListParams.totalCount)
    /**
     * Filled by onLifeCycleEvent and used as the source stream in observeBookWishAuthoriseEvents.
     */
    private val mutableLifeCycleFlow: KotlinFlow<LifecycleEvent> = flow(FlowType.REPLAY)
    /**
     * Read at request time, so a change affects only pages loaded after it; onFilterClick
     * therefore restarts loading.
     */
    internal val filterMutableState = MutableStateFlow(value = false)

    /**
     * Each page asks for 200 items; if toContentType returns null, listOfNotNull gives an empty
     * contentTypeIds list instead of a list holding null.
     */
    internal val pagingService: PagingService<VerticalCatalogUIEntity.Data> =
        PagingService(networkExceptionProvider = networkExceptionProvider) { page ->
            val response = inputPublishersCardApi.searchBooks(
                searchParams = coverSearchListParams.searchParams.copy(
                    contentTypeIds = listOfNotNull(coverSearchListParams.coverType.toContentType()?.id),
                    onlyAccessible = filterMutableState.value,
                    count = 200,
                    page = page,
                ),
            )
                .dataNotNull()
            // Runs only after dataNotNull returned, so the analytics event marks a successful
            // load.
            onSuccessFilterEvent(page)
            val result = response.data as BookSearchResult
            val newList = result.items
            subTitle.value = result.totalCount
            // Any info attached to the response is forwarded as a notification.
            response.info?.let { inputPublishersCardApi.sendNotification(it.toNotification()) }
            // Appended before mapping so the click lambdas below can resolve their ids.
            books.addAll(newList)
            // Wish state is read once per item at load time; later changes arrive through the
            // collector started in init.
            newList.map { item ->
                val isBookWish = bookWishService.isBookWish(item.id)

                item.toVerticalCatalogUIEntity(
                    wishState = isBookWish.asWishState(),
                    onItemClick = { onClick(item.id) },
                    onWishClick = { isWish -> onWishClick(item.id, isWish) },
                )
            }
        }

    internal val mutableLoginDialogState = MutableStateFlow<LoginDialogState>(LoginDialogState.Hidden)

    /**
     * Filter flag and count are read only when the paging state emits, not when they change alone;
     * Eagerly starts collection at construction, with an empty BookSearchListData until the first
     * state.
     */
    val observeState = pagingService.observe().map { state ->
        BookSearchListData(
            title = coverSearchListParams.title,
            coverType = coverSearchListParams.coverType,
            status = state.toPagingBooksListUI(),
            filterAccess = FilterAccessUiEntity.Data(
                isFilter = filterMutableState.value,
                onClickFilter = ::onFilterClick,
            ),
            totalCount = subTitle.value,
            onPageScrolled = ::onPageScrolled,
            onClickReadOffline = ::onClickReadOffline,
            onRepeatClick = ::onRepeatClick,
        )
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.Eagerly,
        initialValue = BookSearchListData(),
    )

    val loginDialogState = mutableLoginDialogState.asStateFlow()

    init {
        // Starts the first load as soon as the view model is built.
        viewModelScope.launch {
            initRequest()
        }

        // On each wish map, copies every loaded entity with its current wish state and pushes the
        // list back, so hearts update without reloading pages.
        viewModelScope.launch {
            bookWishService.observeBooksWishState()
                .collect { bookWishMap ->
                    pagingService.setList(
                        pagingService.getData().map { item ->
                            item.copy(wishState = bookWishMap.containsWish(item.id).toWishUiState())
                        },
                    )
                }
        }

        observeBookWishAuthoriseEvents()
    }

    fun onBackClick() {
        clew.back()
    }

    fun onLifeCycleEvent(event: LifecycleEvent) {
        // Launched because emitting to the flow suspends.
        viewModelScope.launch { mutableLifeCycleFlow.emit(event) }
    }

    /**
     * Runs onCancelLogin before closing the dialog, both in one coroutine.
     */
    internal fun onCancelLoginClick() {
        viewModelScope.launch {
            onCancelLogin()
            mutableLoginDialogState.close()
        }
    }

    internal fun onFilterClick(isFilter: Boolean) {
        viewModelScope.launch {
            // Set before initRequest so the first page of the new load already uses the new
            // filter.
            filterMutableState.value = isFilter
            initRequest()
        }
    }

    private fun onSuccessFilterEvent(page: Int) {
        // Example: filter on and page 0 sends the event; filter on and page 1, or filter off and
        // page 0, send nothing.
        if (filterMutableState.value && page == 0) {
            analyticPublishersCardApi.onSuccessFilterContentClick()
        }
    }

    private fun onPageScrolled() {
        viewModelScope.launch { pagingService.loadNextPage() }
    }

    private fun onClick(id: Int) {
        // An id missing from books does nothing: no analytics, no navigation.
        books.find { it.id == id }?.let { content ->
            analyticPublishersCardApi.onOpenContent(
                isAvailableForUser = content.isAvailableForUser(),
                isFilter = filterMutableState.value,
                content = content,
            )

            outputPublishersCardApi.goToContentCard(content)
        }
    }

    private fun onWishClick(id: Int, isWish: Boolean) {
        viewModelScope.launch {
            // The item is looked up inside the coroutine; an unknown id leaves the wish state
            // unchanged.
            books.find { it.id == id }?.let { content ->
                bookWishService.changeState(
                        input = content,
                        isAdd = isWish,
                        isFilter = filterMutableState.value,
                    )
            }
        }
    }

    private fun onRepeatClick() {
        viewModelScope.launch {
            initRequest()
        }
    }

    private fun onClickReadOffline() = outputPublishersCardApi.goToOfflineList()

    internal fun onLoginClick(isFromPopUp: Boolean) {
        viewModelScope.launch {
            // The dialog is closed before analytics and navigation to login.
            mutableLoginDialogState.close()
            analyticPublishersCardApi.onLoginButtonClick(isFromPopUp)
            outputPublishersCardApi.navigateToLogin()
        }
    }

    private fun observeBookWishAuthoriseEvents() {
        viewModelScope.launch {
            // Each value reaching map becomes a new authorise dialog whose login action reports
            // that it came from the pop-up.
            mutableLifeCycleFlow.observe()
                .flowOnLaunch { bookWishService.observeAuthorizationEvent() }
                .map {
                    LoginDialogState.createBookWishAuthoriseDialog(
                        onLoginClick = { onLoginClick(true) },
                        onCancelClick = ::onCancelLoginClick,
                    )
                }.collect(mutableLoginDialogState::emit)
        }
    }

    internal suspend fun initRequest() {
        // Clears the old items first so lookups by id cannot hit items from the previous load.
        books.clear()
        pagingService.init()
    }
}
