/*
 * Loads a paged list of books by one author and turns each book into a vertical catalog entry.
 * Given a page number, getData searches for that author's id and unwraps each returned collection
 * to its items. dataMapper pairs each item with its wish state and routes item, wish and menu
 * clicks to the inherited handlers by the item's id. The exit action opens the logout screen
 * through the shared clew.
 */
package ru.telvolin.books.childmode.screens.list.authorbooks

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
import ru.telvolin.books.entity.pojo.book.BaseBookItemCollection
import ru.telvolin.books.entity.pojo.request.search.SearchBookInputModel
import ru.telvolin.books.mappersui.mappers.toVerticalCatalogUIEntity
import ru.telvolin.books.response.Response
import ru.telvolin.books.ui.compose.entity.VerticalCatalogUIEntity

internal class AuthorBooksViewModel(
    private val authorId: Int,
    private val clew: ComposeClew,
    actionSheetApi: ContentActionSheetApi,
    bookWishService: BookWishService,
    inputApi: ChildInputApi,
    outputApi: ChildOutputApi,
    analyticsApi: ChildAnalyticsApi,
    networkExceptionProvider: NetworkExceptionProvider
) : BaseListViewModel<BaseBookItemCollection>(
    actionSheetApi,
    inputApi,
    outputApi,
    analyticsApi,
    clew,
    bookWishService,
    networkExceptionProvider
) {

    init {
        // authorId is a constructor property, so it is already assigned when this runs.
        updateAll()
    }

    override suspend fun getData(
        inputApi: ChildInputApi,
        page: Int,
    ): Response<ServerData<List<BaseBookItemCollection>>> {
        val searchParam = getSearchParam(page)
        return when (val response = inputApi.searchContent(searchParam)) {
            is Response.Error -> Response.Error(response.error)
            is Response.Success -> try {
                // mapData keeps the server wrapper and replaces each collection with its items; an
                // exception thrown while mapping becomes a Response.Error rather than escaping the
                // call.
                Response.Success(response.data.mapData { it.items })
            } catch (e: Exception) {
                Response.Error(e)
            }
        }
    }

    override fun dataMapper(obj: BaseBookItemCollection, wishState: WishState): VerticalCatalogUIEntity.Data {
        return obj.toVerticalCatalogUIEntity(
            wishState = wishState,
            onItemClick = { onContentClick(obj.id) },
            onWishClick = { isWished -> onWishClick(obj.id, isWished) },
            onMenuClick = { onBookMenuClick(obj.id) }
        )
    }

    /**
     * For example, page 2 gives a request with authorIds = [authorId] and page = 2; any other
     * search fields keep their defaults.
     */
    private fun getSearchParam(page: Int): SearchBookInputModel = SearchBookInputModel(
        authorIds = listOf(authorId),
        page = page,
    )

    fun onExitClick() {
        clew.forward(ChildLogoutScreen())
    }

    interface Factory {
        fun create(collectionId: Int): AuthorBooksViewModel
    }
}
