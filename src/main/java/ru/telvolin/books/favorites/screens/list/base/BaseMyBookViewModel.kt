/*
 * Base view model for "my books" lists that sorts by BookSortOrder and adds a content-type filter
 * and a filter flag on top of BaseListViewModel. The content-type flow and
 * withoutFragmentMutableState are handed to the parent as additional update triggers. Sort title,
 * sort-button visibility and a count subtitle are derived as eager state flows from that state and
 * the parent's paging data. Menu taps open a content bottom sheet, and item taps go to analytics
 * and then navigation. Wish-service authorisation events are turned into login dialogs, and
 * bottom-sheet actions are delegated to the injected ContentActionSheetApi.
 */
package ru.telvolin.books.favorites.screens.list.base

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import ru.telvolin.books.bottomsheets.actions.ContentBottomSheetData
import ru.telvolin.books.bottomsheets.base.BottomSheetState
import ru.telvolin.books.core.R
import ru.telvolin.books.core.manager.controllers.services.state.BookWishService
import ru.telvolin.books.core.utils.flowOnLaunch
import ru.telvolin.books.core.utils.NetworkExceptionProvider
import ru.telvolin.books.core.utils.bottomsheetapi.ContentActionSheetApi
import ru.telvolin.books.core.utils.pagination.PagingState
import ru.telvolin.books.entity.pojo.BookSortOrder
import ru.telvolin.books.entity.pojo.book.ContentType
import ru.telvolin.books.entity.pojo.common.Content
import ru.telvolin.books.entity.pojo.common.isAvailableForUser
import ru.telvolin.books.favorites.di.api.AnalyticFavoriteApi
import ru.telvolin.books.favorites.di.api.InputFavoritesApi
import ru.telvolin.books.favorites.di.api.OutputFavoriteApi
import ru.telvolin.books.favorites.entity.SortTitleUiModel
import ru.telvolin.books.favorites.screens.main.FavoritesUiEventContent
import ru.telvolin.books.ui.compose.common.dialog.LoginDialogState

/**
 * Subclasses may pass their own contentTypeMutableState and withoutFragmentMutableState, and those
 * same instances become the parent's update triggers, so writing to them is how a subclass changes
 * what the parent sees.
 */
