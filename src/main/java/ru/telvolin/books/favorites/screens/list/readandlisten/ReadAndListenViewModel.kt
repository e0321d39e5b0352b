/*
 * Drives the read-and-listen list: it pages books from the favorites input API under the current
 * sort, content type and fragment filter, and maps each one to a catalog row with its wish state
 * and click callbacks. The three filter flows come from the base view model. They feed the request
 * in getData, the combined sort title, and the sort sheet, whose callbacks write back into them. A
 * collector started in init rewrites loaded rows whenever the wish service reports new wish
 * states. The sort sheet becomes visible through goToSortDialog and is hidden again through
 * closeSortDialog.
 */
package ru.telvolin.books.favorites.screens.list.readandlisten

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import ru.telvolin.books.bottomsheets.base.BottomSheetState
import ru.telvolin.books.bottomsheets.sort.content.type.ReadSortWithContentTypeBottomSheetData
import ru.telvolin.books.core.manager.controllers.services.changeState
import ru.telvolin.books.core.manager.controllers.services.state.BookWishService
import ru.telvolin.books.core.manager.controllers.services.state.containsWish
import ru.telvolin.books.core.utils.NetworkExceptionProvider
import ru.telvolin.books.core.utils.bottomsheetapi.ContentActionSheetApi
import ru.telvolin.books.entity.pojo.BookSortOrder
import ru.telvolin.books.entity.pojo.asWishState
import ru.telvolin.books.entity.pojo.book.ContentType
import ru.telvolin.books.entity.pojo.book.FavoriteBookWithFragmentInfo
import ru.telvolin.books.favorites.di.api.AnalyticFavoriteApi
import ru.telvolin.books.favorites.di.api.InputFavoritesApi
import ru.telvolin.books.favorites.di.api.OutputFavoriteApi
import ru.telvolin.books.favorites.entity.SortTitleUiModel
import ru.telvolin.books.favorites.screens.list.base.BaseMyBookViewModel
import ru.telvolin.books.mappersui.mappers.toVerticalCatalogUIEntity
import ru.telvolin.books.mappersui.mappers.toWishUiState
import ru.telvolin.books.ui.compose.entity.VerticalCatalogUIEntity

