/*
 * Renders home screen states. The loading placeholder shows the loader. CellsSuccess installs its
 * cells, hides the loader and shows the list. Other states change nothing.
 */
package ru.telvolin.support_chat

import android.view.View

internal class UiStateCollector(private val host: LazyViewModelHolder) {

    suspend fun collect(state: HomeScreenState) {
        // Matched by equality with the shared instance, not by type.
        if (state == LoadingPlaceholderState.instance) {
            host.binding.loader.visibility = View.VISIBLE
        } else if (state is CellsSuccess) {
            val cells = state.cells
            host.binding.apply {
                // A new adapter is created for each success state, replacing the previous one.
                recyclerView.adapter = HomeCellAdapter(cells)
                loader.visibility = View.GONE
                recyclerView.visibility = View.VISIBLE
            }
        }
    }
}
