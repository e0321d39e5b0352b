/*
 * A view holder that binds either a real element or a placeholder.
 */
package ru.telvolin.books.ui.adapters

import android.view.View
import androidx.recyclerview.widget.RecyclerView

abstract class BaseSkeletonViewHolder<T>(itemView: View) : RecyclerView.ViewHolder(itemView) {

    abstract fun bind(element: T)

    /**
     * BaseSkeletonAdapter calls this for each row while its list is empty.
     */
    abstract fun bindEmpty()
}
