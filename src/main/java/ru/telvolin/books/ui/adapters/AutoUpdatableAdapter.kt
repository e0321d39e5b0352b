/*
 * Mixin that diffs two lists with DiffUtil and sends the minimal notify calls to an adapter.
 */
package ru.telvolin.books.ui.adapters

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

interface AutoUpdatableAdapter {

    /**
     * Items that compare says are the same are then checked with equals. For example, old [1,2,3]
     * and new [1,3], compared by id, dispatch a single removal at position 1.
     */
    fun <T> RecyclerView.Adapter<*>.autoNotify(
        old: List<T>,
        new: List<T>,
        detectMoves: Boolean = false,
        compare: (T, T) -> Boolean
    ) {
        // The diff runs synchronously on the calling thread.
        DiffUtil.calculateDiff(
            object : DiffUtil.Callback() {
                override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                    // When this is false the pair is reported as a removal and an insertion, not a
                    // change.
                    return compare(old[oldItemPosition], new[newItemPosition])
                }

                override fun getOldListSize() = old.size

                override fun getNewListSize() = new.size

                override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                    // This relies on equals, so an item whose equals is unchanged is not rebound.
                    return old[oldItemPosition] == new[newItemPosition]
                }
            },
            detectMoves,
        ).dispatchUpdatesTo(this@autoNotify)
    }
}
