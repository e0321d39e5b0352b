/*
 * Base adapter for school book cards. Subclasses only supply holders through createBookViewHolder.
 * Binding first runs the skeleton base's bind, then attaches a click listener that passes the item
 * at the holder's current position to onClick.
 */
package ru.telvolin.books.school.ui.carousel

import android.view.ViewGroup
import ru.telvolin.books.entity.pojo.book.BaseSchoolBook
import ru.telvolin.books.ui.adapters.BaseSkeletonAdapter

public abstract class BaseSchoolCatalogAdapter<T : BaseSchoolBook, VH : BaseCatalogViewHolder<T>>(
    private val onClick: (T) -> Unit,
) : BaseSkeletonAdapter<T, VH>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        return createBookViewHolder(parent)
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        super.onBindViewHolder(holder, position)
        // Positions outside the list, such as any bound while the list is empty, get their
        // listener cleared, so a reused holder does not keep an earlier one.
        if (list.isNotEmpty() && position >= 0 && position <= list.lastIndex) {
            holder.itemView.setOnClickListener {
                // The position is read again at click time, because items may have moved since
                // binding. A value of -1 or an index past lastIndex is ignored.
                val current = holder.adapterPosition
                if (current >= 0 && current <= list.lastIndex) onClick(list[current])
            }
        } else
            holder.itemView.setOnClickListener(null)

    }

    public abstract fun createBookViewHolder(parent: ViewGroup): VH
}
