/*
 * Keeps the recommendation block in step with the card being shown. Each change of the current
 * index or card state resolves the current item id, fetches recommendations for it, passes any
 * server info on as a notification and emits Visible or Hidden to kionEventProvider.
 */
package ru.telvolin.books.multicard.ui.multicard.ppc.controllers

import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.combine

import ru.telvolin.books.multicard.di.api.KionStateApi
import ru.telvolin.books.multicard.di.api.OutputMultiCardApi
import ru.telvolin.books.multicard.ui.multicard.ppc.providers.CurrentIndexObserveProvider
import ru.telvolin.books.multicard.ui.multicard.ppc.providers.KionEventProvider
import ru.telvolin.books.multicard.ui.multicard.ppc.providers.KionRecommendationData
import ru.telvolin.books.multicard.ui.multicard.ppc.providers.MultiCardObserveProvider
import ru.telvolin.books.multicard.ui.multicard.utils.toNotification

class KionController(
    private val kionEventProvider: KionEventProvider,
    private val currentIndexObserveProvider: CurrentIndexObserveProvider,
    private val multiCardObserveProvider: MultiCardObserveProvider,
    private val kionStateApi: KionStateApi,
    private val outputMultiCardApi: OutputMultiCardApi,
) : MainMultiCardController {

    override suspend fun create() {
        // combine re-runs when either input changes; a non-success state or an out-of-range index
        // gives null. Example: index 2 over three items gives the third item's id, and index 3
        // gives null.
        currentIndexObserveProvider.state
            .combine(
                multiCardObserveProvider.state
            ) { index, multiCardObserveProviderState ->
                multiCardObserveProviderState.dataIfSuccess?.items?.getOrNull(index)?.id
            }.collect { contentId ->
                // получение данных для отображения
                initKionLoaderData(contentId = contentId)
            }
    }

    private suspend fun initKionLoaderData(contentId: Int?) = coroutineScope {
        // With no current item, the block is hidden and no request is made.
        if (contentId == null) {
            kionEventProvider.emit(KionRecommendationData.Hidden)
            return@coroutineScope
        }
        val serverData = kionStateApi.getKionRecommendation(contentId).data()
        // The notification is sent before the visibility decision, whatever the item count.
        serverData?.info.toNotification {
            outputMultiCardApi.sendNotification(it)
        }
        when {
            // Visible needs both a response and at least one item; a null response or an empty
            // list hides the block.
            serverData != null && serverData.data.items.isNotEmpty() -> kionEventProvider.emit(
                KionRecommendationData.Visible(
                    data = serverData.data
                )
            )
            else -> kionEventProvider.emit(KionRecommendationData.Hidden)
        }
    }
}
