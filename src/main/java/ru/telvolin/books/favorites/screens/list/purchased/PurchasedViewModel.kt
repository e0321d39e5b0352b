/*
 * Backs the purchased-books list: it fetches pages of purchased content filtered by the current
 * content type and sort, maps each item to a VerticalCatalogUIEntity whose callbacks route to
 * inherited handlers, and shows a sort bottom sheet whose choices update the states getData reads
 * on its next request.
 */
package ru.telvolin.books.favorites.screens.list.purchased

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import ru.telvolin.books.bottomsheets.base.BottomSheetState
import ru.telvolin.books.bottomsheets.sort.content.type.SortWithContentTypeBottomSheetData
import ru.telvolin.books.core.manager.controllers.services.state.BookWishService
import ru.telvolin.books.core.utils.NetworkExceptionProvider
import ru.telvolin.books.core.utils.bottomsheetapi.ContentActionSheetApi
import ru.telvolin.books.entity.pojo.ListInfo
import ru.telvolin.books.entity.pojo.book.purchased.PurchasedContentModel
import ru.telvolin.books.favorites.di.api.AnalyticFavoriteApi
import ru.telvolin.books.favorites.di.api.InputFavoritesApi
import ru.telvolin.books.favorites.di.api.OutputFavoriteApi
import ru.telvolin.books.favorites.screens.list.base.BaseMyBookViewModel
import ru.telvolin.books.mappersui.mappers.toVerticalCatalogUIEntity
import ru.telvolin.books.response.Response
import ru.telvolin.books.ui.compose.entity.VerticalCatalogUIEntity

internal class PurchasedViewModel(
    networkExceptionProvider: NetworkExceptionProvider,
    bookWishService: BookWishService,
    inputFavoriteApi: InputFavoritesApi,
    analyticFavoriteApi: AnalyticFavoriteApi,
    actionSheetApi: ContentActionSheetApi,
    outputFavoriteApi: OutputFavoriteApi,
) : BaseMyBookViewModel<PurchasedContentModel, VerticalCatalogUIEntity>(
    inputFavoriteApi,
    outputFavoriteApi,
    analyticFavoriteApi,
    bookWishService,
    networkExceptionProvider = networkExceptionProvider,
    actionSheetApi = actionSheetApi,
) {

    init {
        // Kotlin runs init blocks and property initializers in declaration order, so
        // sortDialogMutableState is not yet set while updateAll runs here; nothing reached
        // synchronously from this call may touch it.
        updateAll()
    }

    private val sortDialogMutableState =
        MutableStateFlow<BottomSheetState<SortWithContentTypeBottomSheetData>>(BottomSheetState.Hidden)
    val sortDialogState: StateFlow<BottomSheetState<SortWithContentTypeBottomSheetData>> =
        sortDialogMutableState.asStateFlow()

    fun closeSortDialog() {
        sortDialogMutableState.value = BottomSheetState.Hidden
    }

    override suspend fun getData(inputFavoriteApi: InputFavoritesApi, page: Int): Response<ListInfo<PurchasedContentModel>> {
        // Page size is fixed at 200 and the filters are read at call time, so a sort or
        // content-type change takes effect on the next fetch.
        val response = inputFavoriteApi
            .getPurchasedBooks(
                page,
                contentType = contentTypeMutableState.value,
                bookSort = sortMutableState.value,
                count = 200
            )
        // Unwraps the nested payload into a plain ListInfo; any exception thrown while reading
        // response.data.data becomes an Error instead of escaping the coroutine.
        return when (response) {
            is Response.Error -> Response.Error(response.error)
            is Response.Success -> try {
                Response.Success(response.data.data)
            } catch (e: Exception) {
                Response.Error(e)
            }
        }
    }

    override suspend fun dataMapper(obj: PurchasedContentModel): VerticalCatalogUIEntity {
        // Each callback captures obj.id, so clicks on a row act on that item's id, and the wish
        // toggle passes its isRemove flag through.
        return obj.toVerticalCatalogUIEntity(
            onItemClick = { onClick(obj.id) },
            onWishClick = { isRemove -> onWishClick(obj.id, isRemove) },
            onMenuClick = { onBookMenuClick(obj.id) }
        )
    }

    override fun findContentById(id: Int): PurchasedContentModel? {
        // Linear scan of the loaded contents; returns the first match for duplicate ids and null
        // when the id is not loaded.
        return contents.firstOrNull { it.id == id }
    }

    override fun observeStorageUpdated(inputFavoriteApi: InputFavoritesApi): Flow<Unit> {
        return inputFavoriteApi.observePurchaseContentStoragesEvent()
    }

    override fun goToSortDialog() {
        // Snapshots the current sort and content type for the sheet; its callbacks write the
        // chosen values back into the inherited states.
        sortDialogMutableState.value = BottomSheetState.Visible(
            SortWithContentTypeBottomSheetData(
                sortType = sortMutableState.value,
                onCloseAndSortChanged = { sortMutableState.value = it },
                contentType = contentTypeMutableState.value,
                onCloseAndContentTypeChanged = { contentTypeMutableState.value = it },
            )
        )
    }

    interface Factory {
        fun create(): PurchasedViewModel
    }
}
