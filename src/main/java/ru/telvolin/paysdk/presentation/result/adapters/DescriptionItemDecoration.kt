package ru.telvolin.paysdk.presentation.result.adapters

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Vertical gap between the rows of the description params, none above the first row.
 */
internal class DescriptionItemDecoration(private val spacePx: Int = DEFAULT_SPACE_PX) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.top = if (parent.getChildAdapterPosition(view) > 0) spacePx else 0
    }

    private companion object {
        const val DEFAULT_SPACE_PX = 16
    }
}
