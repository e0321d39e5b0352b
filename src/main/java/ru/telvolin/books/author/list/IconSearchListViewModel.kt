/*
 * Shows a paged list of genres, series or publishers linked to a person, and the block type in the
 * params picks which search runs. A PagingService gets a loader lambda that turns a page number
 * into a list of IconItem through one of three search methods. Its state flow is mapped into
 * IconSearchListData, which carries the title, the total count and callbacks back into this view
 * model. Loading starts on construction, scrolling asks for the next page and retry calls init
 * again. Clicks send a genre to a cover search screen through clew, and a series or publisher out
 * through the output API.
 */
package ru.telvolin.books.author.list

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import ru.telvolin.books.author.di.api.InputAuthorCardApi
import ru.telvolin.books.author.di.api.OutputAuthorCardApi
import ru.telvolin.books.author.entity.CoverSearchListParams
import ru.telvolin.books.author.entity.IconSearchListParams
import ru.telvolin.books.compose.clew.ComposeClew
import ru.telvolin.books.compose.clew.action.back
import ru.telvolin.books.compose.clew.action.forward
import ru.telvolin.books.core.manager.controllers.toNotification
import ru.telvolin.books.core.utils.NetworkExceptionProvider
import ru.telvolin.books.core.utils.pagination.PagingService
import ru.telvolin.books.core.utils.pagination.toPagingIconListUI
import ru.telvolin.books.core.utils.toErrorType
import ru.telvolin.books.core.utils.toNotification
import ru.telvolin.books.entity.pojo.request.search.SearchBookInputModel
import ru.telvolin.books.ui.compose.entity.CoverType
import ru.telvolin.books.ui.compose.entity.IconBlockType
import ru.telvolin.books.ui.compose.entity.IconItem
import ru.telvolin.books.ui.compose.entity.IconSearchListData

