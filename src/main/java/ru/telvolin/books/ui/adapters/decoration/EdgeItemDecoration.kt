/*
 * Offsets RecyclerView items so the first and last items sit a side padding from the list edge,
 * while the gaps between items are split between neighbours. getItemOffsets picks the horizontal
 * or vertical rule from the orientation fixed at construction. sidePadding is read again on every
 * call, so a value set through setPadding affects the next offset pass.
 */
package ru.telvolin.books.ui.adapters.decoration

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import ru.telvolin.books.ui.R
import ru.telvolin.books.ui.ext.dpToPx

class EdgeItemDecoration(
    private val context: Context,
    private var sidePadding: Int = context.resources.getDimensionPixelSize(R.dimen.side_padding),
    private var orientation: Int = RecyclerView.HORIZONTAL
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (orientation == RecyclerView.HORIZONTAL) {
            forHorizontalOffset(outRect, view, parent)
        } else {
            forVerticalOffset(outRect, view, parent)
        }
    }

    private fun forVerticalOffset(outRect: Rect, view: View, parent: RecyclerView) {
        val itemPosition = parent.getChildAdapterPosition(view)
        // The vertical edge gap is sidePadding minus the element margin; for example 16px minus
        // 4px leaves 12px above the first item and 12px below the last, and middle items get no
        // offset.
        val margin: Int = sidePadding - context.resources.getDimensionPixelSize(R.dimen.margin_adapter_element)

        when (itemPosition) {
            0 -> {
                outRect.top = margin
            }
            // With no adapter this branch is null and matches no position, so only the first item
            // gets an offset.
            parent.adapter?.itemCount?.minus(1) -> {
                outRect.bottom = margin
            }
        }
    }

    private fun forHorizontalOffset(outRect: Rect, view: View, parent: RecyclerView) {
        // A view without a holder gets -1. That matches no first item, but with an empty adapter
        // totalItemCount - 1 is also -1, so it still gets the full right margin.
        val itemPosition = parent.findContainingViewHolder(view)?.adapterPosition ?: -1
        val totalItemCount = parent.adapter?.itemCount ?: -1

        val margin: Int = sidePadding

        // Every item gets the same 12dp top and 20dp bottom inset, whatever its position.
        outRect.top = context.dpToPx(12)
        outRect.bottom = context.dpToPx(20)

        when (itemPosition) {
            0 -> {
                outRect.left = margin
            }
            else -> {
                // Middle items get half the padding on each side, so two neighbours together leave
                // one full gap; for example, 16px gives 8px plus 8px.
                outRect.left = margin / 2
            }
        }

        when (itemPosition) {
            totalItemCount - 1 -> {
                outRect.right = margin
            }
            else -> {
                outRect.right = margin / 2
            }
        }
    }

    fun setPadding(sidePadding: Int) {
        this.sidePadding = sidePadding
    }
}
