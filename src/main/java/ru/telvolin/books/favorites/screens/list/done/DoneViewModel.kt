/*
 * Provides the paged list of finished books for the favorites screen, using the list machinery
 * inherited from BaseMyBookViewModel. The base class calls getData for each page, and each call
 * reads the current sort and content type from the inherited state flows. Each loaded
 * MyContentWithProgress is mapped into a VerticalCatalogUIEntity.Data whose click callbacks are
 * tied to that item's id. The sort sheet is driven by its own state flow: goToSortDialog shows it
 * and closeSortDialog hides it.
 */
package ru.telvolin.books.favorites.screens.list.done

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
import ru.telvolin.books.entity.pojo.book.MyContentWithProgress
import ru.telvolin.books.favorites.di.api.AnalyticFavoriteApi
import ru.telvolin.books.favorites.di.api.InputFavoritesApi
import ru.telvolin.books.favorites.di.api.OutputFavoriteApi
import ru.telvolin.books.favorites.screens.list.base.BaseMyBookViewModel
import ru.telvolin.books.mappersui.mappers.toVerticalCatalogUIEntity
import ru.telvolin.books.response.Response
import ru.telvolin.books.ui.compose.entity.VerticalCatalogUIEntity

/**
 * ViewModel для экрана списка "прочитано" в избранном.
 */
internal class DoneViewModel(
    networkExceptionProvider: NetworkExceptionProvider,
    bookWishService: BookWishService,
    inputFavoriteApi: InputFavoritesApi,
    analyticFavoriteApi: AnalyticFavoriteApi,
    actionSheetApi: ContentActionSheetApi,
    outputFavoriteApi: OutputFavoriteApi,
) : BaseMyBookViewModel<MyContentWithProgress, VerticalCatalogUIEntity>(
    inputFavoriteApi = inputFavoriteApi,
    outputFavoriteApi = outputFavoriteApi,
    analyticFavoriteApi = analyticFavoriteApi,
    bookWishService = bookWishService,
    networkExceptionProvider = networkExceptionProvider,
    actionSheetApi = actionSheetApi,
) {
    /**
     * Kotlin runs initializers in declaration order, so sortDialogMutableState below is not yet
     * assigned when updateAll starts. Nothing that updateAll reaches synchronously may read it.
     */
    init {
        updateAll()
    }

    private val sortDialogMutableState = MutableStateFlow<BottomSheetState<SortWithContentTypeBottomSheetData>>(
        BottomSheetState.Hidden
    )

    val sortDialogState: StateFlow<BottomSheetState<SortWithContentTypeBottomSheetData>> =
        sortDialogMutableState.asStateFlow()

    /**
     * The sort and content type are read when the call is made, so a change takes effect on the
     * next page request.
     */
    override suspend fun getData(
        inputFavoriteApi: InputFavoritesApi,
        page: Int,
    ): Response<ListInfo<MyContentWithProgress>> {
        return inputFavoriteApi.getDoneBooks(
            page = page,
            contentType = contentTypeMutableState.value,
            bookSort = sortMutableState.value,
        )
    }

    /**
     * Hands the base class the done-storage event flow, which emits Unit for each event.
     */
    override fun observeStorageUpdated(inputFavoriteApi: InputFavoritesApi): Flow<Unit> {
        return inputFavoriteApi.observeDoneContentStoragesEvent()
    }

    /**
     * Linear scan over the loaded contents. Returns the first item with a matching id, or null
     * when no loaded item has it.
     */
    override fun findContentById(id: Int): MyContentWithProgress? {
        return contents.find { it.id == id }
    }

    /**
     * Each callback captures obj.id, so a click reports the id of the item it was built for.
     */
    override suspend fun dataMapper(obj: MyContentWithProgress): VerticalCatalogUIEntity.Data {
        return obj.toVerticalCatalogUIEntity(
            null,
            1.0,
            onItemClick = { onClick(id = obj.id) },
            onWishClick = { isWant -> onWishClick(id = obj.id, isWish = isWant) },
            onMenuClick = { onBookMenuClick(id = obj.id) },
        )
    }

    /**
     * The sheet receives a snapshot of the current sort and content type, plus setters that write
     * straight into the shared state flows. A choice in the sheet updates state without hiding it;
     * only closeSortDialog sets it back to Hidden.
     */
    override fun goToSortDialog() {
        sortDialogMutableState.value = BottomSheetState.Visible(
            SortWithContentTypeBottomSheetData(
                sortMutableState.value,
                { sort -> sortMutableState.value = sort },
                contentTypeMutableState.value,
                { contentType -> contentTypeMutableState.value = contentType },
            )
        )
    }

    fun closeSortDialog() {
        sortDialogMutableState.value = BottomSheetState.Hidden
    }

    interface Factory {
        fun create(): DoneViewModel
    }
}
