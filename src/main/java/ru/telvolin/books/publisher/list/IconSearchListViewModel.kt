/*
 * Drives a paged list screen of icon items for one publisher, built from the passed-in params. A
 * PagingService fetches pages through searchSeries and starts its first load when the ViewModel is
 * constructed. observeState turns each paging state into IconSearchListData that carries the
 * params' title and count plus callbacks bound to this ViewModel. Those callbacks load further
 * pages, rerun the initial load, open a series or the offline list, or emit network errors into
 * notificationFlow.
 */
package ru.telvolin.books.publisher.list

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import ru.telvolin.books.compose.clew.ComposeClew
import ru.telvolin.books.compose.clew.action.back
import ru.telvolin.books.core.manager.controllers.toNotification
import ru.telvolin.books.core.utils.NetworkErrorType
import ru.telvolin.books.core.utils.NetworkExceptionProvider
import ru.telvolin.books.core.utils.toErrorType
import ru.telvolin.books.core.utils.event.FlowType
import ru.telvolin.books.core.utils.event.KotlinFlow
import ru.telvolin.books.core.utils.event.flow
import ru.telvolin.books.core.utils.pagination.PagingService
import ru.telvolin.books.core.utils.pagination.toPagingIconListUI
import ru.telvolin.books.publisher.di.api.InputPublishersCardApi
import ru.telvolin.books.publisher.di.api.OutputPublishersCardApi
import ru.telvolin.books.publisher.ui.entity.IconSearchListParams
import ru.telvolin.books.ui.compose.entity.IconBlockType
import ru.telvolin.books.ui.compose.entity.IconItem
import ru.telvolin.books.ui.compose.entity.IconSearchListData

class IconSearchListViewModel(
    internal val iconSearchListParams: IconSearchListParams,
    private val inputPublishersCardApi: InputPublishersCardApi,
    private val outputPublishersCardApi: OutputPublishersCardApi,
    private val clew: ComposeClew,
    networkExceptionProvider: NetworkExceptionProvider,
) : ViewModel() {

    private val notificationFlow: KotlinFlow<NetworkErrorType> = flow(FlowType.LISTENER)

    /**
     * The page loader branches on iconBlockType, and SERIES is its only case. init() is launched
     * inside apply, so loading begins at construction, before anything collects observeState.
     */
    private val pagingService =
        PagingService(networkExceptionProvider) { page ->
            when (iconSearchListParams.iconBlockType) {
                PublisherIconBlockType.SERIES -> searchSeries(page)
            }
        }.apply {
            viewModelScope.launch { init() }
        }

    fun onBackClick() = clew.back()

    /**
     * This must stay declared after pagingService, because property initializers run in order and
     * observe() would otherwise be called on an uninitialized field. Title and totalCount come
     * from the params, not from the loaded pages.
     */
    val observeState: Flow<IconSearchListData> =
        pagingService.observe().map {
            IconSearchListData(
                title = iconSearchListParams.title,
                iconBlockType = iconSearchListParams.iconBlockType.toIconBlockType(),
                status = it.toPagingIconListUI(),
                totalCount = iconSearchListParams.totalCount,
                onPageScrolled = ::onPageScrolled,
                onClick = ::onClick,
                onError = ::onError,
                onReadOfflineClick = ::onReadOfflineClick,
                onRepeatClick = ::onRepeatClick
            )
        }

    internal fun onPageScrolled() {
        viewModelScope.launch {
            pagingService.loadNextPage()
        }
    }

    /**
     * Only SERIES navigates; any other block type is ignored.
     */
    internal fun onClick(id: Int, title: String) {
        when (iconSearchListParams.iconBlockType) {
            PublisherIconBlockType.SERIES -> outputPublishersCardApi.goToSeries(id, title)
            else -> {}
        }
    }

    internal fun onRepeatClick() {
        // Retry reruns the same init() used at construction rather than requesting the next page.
        viewModelScope.launch { pagingService.init() }
    }

    internal fun onReadOfflineClick() {
        outputPublishersCardApi.goToOfflineList()
    }

    internal fun onError(error: Throwable) {
        viewModelScope.launch {
            notificationFlow.emit(error.toErrorType())
        }
    }

    /**
     * The page number is passed straight to the API together with the publisherId from the params.
     * Each item's name becomes the IconItem title.
     */
    private suspend fun searchSeries(page: Int): List<IconItem> {
        return inputPublishersCardApi.searchSeries(iconSearchListParams.publisherId, page)
            .dataNotNull()
            .run {
                val data = data.items.map { IconItem(id = it.id, title = it.name) }
                // Any info attached to the response is sent as a notification before the page is
                // returned.
                info?.let { inputPublishersCardApi.sendNotification(it.toNotification()) }
                data
            }
    }

    internal fun PublisherIconBlockType.toIconBlockType(): IconBlockType {
        return when (this) {
            PublisherIconBlockType.SERIES -> IconBlockType.SERIES
        }
    }

    interface Factory {
        fun create(iconSearchListData: IconSearchListParams): IconSearchListViewModel
    }
}
