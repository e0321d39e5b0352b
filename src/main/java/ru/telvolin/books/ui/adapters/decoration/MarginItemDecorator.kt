/*
 * Sets per-side offsets for RecyclerView items from six MarginValue sources, each resolved against
 * the item view's context on every call. Orientation picks the scroll axis. Along it, the first
 * item uses first and the last uses last in place of the usual leading or trailing value. Across
 * it, the same pair applies to every item. A list with one item gets both first and last.
 */
package ru.telvolin.books.ui.adapters.decoration

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class MarginItemDecorator(
    private val start: MarginValue,
    private val end: MarginValue,
    private val top: MarginValue,
    private val bottom: MarginValue,
    private val first: MarginValue,
    private val last: MarginValue,
    private var orientation: Int
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        when (orientation) {
            RecyclerView.HORIZONTAL -> horizontal(outRect, view, parent)
            else -> vertical(outRect, view, parent)
        }
    }

    private fun vertical(outRect: Rect, view: View, parent: RecyclerView) {
        val context: Context = view.context
        // An unbound view falls back to -1, so it takes top and bottom unless the adapter is
        // empty, where -1 equals totalItemCount - 1 and it takes last.
        val itemPosition = parent.findContainingViewHolder(view)?.adapterPosition ?: -1
        val totalItemCount = parent.adapter?.itemCount ?: -1

        outRect.left = start.getValue(context)
        outRect.right = end.getValue(context)
        when (itemPosition) {
            // Only position 0 swaps top for first; for example, with first = 16dp and top = 4dp,
            // the list starts 16dp down while later items are 4dp apart.
            0 -> outRect.top = first.getValue(context)
            else -> outRect.top = top.getValue(context)
        }
        when (itemPosition) {
            totalItemCount - 1 -> outRect.bottom = last.getValue(context)
            else -> outRect.bottom = bottom.getValue(context)
        }
    }

    /**
     * Here start and end serve as the left and right gaps between items, and top and bottom as
     * fixed cross-axis insets.
     */
    private fun horizontal(outRect: Rect, view: View, parent: RecyclerView) {
        val context: Context = view.context
        val itemPosition = parent.findContainingViewHolder(view)?.adapterPosition ?: -1
        val totalItemCount = parent.adapter?.itemCount ?: -1

        outRect.top = top.getValue(context)
        outRect.bottom = bottom.getValue(context)
        when (itemPosition) {
            0 -> outRect.left = first.getValue(context)
            else -> outRect.left = start.getValue(context)
        }
        when (itemPosition) {
            totalItemCount - 1 -> outRect.right = last.getValue(context)
            else -> outRect.right = end.getValue(context)
        }
    }
}
