/*
 * Backs the child-mode list of read content by filling in the hooks of the generic paged list view
 * model for MyContentWithProgress items. Pages are requested from the input API by page number.
 * Each item becomes a vertical catalog entry that carries its wish state. A storage event flow
 * from the same API is supplied as the change signal, and loading starts from the initializer.
 */
package ru.telvolin.books.childmode.screens.list.read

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

class ReadListViewModel(
    inputApi: ChildInputApi,
    outputApi: ChildOutputApi,
    analyticsApi: ChildAnalyticsApi,
    actionSheetApi: ContentActionSheetApi,
    clew: ComposeClew,
    bookWishService: BookWishService,
    networkExceptionProvider: NetworkExceptionProvider,
) : BaseListViewModel<MyContentWithProgress>(
    actionSheetApi,
    inputApi,
    outputApi,
    analyticsApi,
    clew,
    bookWishService,
    networkExceptionProvider,
) {

    /**
     * Instances come from create() with no arguments, so the implementation of this interface has
     * to supply every constructor dependency.
     */
    interface Factory {
        fun create(): ReadListViewModel
    }

    /**
     * Runs after the base constructor has finished, so updateAll starts once for each new instance
     * without the screen calling it.
     */
    init {
        updateAll()
    }

    override suspend fun getData(inputApi: ChildInputApi, page: Int): Response<ServerData<List<MyContentWithProgress>>> =
        inputApi.getReadList(page)

    /**
     * Progress is passed only when readProgress is above zero: 0.35F becomes 0.35, while 0F or a
     * negative value becomes null. Each click callback captures this item's id.
     */
    override fun dataMapper(obj: MyContentWithProgress, wishState: WishState): VerticalCatalogUIEntity =
        obj.toVerticalCatalogUIEntity(
            wishState = wishState,
            progress = obj.readProgress.takeIf { it > 0F }?.toDouble(),
            onItemClick = { onContentClick(obj.id) },
            onWishClick = { onWishClick(obj.id, it) },
            onMenuClick = { onBookMenuClick(obj.id) },
        )

    override fun getStorageChangesObserver(inputApi: ChildInputApi): Flow<Unit> =
        inputApi.observeReadContentStoragesEvent()
}
