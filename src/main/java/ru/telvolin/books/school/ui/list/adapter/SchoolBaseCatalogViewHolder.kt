/*
 * Base holder whose bind and bindEmpty do nothing, so placeholder and loader rows can use it
 * unchanged.
 */
package ru.telvolin.books.school.ui.list.adapter

import android.view.View
import ru.telvolin.books.entity.pojo.school.SchoolBook
import ru.telvolin.books.ui.adapters.BaseSkeletonViewHolder

internal open class SchoolBaseCatalogViewHolder<T : SchoolBook>(itemView: View) : BaseSkeletonViewHolder<T>(itemView) {

    override fun bind(element: T) { }

    override fun bindEmpty() { }
}
