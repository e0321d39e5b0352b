/*
 * Opens the content whose id and type the view model last stored on every pay roadmap event, and
 * ignores the event itself.
 */
package ru.telvolin.books.profile.screens.main

import kotlinx.coroutines.flow.FlowCollector
import ru.telvolin.books.pay.roadmap.PayRoadMapEvent

internal class GoToContentCollector(
    private val viewModel: ProfileViewModel,
) : FlowCollector<PayRoadMapEvent> {
    override suspend fun emit(value: PayRoadMapEvent) {
        val contentId = viewModel.contentIdState.value
        val contentType = viewModel.contentTypeState.value
        // If either value is unset, nothing happens.
        if (contentId != null && contentType != null) {
            viewModel.outputProfileApi.goToContent(contentId, contentType)
        }
    }
}
