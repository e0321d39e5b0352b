/*
 * Sends an analytics event for the rating when the rated item is found, then submits the rating
 * through rateStateApi.
 */
package ru.telvolin.books.multicard.ui.multicard.ppc.controllers

import kotlinx.coroutines.flow.first

internal class RatingSaver(private val controller: MultiCardController, private val contentId: Int, private val rating: Int) {

    suspend fun run(): Boolean {
        // Reads only the provider's first state; analytics is skipped when dataIfSuccess or items
        // is null, or no item has contentId.
        val state = controller.multiCardObserveProvider.state.first()
        state.dataIfSuccess?.items?.let { items ->
            items.find { it.id == this.contentId }?.let { model ->
                controller.analyticMultiCardApi.onContentRate(model, this.rating)
            }
        }

        // Runs whether or not analytics fired.
        return controller.rateStateApi.onRateClick(contentId, rating)
    }
}
