/*
 * Watches the multi-card state and the current index, and for each change publishes similar
 * content for the card at that index. If there is no card at that index, or the card is not
 * eligible, an empty result is published. Info from the similar-content response is passed on as a
 * notification before its data is published.
 */
package ru.telvolin.books.multicard.ui.multicard.ppc.controllers

import kotlinx.coroutines.flow.combine

import ru.telvolin.books.entity.pojo.book.BaseBookItemCollection
import ru.telvolin.books.entity.pojo.search.SearchNamedOutputModel
import ru.telvolin.books.multicard.di.api.InputMultiCardApi
import ru.telvolin.books.multicard.di.api.OutputMultiCardApi
import ru.telvolin.books.multicard.ui.multicard.ppc.providers.CurrentIndexObserveProvider
import ru.telvolin.books.multicard.ui.multicard.ppc.providers.MultiCardObserveProvider
import ru.telvolin.books.multicard.ui.multicard.ppc.providers.ReadWithContentEventProvider
import ru.telvolin.books.multicard.ui.multicard.utils.toNotification
import ru.telvolin.books.ui.compose.ext.isNotReleaseSoonContent

class ReadWithContentController(
    private val inputMultiCardApi: InputMultiCardApi,
    private val outputMultiCardApi: OutputMultiCardApi,
    private val multiCardObserveProvider: MultiCardObserveProvider,
    private val currentIndexObserveProvider: CurrentIndexObserveProvider,
    private val readWithContentEventProvider: ReadWithContentEventProvider
) : MainMultiCardController {

    /**
     * Suspends while the combined flow is collected, so it keeps running for as long as both
     * sources keep emitting.
     */
    override suspend fun create() {
        // The block runs again whenever either source emits, once both have emitted. For example,
        // moving the index from 0 to 1 makes a new request for items[1].
        combine(
            multiCardObserveProvider.state,
            currentIndexObserveProvider.state
        ) { state, index ->
            val currentContent = state.dataIfSuccess?.items?.getOrNull(index)
                ?: return@combine SearchNamedOutputModel<BaseBookItemCollection>("", emptyList(), 0)
            // Similar content is requested only for released content that can be sold or is already purchased
            val data = if (currentContent.catalogId.isNotReleaseSoonContent() &&
                (currentContent.canSell || currentContent.access.isPurchased == true)
            ) {
                inputMultiCardApi.getSimilarContent(currentContent.id, page = 0)
            } else {
                null
            }
            data?.data()?.info.toNotification { outputMultiCardApi.sendNotification(it) }
            // Falls back to an empty model when no request was made or the response carried no
            // data.
            data?.data()?.data ?: SearchNamedOutputModel<BaseBookItemCollection>("", emptyList(), 0)
        }.collect {
            readWithContentEventProvider.emit(it)
        }
    }
}
