/*
 * Chooses each row's view type for school book catalogs: an empty list gives the subclass's empty
 * type at every position, a filled one gives TYPE_BOOK_LIST.
 */
package ru.telvolin.books.school.ui.list.adapter

import ru.telvolin.books.entity.pojo.school.SchoolBook
import ru.telvolin.books.ui.adapters.BaseSkeletonAdapter

internal abstract class SchoolBaseCatalogAdapter<T : SchoolBook, VH : SchoolBaseCatalogViewHolder<T>>
    : BaseSkeletonAdapter<T, VH>() {

    override fun getItemViewType(position: Int): Int {
        return if (list.isEmpty()) getEmptyCategoryType(position) else TYPE_BOOK_LIST
    }

    abstract fun getEmptyCategoryType(position: Int): Int

    companion object {
        internal const val TYPE_BOOK_LIST = 777
    }
}
