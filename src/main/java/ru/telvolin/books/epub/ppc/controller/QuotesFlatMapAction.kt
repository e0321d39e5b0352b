/*
 * Picks the quotes screen state stream for a pair of visibility and authorization flags and
 * forwards all of its values to the given collector. Only the visible and authorized case uses the
 * controller's quotes flow. Every other case sends a single Empty state with a toast message.
 */
package ru.telvolin.books.epub.ppc.controller

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import ru.telvolin.books.epub.R
import ru.telvolin.books.epub.entity.EpubQuotesUiState
import ru.telvolin.books.ui.compose.utils.UiText

internal class QuotesFlatMapAction(
    private val controller: AppBottomSheetController
) {

    suspend operator fun invoke(collector: FlowCollector<EpubQuotesUiState>, pair: Pair<Boolean, Boolean>) {
        val (isVisible, isAuthorize) = pair
        val input: Flow<EpubQuotesUiState> = when {
            isVisible -> {
                when {
                    isAuthorize -> {
                        controller.quotesToUiFlow()
                    }
                    else -> {
                        flowOf(EpubQuotesUiState.Empty(toastText = UiText.ResourceText(R.string.epub_reader_quotes_unauthorized_toast)))
                    }
                }
            }
            else -> {
                // Visibility is checked before authorization, so (false, true) still gets this
                // toast.
                flowOf(EpubQuotesUiState.Empty(toastText = UiText.ResourceText(R.string.epub_reader_quotes_no_full_toast)))
            }
        }
        collector.emitAll(input)
    }

}
