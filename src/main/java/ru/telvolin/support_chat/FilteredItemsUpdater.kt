package ru.telvolin.support_chat

import android.net.Uri

public class FilteredItemsUpdater(
    private val viewModel: ChatMediaViewModel,
    private val query: String
) {
    public suspend operator fun invoke() {
        val selectedIds = viewModel.selectedIds.value
        val entry = viewModel.selectedUri.value ?: return
        // Returns early, leaving resultState unchanged, when nothing is selected or no photo
        // passes the filter.
        val result = entry.photos
            .filter { it.imageId in selectedIds }
            .map { ItemDataSelector(it) as Uri }
            .let { filtered ->
                if (filtered.isEmpty()) return

                // An empty query is stored as null.
                val rawQuery = query.ifEmpty { null }
                AttachmentSelectionResult(
                    attachments = filtered,
                    message = rawQuery
                )
            }

        viewModel.resultState.value = ConsumableValue(result)
    }
}
