/*
 * Shows each Subject as a clickable card with its name and a pluralised book count, and passes
 * taps to the onCardClick callback. As in the purchase adapter, list is delegated to
 * SchoolBookCatalogListProperty, which notifies this adapter on assignment. Each holder switches
 * between its content and a shimmer placeholder in bind and bindEmpty.
 */
package ru.telvolin.books.school.ui.catalog.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import ru.telvolin.books.core.utils.getResourcesByLocale
import ru.telvolin.books.entity.pojo.school.Subject
import ru.telvolin.books.school.R
import ru.telvolin.books.school.databinding.SchoolItemCatalogBooksBinding
import ru.telvolin.books.ui.adapters.AutoUpdatableAdapter
import ru.telvolin.books.ui.adapters.BaseSkeletonAdapter
import ru.telvolin.books.ui.adapters.BaseSkeletonViewHolder
import ru.telvolin.books.ui.utils.setVisibility

class SchoolBookCatalogAdapter(private val onCardClick: (Subject) -> Unit) :
    BaseSkeletonAdapter<Subject, SchoolBookCatalogAdapter.SchoolBookCatalogViewHolder>(),
    AutoUpdatableAdapter {

    public override var list: List<Subject> by SchoolBookCatalogListProperty(emptyList(), this)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SchoolBookCatalogViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = SchoolItemCatalogBooksBinding.inflate(inflater, parent, false)
        return SchoolBookCatalogViewHolder(binding)
    }

    inner class SchoolBookCatalogViewHolder(
        private val itemBinding: SchoolItemCatalogBooksBinding
    ) : BaseSkeletonViewHolder<Subject>(itemBinding.root) {
        override fun bind(element: Subject) {
            itemBinding.shimmerContainer.setVisibility(false)
            itemBinding.title.setVisibility(true)
            itemBinding.amount.setVisibility(true)
            itemBinding.title.text = element.name
            // booksCount picks the plural form and is also the format argument, so 1 and 5 can get
            // different word forms; the strings come from getResourcesByLocale on the item's
            // context.
            itemBinding.amount.text =
                itemBinding.root.context.getResourcesByLocale().getQuantityString(
                    R.plurals.school_amount_books_plural,
                    element.booksCount,
                    element.booksCount
                )
            // The listener is replaced on every bind, so a recycled card reports the Subject it
            // now shows.
            itemBinding.itemCatalogBook.setOnClickListener {
                onCardClick(element)
            }
        }

        /**
         * The click listener from an earlier bind stays attached here.
         */
        override fun bindEmpty() {
            itemBinding.shimmerContainer.setVisibility(true)
            itemBinding.title.setVisibility(false)
            itemBinding.amount.setVisibility(false)
        }
    }
}
