/*
 * Drives the wish-list screen: it loads wished content through the input API using the current
 * sort, content type and availability filter, maps each item to a vertical catalog entity with
 * click callbacks, and routes taps to analytics and navigation. The sort, content type and filter
 * values live in the base class's mutable flows. The sort sheet writes those flows, sortTitle
 * combines all three, and getData reads them when a request is made. A separate flow holds whether
 * the sort sheet is shown: goToSortDialog fills it and closeSortDialog hides it.
 */
package ru.telvolin.books.favorites.screens.list.wish

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import ru.telvolin.books.bottomsheets.base.BottomSheetState
import ru.telvolin.books.bottomsheets.sort.content.type.WishSortWithContentTypeBottomSheetData
import ru.telvolin.books.core.manager.controllers.services.changeState
import ru.telvolin.books.core.manager.controllers.services.state.BookWishService
import ru.telvolin.books.core.utils.NetworkExceptionProvider
import ru.telvolin.books.core.utils.bottomsheetapi.ContentActionSheetApi
import ru.telvolin.books.entity.pojo.BookSortOrder
import ru.telvolin.books.entity.pojo.WishState
import ru.telvolin.books.entity.pojo.book.MyContentWithProgress
import ru.telvolin.books.entity.pojo.common.isAvailableForUser
import ru.telvolin.books.favorites.di.api.AnalyticFavoriteApi
import ru.telvolin.books.favorites.di.api.InputFavoritesApi
import ru.telvolin.books.favorites.di.api.OutputFavoriteApi
import ru.telvolin.books.favorites.entity.SortTitleUiModel
import ru.telvolin.books.favorites.screens.list.base.BaseMyBookViewModel
import ru.telvolin.books.mappersui.mappers.toVerticalCatalogUIEntity
import ru.telvolin.books.ui.compose.entity.FilterAccessUiEntity
import ru.telvolin.books.ui.compose.entity.VerticalCatalogUIEntity