internal class IconSearchListViewModel(
    // Данные для поиска
    private val iconSearchListParams: IconSearchListParams,
    private val inputAuthorCardApi: InputAuthorCardApi,
    private val outputAuthorCardApi: OutputAuthorCardApi,
    private val clew: ComposeClew,
    networkExceptionProvider: NetworkExceptionProvider,
) : ViewModel() {
    // region Paging
    private val pagingService = PagingService(networkExceptionProvider) { page ->
        when (iconSearchListParams.iconBlockType) {
            // The when is the loader's result, so it must cover every block type; keep it in step
            // with the whens in onClick and toIconBlockType when a type is added.
            AuthorIconBlockType.GENRE -> searchGenres(page)
            AuthorIconBlockType.SERIES -> searchSeries(page)
            AuthorIconBlockType.PUBLISHER -> searchPublishers(page)
        }
    }
    // endregion

    // region State
    val observeState: Flow<IconSearchListData> = pagingService.observe().map { state ->
        IconSearchListData(
            title = iconSearchListParams.title,
            iconBlockType = iconSearchListParams.iconBlockType.toIconBlockType(),
            status = state.toPagingIconListUI(),
            totalCount = iconSearchListParams.totalCount,
            onPageScrolled = ::onPageScrolled,
            onClick = ::onClick,
            onError = ::onError,
            onReadOfflineClick = ::onReadOfflineClick,
            onRepeatClick = ::onRepeatClick,
        )
    }
    // endregion

    // region Actions
    init {
        // Starts paging as soon as the view model is built, in viewModelScope, so the work is
        // cancelled when the view model is cleared.
        viewModelScope.launch { pagingService.init() }
    }

    fun onBackClick() {
        clew.back()
    }

    /**
     * Handed to the UI as onPageScrolled; each call launches its own coroutine asking the paging
     * service for the next page.
     */
    private fun onPageScrolled() {
        viewModelScope.launch { pagingService.loadNextPage() }
    }

    /**
     * id and title come from the clicked item. A genre opens a cover search filtered by that one
     * genre, so id 7 gives genreIds [7] with a mixed cover type. Series and publishers leave
     * through the output API instead.
     */
    private fun onClick(id: Int, title: String) {
        when (iconSearchListParams.iconBlockType) {
            AuthorIconBlockType.GENRE -> {
                clew.forward(
                    CoverSearchListScreen(
                        coverSearchListParams = CoverSearchListParams(
                            title = title,
                            coverType = CoverType.MIX,
                            searchParams = SearchBookInputModel(genreIds = listOf(id)),
                        ),
                    ),
                )
            }
            AuthorIconBlockType.SERIES -> {
                outputAuthorCardApi.goToSeries(id, title)
            }
            AuthorIconBlockType.PUBLISHER -> {
                outputAuthorCardApi.goToPublisher(id, title)
            }
        }
    }

    /**
     * Retry after a failed load restarts paging through init rather than repeating only the last
     * page.
     */
    private fun onRepeatClick() {
        viewModelScope.launch {
            pagingService.init()
        }
    }

    private fun onReadOfflineClick() {
        outputAuthorCardApi.goToOfflineList()
    }
    // endregion

    // region Other
    private fun onError(error: Throwable) {
        // The throwable becomes an error type and then a notification, which the input API sends;
        // the work runs in viewModelScope because this callback is not suspending.
        viewModelScope.launch {
            val notification = error.toErrorType().toNotification()
            inputAuthorCardApi.sendNotification(notification)
        }
    }

    /**
     * Loads one page of genres for the person in the params, passing personId as personIds. If the
     * response has info, it is sent as a notification after the items are mapped, and the list is
     * still returned.
     */
    private suspend fun searchGenres(page: Int): List<IconItem> {
        val response = inputAuthorCardApi.searchGenres(
            personIds = iconSearchListParams.personId,
            page = page,
        )
        return response.dataNotNull().let { dataList ->
            dataList.data.items.map {
                IconItem(
                    id = it.id,
                    title = it.name,
                )
            }.also {
                dataList.info?.let { info ->
                    inputAuthorCardApi.sendNotification(info.toNotification())
                }
            }
        }
    }

    /**
     * Same steps as searchGenres, but against the series search; items are built without an image.
     */
    private suspend fun searchSeries(page: Int): List<IconItem> {
        val response = inputAuthorCardApi.searchSeries(
            personIds = iconSearchListParams.personId,
            page = page,
        )
        return response.dataNotNull().let { dataList ->
            dataList.data.items.map {
                IconItem(
                    id = it.id,
                    title = it.name,
                )
            }.also {
                dataList.info?.let { info ->
                    inputAuthorCardApi.sendNotification(info.toNotification())
                }
            }
        }
    }

    /**
     * Publishers are the only items given an image, using the small variant of imageUrl.
     */
    private suspend fun searchPublishers(page: Int): List<IconItem> {
        val response = inputAuthorCardApi.searchPublishers(
            personIds = iconSearchListParams.personId,
            page = page,
        )
        return response.dataNotNull().let { dataList ->
            dataList.data.items.map {
                IconItem(
                    id = it.id,
                    title = it.name,
                    imageUrl = it.imageUrl.small,
                )
            }.also {
                dataList.info?.let { info ->
                    inputAuthorCardApi.sendNotification(info.toNotification())
                }
            }
        }
    }

    /**
     * Maps the module's block type to the UI's IconBlockType for IconSearchListData, name for
     * name.
     */
    private fun AuthorIconBlockType.toIconBlockType(): IconBlockType {
        return when (this) {
            AuthorIconBlockType.GENRE -> IconBlockType.GENRE
            AuthorIconBlockType.SERIES -> IconBlockType.SERIES
            AuthorIconBlockType.PUBLISHER -> IconBlockType.PUBLISHER
        }
    }
    // endregion

    interface Factory {
        /**
         * The caller passes only the search params, not the other constructor dependencies.
         */
        fun create(iconSearchListData: IconSearchListParams): IconSearchListViewModel
    }
}
