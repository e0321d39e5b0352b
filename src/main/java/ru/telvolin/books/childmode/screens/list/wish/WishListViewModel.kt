/*
 * Provides the child-mode wish list to the shared paginated list logic in BaseListViewModel by
 * overriding three hooks. The hooks load one page of wished content, turn each item into a
 * vertical catalog card, and supply the flow of wish storage change events. Each card's clicks are
 * passed back to the base class's handlers. Loading begins as soon as the view model is
 * constructed.
 */
package ru.telvolin.books.childmode.screens.list.wish

import kotlinx.coroutines.flow.Flow
import ru.telvolin.books.childmode.di.api.ChildAnalyticsApi
import ru.telvolin.books.childmode.di.api.ChildInputApi
import ru.telvolin.books.childmode.di.api.ChildOutputApi
import ru.telvolin.books.childmode.screens.list.base.BaseListViewModel
import ru.telvolin.books.compose.clew.ComposeClew
import ru.telvolin.books.core.manager.controllers.services.state.BookWishService
import ru.telvolin.books.core.utils.NetworkExceptionProvider
import ru.telvolin.books.core.utils.bottomsheetapi.ContentActionSheetApi
import ru.telvolin.books.entity.pojo.ServerData
import ru.telvolin.books.entity.pojo.WishState
import ru.telvolin.books.entity.pojo.book.MyContentWithProgress
import ru.telvolin.books.mappersui.mappers.toVerticalCatalogUIEntity
import ru.telvolin.books.response.Response
import ru.telvolin.books.ui.compose.entity.VerticalCatalogUIEntity

/**
 * ViewModel for Wish Screen.
 *
 * @param inputApi - api for data layer
 * @param outputApi - api for navigation
 * @param analyticsApi - api for analytics
 */
internal class WishListViewModel constructor(
    inputApi: ChildInputApi,
    outputApi: ChildOutputApi,
    analyticsApi: ChildAnalyticsApi,
    actionSheetApi: ContentActionSheetApi,
    clew: ComposeClew,
    bookWishService: BookWishService,
    networkExceptionProvider: NetworkExceptionProvider
) : BaseListViewModel<MyContentWithProgress>(
    actionSheetApi, inputApi, outputApi, analyticsApi, clew, bookWishService, networkExceptionProvider
) {

    init {
        // The first load starts during construction, so callers do not need to trigger it.
        updateAll()
    }

    /**
     * The page number is passed to getWishList unchanged.
     */
    override suspend fun getData(
        inputApi: ChildInputApi,
        page: Int
    ): Response<ServerData<List<MyContentWithProgress>>> = inputApi.getWishList(page)

    /**
     * Each callback captures obj.id, so a click reports the id of that card's item; onWishClick
     * also forwards the value the card passes in.
     */
    override fun dataMapper(obj: MyContentWithProgress, wishState: WishState): VerticalCatalogUIEntity =
        obj.toVerticalCatalogUIEntity(
            onItemClick = {
                onContentClick(obj.id)
            },
            onWishClick = {
                onWishClick(obj.id, it)
            },
            onMenuClick = {
                onBookMenuClick(obj.id)
            }
        )

    override fun getStorageChangesObserver(inputApi: ChildInputApi): Flow<Unit> =
        inputApi.observeWishContentStoragesEvent()

    interface Factory {
        // Takes no arguments, so whatever implements this must supply every constructor dependency
        // itself.
        fun create(): WishListViewModel
    }
}
