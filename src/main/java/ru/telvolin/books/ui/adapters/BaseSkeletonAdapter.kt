/*
 * Base adapter that shows placeholder rows while its list is empty and real rows otherwise.
 */
package ru.telvolin.books.ui.adapters

import androidx.recyclerview.widget.RecyclerView

abstract class BaseSkeletonAdapter<T, VH : BaseSkeletonViewHolder<T>> : RecyclerView.Adapter<VH>() {

    private var innerList: List<T> = emptyList()

    /**
     * With the default of 15, an empty list shows 15 rows and a list of 3 shows 3.
     */
    protected open val emptySize = 15

    protected abstract val list: List<T>

    override fun getItemCount(): Int {
        // An empty list always shows placeholders.
        return if (list.isEmpty()) emptySize else list.size
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        if (list.isEmpty()) {
            // Here the position is ignored, and every placeholder row is bound the same way.
            holder.bindEmpty()
        } else {
            holder.bind(list[position])
        }
    }
}
