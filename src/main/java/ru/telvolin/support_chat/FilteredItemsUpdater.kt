/*
 * Keeps the selected entry's photos that pass SelectedPhotoFilter for the current selected ids,
 * maps them with ItemDataSelector, and publishes them with the query as a SearchResult event in
 * resultState.
 */
package ru.telvolin.support_chat

public class FilteredItemsUpdater(
    private val viewModel: ChatMediaViewModel,
    private val query: String
) {
    public suspend operator fun invoke() {
        val selectedIds = viewModel.selectedIds.value
        // Returns without publishing when no entry is selected. The return inside let does the
        // same when filtering leaves no items.
        val entry = viewModel.selectedUri.value ?: return
        val result = entry.photos
            .filter { SelectedPhotoFilter(selectedIds).invoke(it) }
            .map { ItemDataSelector.instance.invoke(it) }
            .let { filtered ->
                if (filtered.isEmpty()) return

                // An empty query is stored as null.
                val rawQuery = query.ifEmpty { null }
                SearchResult(
                    query = rawQuery,
                    items = filtered
                )
            }

        viewModel.resultState.value = Event(result)
    }
}
