/*
 * Loads one collection's books page by page and maps each book to a catalog row whose clicks call
 * back into the shared list logic. getData and dataMapper override BaseListViewModel, which
 * receives all the other dependencies, so their call order and paging are set there. This class
 * only supplies the collection request and the row mapping. The first load is started from
 * construction, and the exit action reuses the same clew that the base class holds.
 */
package ru.telvolin.books.childmode.screens.list.collection

import ru.telvolin.books.childmode.di.api.ChildAnalyticsApi
import ru.telvolin.books.childmode.di.api.ChildInputApi
import ru.telvolin.books.childmode.di.api.ChildOutputApi
import ru.telvolin.books.childmode.screens.list.base.BaseListViewModel
import ru.telvolin.books.childmode.screens.settings.logout.ChildLogoutScreen
import ru.telvolin.books.compose.clew.ComposeClew
import ru.telvolin.books.compose.clew.action.forward
import ru.telvolin.books.core.manager.controllers.services.state.BookWishService
import ru.telvolin.books.core.utils.NetworkExceptionProvider
import ru.telvolin.books.core.utils.bottomsheetapi.ContentActionSheetApi
import ru.telvolin.books.entity.pojo.ServerData
import ru.telvolin.books.entity.pojo.WishState
import ru.telvolin.books.entity.pojo.feed.BasePileBookModel
import ru.telvolin.books.mappersui.mappers.toVerticalCatalogUIEntity
import ru.telvolin.books.response.Response
import ru.telvolin.books.ui.compose.entity.VerticalCatalogUIEntity

/**
 * ViewModel for the child collection screen.
 */
internal class ChildCollectionViewModel(
    private val collectionId: Int,
    private val clew: ComposeClew,
    actionSheetApi: ContentActionSheetApi,
    bookWishService: BookWishService,
    inputApi: ChildInputApi,
    outputApi: ChildOutputApi,
    analyticsApi: ChildAnalyticsApi,
    networkExceptionProvider: NetworkExceptionProvider,
) : BaseListViewModel<BasePileBookModel>(
    actionSheetApi = actionSheetApi,
    inputApi = inputApi,
    outputApi = outputApi,
    analyticsApi = analyticsApi,
    clew = clew,
    bookWishService = bookWishService,
    networkExceptionProvider = networkExceptionProvider
) {

    init {
        // Runs during construction, after the base class and collectionId are already initialized,
        // so the id is available to the first request.
        updateAll()
    }

    override suspend fun getData(
        inputApi: ChildInputApi,
        page: Int,
    ): Response<ServerData<List<BasePileBookModel>>> = when (
        val response = inputApi.getCollectionList(id = collectionId, page = page)
    ) {
        is Response.Success -> {
            try {
                // A null result or a null books list becomes an empty list, so that page yields no
                // items instead of failing.
                val serverData = response.data.mapData { result ->
                    result?.books ?: listOf()
                }
                Response.Success(serverData)
            } catch (throwable: Exception) {
                // An exception thrown while mapping the payload is returned as Response.Error
                // rather than thrown out of getData.
                Response.Error(throwable)
            }
        }
        is Response.Error -> Response.Error(response.error)
    }

    override fun dataMapper(
        obj: BasePileBookModel,
        wishState: WishState
    ): VerticalCatalogUIEntity.Data {
        // Each callback captures obj.id, so a click on a row for book 42 calls onContentClick(42),
        // and the wish toggle passes the row's new flag as isWish.
        return obj.toVerticalCatalogUIEntity(
            wishState = wishState,
            onItemClick = {
                onContentClick(obj.id)
            },
            onWishClick = {
                onWishClick(
                    id = obj.id,
                    isWish = it
                )
            },
            onMenuClick = {
                onBookMenuClick(obj.id)
            }
        )
    }

    /**
     * Opens the logout screen with use of [clew]
     */
    fun onExitClick() {
        clew.forward(ChildLogoutScreen())
    }

    interface Factory {
        /**
         * @param collectionId request id of collection to retrieve books
         */
        fun create(collectionId: Int): ChildCollectionViewModel
    }
}