internal class ReadAndListenViewModel(
    networkExceptionProvider: NetworkExceptionProvider,
    inputFavoriteApi: InputFavoritesApi,
    analyticFavoriteApi: AnalyticFavoriteApi,
    actionSheetApi: ContentActionSheetApi,
    outputFavoriteApi: OutputFavoriteApi,
    private val bookWishService: BookWishService
) :
    BaseMyBookViewModel<FavoriteBookWithFragmentInfo, VerticalCatalogUIEntity>(
        inputFavoriteApi = inputFavoriteApi,
        outputFavoriteApi = outputFavoriteApi,
        analyticFavoriteApi = analyticFavoriteApi,
        bookWishService = bookWishService,
        networkExceptionProvider = networkExceptionProvider,
        actionSheetApi = actionSheetApi,
    ) {

    interface Factory {
        fun create(): ReadAndListenViewModel
    }

    /**
     * Private backing state for the sort sheet. It starts hidden and is only changed by
     * goToSortDialog and closeSortDialog.
     */
    private val sortDialogMutableState: MutableStateFlow<BottomSheetState<ReadSortWithContentTypeBottomSheetData>> =
        MutableStateFlow(BottomSheetState.Hidden)
    val sortDialogState: StateFlow<BottomSheetState<ReadSortWithContentTypeBottomSheetData>> =
        sortDialogMutableState.asStateFlow()

    override val sortTitle: StateFlow<SortTitleUiModel> = combine(
        sortMutableState,
        contentTypeMutableState,
        withoutFragmentMutableState
    ) { sort: BookSortOrder, contentType: ContentType?, withoutFragment: Boolean ->
        val sortStringValue = sort.takeIf { it != initialSortValue }?.let { convertSortTypeToString(it) }
        val typeStringValue = contentType?.let { convertContentTypeToString(it) }
        SortTitleUiModel(
            isWithoutFragment = withoutFragment,
            categoryStringRes = typeStringValue,
            sortStringRes = sortStringValue
        )
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.Eagerly,
        initialValue = SortTitleUiModel()
    )

    init {
        // Keep the wish state of already loaded items in sync with the wish service
        viewModelScope.launch {
            // Each emission rebuilds the whole loaded list from pagingService.getData. Entries
            // that are not Data pass through unchanged, and copy replaces only the wish state of
            // Data rows.
            bookWishService.observeBooksWishState()
                .collect { wishBooksMap ->
                    pagingService.setList(
                        pagingService.getData().map {
                            if (it is VerticalCatalogUIEntity.Data) {
                                val isWish = wishBooksMap.containsWish(it.id)
                                it.copy(wishState = isWish.toWishUiState())
                            } else {
                                it
                            }
                        }
                    )
                }
        }
        updateAll()
    }

    /**
     * The three filter values are read when each page is requested, so a page always uses the
     * filters in effect at that moment. Every request asks for 200 items.
     */
    override suspend fun getData(inputFavoriteApi: InputFavoritesApi, page: Int) =
        inputFavoriteApi.getReadingBooks(
            page = page,
            contentType = contentTypeMutableState.value,
            isWithoutFragment = withoutFragmentMutableState.value,
            bookSort = sortMutableState.value,
            count = 200
        )

    override fun observeStorageUpdated(inputFavoriteApi: InputFavoritesApi): Flow<Unit> {
        return inputFavoriteApi.observeReadContentStoragesEvent()
    }

    override suspend fun dataMapper(obj: FavoriteBookWithFragmentInfo): VerticalCatalogUIEntity.Data {
        // Wish state is looked up separately for each item when it is mapped, rather than taken
        // from the book object.
        val isWish = bookWishService.isBookWish(id = obj.id).asWishState()
        return obj.toVerticalCatalogUIEntity(
            wishState = isWish,
            progress = obj.readProgress.takeIf { it > 0.0 }?.toDouble(),
            isFragment = obj.isFragment,
            onItemClick = { onClick(obj.id) },
            onWishClick = { onWishClick(obj.id, it) },
            onMenuClick = { onBookMenuClick(obj.id) }
        )
    }


    /**
     * Searches the loaded contents in order and returns the first book whose id matches. It
     * returns null when no book matches.
     */
    override fun findContentById(id: Int): FavoriteBookWithFragmentInfo? {
        return contents.find { it.id ==  id }
    }

    override suspend fun onWishClick(obj: FavoriteBookWithFragmentInfo, isWish: Boolean) {
        // The row is not changed here. Loaded rows update only through the init collector, once
        // the service emits the new wish map.
        bookWishService.changeState(obj, isWish)
    }

    /**
     * The sheet gets a snapshot of the current filters. Each callback writes one filter flow,
     * which in turn makes the combined sortTitle recompute.
     */
    override fun goToSortDialog() {
        sortDialogMutableState.value = BottomSheetState.Visible(
            ReadSortWithContentTypeBottomSheetData(
                isWithoutFragment = withoutFragmentMutableState.value,
                onCloseAndIsWithoutFragmentChanged = {
                    withoutFragmentMutableState.value = it
                },
                sortType = sortMutableState.value,
                onCloseAndSortChanged = { sortMutableState.value = it },
                contentType = contentTypeMutableState.value,
                onCloseAndContentTypeChanged = {contentTypeMutableState.value = it}
            )
        )
    }

    /**
     * Only hides the sheet. Filter values already written by the sheet callbacks stay as they are.
     */
    fun closeSortDialog() {
        sortDialogMutableState.value = BottomSheetState.Hidden
    }
}
