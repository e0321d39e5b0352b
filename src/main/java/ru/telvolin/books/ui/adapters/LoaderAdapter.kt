/*
 * An adapter mixin that adds a trailing loader row. getLoaderItemViewType returns the load type id
 * for lastPosition while showContentLoader is true, and defers to callSuper otherwise.
 * changeLoaderVisibility sends the matching insert or remove notification.
 */
package ru.telvolin.books.ui.adapters

import androidx.recyclerview.widget.RecyclerView
import ru.telvolin.books.ui.utils.lastPosition

interface LoaderAdapter<T> : ListAdapter<T> {

    var showContentLoader: Boolean
    val recyclerView: RecyclerView?

    fun RecyclerView.Adapter<*>.getLoaderItemViewType(
        position: Int,
        pagedAdapterLoadTypeId: Int,
        callSuper: (Int) -> Int,
    ): Int =
        if (showContentLoader && position == lastPosition) pagedAdapterLoadTypeId else callSuper(position)

    /**
     * Callers pass the old and new flag values, for example from an observable setter.
     */
    fun RecyclerView.Adapter<*>.changeLoaderVisibility(oldVisibility: Boolean, newVisibility: Boolean) {
        // Nothing is sent when the list is empty or the flag did not change.
        if (!list.isNullOrEmpty() && oldVisibility != newVisibility) {
            if (newVisibility) {
                // The position is the adapter's itemCount at the moment of the call.
                notifyItemInserted(itemCount)
            } else {
                notifyItemRemoved(itemCount)
                // Decorations are recomputed after the loader row is removed. This step is skipped
                // when recyclerView is null.
                recyclerView?.invalidateItemDecorations()
            }
        }
    }
}