internal abstract class BaseMyBookViewModel<DATA : Content, UI_DATA : Any>(
    inputFavoriteApi: InputFavoritesApi,
    private val outputFavoriteApi: OutputFavoriteApi,
    private val analyticFavoriteApi: AnalyticFavoriteApi,
    private val bookWishService: BookWishService,
    protected val initialSortValue: BookSortOrder = BookSortOrder.ACTIVITY,
    networkExceptionProvider: NetworkExceptionProvider,
    actionSheetApi: ContentActionSheetApi,
    protected val contentTypeMutableState: MutableStateFlow<ContentType?> = MutableStateFlow(null),
    protected val withoutFragmentMutableState: MutableStateFlow<Boolean> = MutableStateFlow(false),
) : BaseListViewModel<DATA, UI_DATA, BookSortOrder>(
    inputFavoriteApi = inputFavoriteApi,
    outputFavoriteApi = outputFavoriteApi,
    analyticFavoriteApi = analyticFavoriteApi,
    initialSortValue = initialSortValue,
    networkExceptionProvider = networkExceptionProvider,
    additionalUpdateTriggers = listOf(contentTypeMutableState, withoutFragmentMutableState),
),
    ContentActionSheetApi by actionSheetApi {
    /**
     * Stays Hidden until goToBookMenuDialog shows a book, and closeDialog hides it again.
     */
    private val contentDialogMutableState =
        MutableStateFlow<BottomSheetState<ContentBottomSheetData>>(BottomSheetState.Hidden)

    val contentDialogState: StateFlow<BottomSheetState<ContentBottomSheetData>> =
        contentDialogMutableState.asStateFlow()

    /**
     * Read only as a snapshot inside isSortVisibleState, so changing it alone does not recompute
     * visibility until the content type or paging state emits.
     */
    protected val filterMutableState = MutableStateFlow(false)

    val filterState: StateFlow<Boolean> = filterMutableState.asStateFlow()

    override val sortTitle: StateFlow<SortTitleUiModel> = combine(
        sortMutableState,
        contentTypeMutableState,
    ) { sort, contentType ->
        val sortState = if (sort == initialSortValue) null else sort

        SortTitleUiModel(
            isWithoutFragment = false,
            sortStringRes = sortState?.let { convertSortTypeToString(it) },
            categoryStringRes = contentType?.let { convertContentTypeToString(it) },
        )
    }.stateIn(viewModelScope, SharingStarted.Eagerly, SortTitleUiModel())

    override val isSortVisibleState: StateFlow<Boolean> = combine(
        contentTypeMutableState,
        pagingData,
    ) { contentType, pagingState ->
        when (pagingState) {
            // An empty list still shows sorting while a content type or the filter is active, so
            // the user can change the criteria that emptied it. Error and Init hide it.
            PagingState.Empty -> contentType != null || filterMutableState.value
            is PagingState.Error, PagingState.Init -> false
            is PagingState.Loaded<*> -> true
        }
    }.stateIn(viewModelScope, SharingStarted.Eagerly, false)

    init {
        observeBookWishServiceAuthoriseEvents()
    }

    val contentTypeState: StateFlow<ContentType?> = contentTypeMutableState.asStateFlow()

    private val counter = MutableStateFlow<Int?>(null)

    val currentSubtitle: StateFlow<String> = counter
        .map { subtitle ->
            when {
                // A null, zero or negative count yields an empty subtitle. For example, 12 gives
                // "12" and 0 gives "".
                subtitle != null && subtitle > 0 -> subtitle.toString()
                else -> ""
            }
        }
        .stateIn(viewModelScope, SharingStarted.Eagerly, "")

    /**
     * An id with no matching content does nothing, and the returned Job lets callers wait for or
     * cancel the lookup.
     */
    fun onBookMenuClick(id: Int): Job = viewModelScope.launch {
        findContentById(id)?.let { goToBookMenuDialog(it) }
    }

    /**
     * Receives the total from the parent and feeds currentSubtitle.
     */
    override fun onTotalCountChanged(count: Int) {
        counter.value = count
    }

    /**
     * Open so subclasses can substitute their own dialog data or behaviour for a tapped item.
     */
    protected open fun goToBookMenuDialog(obj: DATA) {
        contentDialogMutableState.value = BottomSheetState.Visible(ContentBottomSheetData(obj))
    }

    fun closeDialog() {
        contentDialogMutableState.value = BottomSheetState.Hidden
    }

    /**
     * The when is exhaustive over BookSortOrder, so adding a new order fails compilation here
     * until it gets a string.
     */
    override fun convertSortTypeToString(type: BookSortOrder): Int = when (type) {
        BookSortOrder.ACTIVITY -> R.string.core_sort_by_updated
        BookSortOrder.CREATED -> R.string.core_sort_by_created
        BookSortOrder.NAME -> R.string.core_sort_by_alphabet
        BookSortOrder.RATING -> R.string.core_sort_by_rating
    }

    override suspend fun initRequest() {
        // Only forwards to the parent.
        super.initRequest()
    }

    open fun onClick(id: Int) {
        findContentById(id)?.let { content ->
            analyticFavoriteApi.onOpenContent(
                content = content,
                isAvailableForUser = content.isAvailableForUser(),
            )
            // The analytics event is sent before navigation, together with whether the content is
            // available to the user. Unknown ids are ignored.
            outputFavoriteApi.goToContentCard(content)
        }
    }

    private fun observeBookWishServiceAuthoriseEvents() {
        viewModelScope.launch {
            // Each authorisation event from bookWishService, obtained via flowOnLaunch on the
            // lifecycle flow, becomes a login dialog. Its login button reports a popup origin with
            // the WISH event content.
            mutableLifeCycleFlow.observe()
                .flowOnLaunch { bookWishService.observeAuthorizationEvent() }
                .map {
                    LoginDialogState.createBookWishAuthoriseDialog(
                        onLoginClick = {
                            onLoginClick(
                                isFromPopUp = true,
                                eventContent = FavoritesUiEventContent.WISH,
                            )
                        },
                        onCancelClick = ::onCancelLoginDialogClick,
                    )
                }
                .collect { loginDialogState ->
                    mutableLoginDialogState.emit(loginDialogState)
                }
        }
    }
}
