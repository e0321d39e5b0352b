/*
 * Feeds the child-mode done list into the shared paging logic of BaseListViewModel. Pages of
 * MyContentWithProgress come from ChildInputApi.getDoneList, and each item is mapped with its
 * WishState into a vertical catalog UI entity whose clicks call the base class handlers. The
 * storage-change stream comes from observeDoneContentStoragesEvent. The init block runs updateAll
 * at construction, before any screen collects state, and instances are obtained through the nested
 * Factory.
 */
package ru.telvolin.books.childmode.screens.list.done

import ru.telvolin.books.childmode.di.api.ChildAnalyticsApi
import ru.telvolin.books.childmode.di.api.ChildInputApi
import ru.telvolin.books.childmode.di.api.ChildOutputApi
import ru.telvolin.books.childmode.screens.list.base.BaseListViewModel
import ru.telvolin.books.compose.clew.ComposeClew
import ru.telvolin.books.core.manager.controllers.services.state.BookWishService
import ru.telvolin.books.core.utils.NetworkExceptionProvider
import ru.telvolin.books.core.utils.bottomsheetapi.ContentActionSheetApi
import ru.telvolin.books.entity.pojo.WishState
import ru.telvolin.books.entity.pojo.book.MyContentWithProgress
import ru.telvolin.books.mappersui.mappers.toVerticalCatalogUIEntity

/**
 * ViewModel для списка пройденных элементов
 */
class DoneListViewModel(
    inputApi: ChildInputApi,
    outputApi: ChildOutputApi,
    actionSheetApi: ContentActionSheetApi,
    analyticsApi: ChildAnalyticsApi,
    clew: ComposeClew,
    bookWishService: BookWishService,
    networkExceptionProvider: NetworkExceptionProvider
) : BaseListViewModel<MyContentWithProgress>(
    actionSheetApi = actionSheetApi,
    inputApi = inputApi,
    outputApi = outputApi,
    analyticsApi = analyticsApi,
    clew = clew,
    bookWishService = bookWishService,
    networkExceptionProvider = networkExceptionProvider
) {

    init {
        updateAll()
    }

    /**
     * The page number is passed straight to getDoneList; any page counting and merging of results
     * is done by the caller in the base class.
     */
    override suspend fun getData(inputApi: ChildInputApi, page: Int) = inputApi.getDoneList(page = page)

    override fun dataMapper(
        obj: MyContentWithProgress,
        wishState: WishState
    ) = obj.toVerticalCatalogUIEntity(
        wishState = wishState,
        progress = obj.readProgress.takeIf { it > 0 }?.toDouble(),
        onItemClick = { onContentClick(obj.id) },
        onWishClick = { onWishClick(obj.id, it) },
        onMenuClick = { onBookMenuClick(obj.id) }
    )

    /**
     * Returns the done-content storage events; the base class takes this observer as its signal
     * that the stored list has changed.
     */
    override fun getStorageChangesObserver(inputApi: ChildInputApi) = inputApi.observeDoneContentStoragesEvent()

    /**
     * The no-argument create means every dependency must be supplied by whatever implements this
     * factory.
     */
    interface Factory {
        fun create(): DoneListViewModel
    }
}