internal class WishListViewModel(
    networkExceptionProvider: NetworkExceptionProvider,
    inputFavoriteApi: InputFavoritesApi,
    actionSheetApi: ContentActionSheetApi,
    private val outputFavoriteApi: OutputFavoriteApi,
    private val analyticFavoriteApi: AnalyticFavoriteApi,
    private val bookWishService: BookWishService,
) : BaseMyBookViewModel<MyContentWithProgress, VerticalCatalogUIEntity>(
    inputFavoriteApi = inputFavoriteApi,
    outputFavoriteApi = outputFavoriteApi,
    analyticFavoriteApi = analyticFavoriteApi,
    bookWishService = bookWishService,
    initialSortValue = BookSortOrder.CREATED,
    networkExceptionProvider = networkExceptionProvider,
    actionSheetApi = actionSheetApi
) {

    // region States and initialization ============================================================

    init {
        // Runs once at construction, before any user input, so the sort still holds its initial
        // value CREATED.
        updateAll()
    }

    /**
     * Stays Hidden until goToSortDialog puts a Visible state holding a snapshot of the current
     * values; closeSortDialog resets it.
     */
    private val sortDialogMutableState = MutableStateFlow<BottomSheetState<WishSortWithContentTypeBottomSheetData>>(
        BottomSheetState.Hidden
    )
    val sortDialogState = sortDialogMutableState.asStateFlow()

    /**
     * Recomputed whenever any of the three flows emits. Eagerly starts collecting at once in
     * viewModelScope, so the value is current even before the UI subscribes.
     */
    override val sortTitle: StateFlow<SortTitleUiModel> = combine(
        sortMutableState,
        contentTypeMutableState,
        filterMutableState
    ) { sort, contentType, selectedOnlyAvailable ->
        val isTitleSort = sort != initialSortValue
        // The sort label appears only when the user has moved off the default: sort CREATED gives
        // a null sortStringRes, and any other order gives its string. A null content type likewise
        // gives no category label.
        SortTitleUiModel(
            isFilter = selectedOnlyAvailable,
            categoryStringRes = contentType?.let { convertContentTypeToString(it) },
            sortStringRes = if (isTitleSort) convertSortTypeToString(sort) else null
        )
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.Eagerly,
        initialValue = SortTitleUiModel()
    )
    // endregion

    // region Main functions =======================================================================

    /**
     * Tap on an item
     */
    override fun onClick(id: Int) {
        // An id that is not among the loaded contents ends the tap silently, with no analytics and
        // no navigation.
        val content = findContentById(id) ?: return
        val filterState = filterMutableState.value
        // Analytics is sent before navigation and carries the filter value read just above.
        analyticFavoriteApi.onOpenContent(
            content = content,
            isAvailableForUser = content.isAvailableForUser(),
            isFilter = filterState
        )
        outputFavoriteApi.goToContentCard(content)
    }

    private fun onFilterClick(isFilter: Boolean) {
        viewModelScope.launch {
            // Set before initRequest so that the new request is made with the new filter value.
            filterMutableState.value = isFilter
            initRequest()
        }
    }

    /**
     * Searches the loaded contents linearly and returns the first item with a matching id, or
     * null.
     */
    override fun findContentById(id: Int): MyContentWithProgress? =
        contents.find { it.id == id }

    // endregion

    // region UI logic =============================================================================

    override suspend fun getData(
        inputFavoriteApi: InputFavoritesApi,
        page: Int,
    ) = inputFavoriteApi
        .loadWishBook(
            page = page,
            count = 200,
            contentType = contentTypeMutableState.value,
            bookSort = sortMutableState.value,
            isFilter = filterMutableState.value
        )
        .apply {
            // Only a response that carries data counts as a successful filtered load; a response
            // without data sends no event.
            if (data() != null) {
                onSuccessFilterEvent(page)
            }
        }

    override fun observeStorageUpdated(inputFavoriteApi: InputFavoritesApi) =
        inputFavoriteApi.observeWishContentStoragesEvent()

    /**
     * Every item is marked WishState.ADDED. The callbacks capture obj.id rather than the object
     * itself.
     */
    override suspend fun dataMapper(obj: MyContentWithProgress) =
        obj.toVerticalCatalogUIEntity(
            wishState = WishState.ADDED,
            onItemClick = { onClick(obj.id) },
            onWishClick = { onWishClick(obj.id, it) },
            onMenuClick = { onBookMenuClick(obj.id) }
        )

    override suspend fun onWishClick(obj: MyContentWithProgress, isWish: Boolean) {
        // When isWish is true the service is asked to add the item; when it is false, to remove
        // it.
        bookWishService.changeState(
            input = obj,
            isAdd = isWish
        )
    }

    // endregion

    // region Bottom sheet =========================================================================

    override fun goToSortDialog() {
        // The sheet gets a snapshot of the current sort, filter and content type. Its callbacks
        // write straight back into the shared flows, which in turn update sortTitle.
        sortDialogMutableState.value = BottomSheetState.Visible(
            WishSortWithContentTypeBottomSheetData(
                sortType = sortMutableState.value,
                onCloseAndSortChanged = { sortMutableState.value = it },
                filterAccess = FilterAccessUiEntity.Data(
                    isFilter = filterMutableState.value,
                    onClickFilter = ::onFilterClick
                ),
                contentType = contentTypeMutableState.value,
                onCloseAndContentTypeChanged = { contentTypeMutableState.value = it }
            )
        )
    }

    fun closeSortDialog() {
        sortDialogMutableState.value = BottomSheetState.Hidden
    }

    // endregion

    // region Analytic =============================================================================

    private fun onSuccessFilterEvent(page: Int) {
        // Fires only for the first page with the filter on. For example, filter true with page 0
        // sends the event, page 1 does not, and filter false never does.
        if (filterMutableState.value && page == 0) {
            analyticFavoriteApi.onSuccessFilterContentClick()
        }
    }

    // endregion

    // region Other classes ========================================================================

    interface Factory {
        fun create(): WishListViewModel
    }

    // endregion
}
