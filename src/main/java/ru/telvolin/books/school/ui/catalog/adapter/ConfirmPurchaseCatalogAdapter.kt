/*
 * Shows each Subject as a row holding its name and raw book count, with a shimmer placeholder for
 * skeleton rows. Assigning list goes through ConfirmPurchaseCatalogListProperty, which notifies
 * this adapter. onCreateViewHolder inflates a purchase item binding for each holder, and bind and
 * bindEmpty switch that holder between its content and the shimmer.
 */
package ru.telvolin.books.school.ui.catalog.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import ru.telvolin.books.entity.pojo.school.Subject
import ru.telvolin.books.school.databinding.SchoolItemYourPurchaseBinding
import ru.telvolin.books.ui.adapters.AutoUpdatableAdapter
import ru.telvolin.books.ui.adapters.BaseSkeletonAdapter
import ru.telvolin.books.ui.adapters.BaseSkeletonViewHolder
import ru.telvolin.books.ui.utils.setVisibility

class ConfirmPurchaseCatalogAdapter :
    BaseSkeletonAdapter<Subject, ConfirmPurchaseCatalogAdapter.ConfirmPurchaseCatalogHolder>(),
    AutoUpdatableAdapter {

    /**
     * Changes reach the adapter only when a new list is assigned, because the delegate's
     * afterChange sends the notifications.
     */
    public override var list: List<Subject> by ConfirmPurchaseCatalogListProperty(emptyList(), this)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ConfirmPurchaseCatalogHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = SchoolItemYourPurchaseBinding.inflate(inflater, parent, false)
        return ConfirmPurchaseCatalogHolder(binding)
    }


    inner class ConfirmPurchaseCatalogHolder(
        private val itemBinding: SchoolItemYourPurchaseBinding
    ) : BaseSkeletonViewHolder<Subject>(itemBinding.root) {
        /**
         * Visibility is reset on every bind because a recycled holder may last have been bound
         * empty; a count of 3 shows as "3".
         */
        override fun bind(element: Subject) {
            itemBinding.shimmerContainer.setVisibility(false)
            itemBinding.title.setVisibility(true)
            itemBinding.amount.setVisibility(true)
            itemBinding.title.text = element.name
            itemBinding.amount.text = element.booksCount.toString()
        }

        /**
         * Leaves the old text in place and only hides it behind the shimmer.
         */
        override fun bindEmpty() {
            itemBinding.shimmerContainer.setVisibility(true)
            itemBinding.title.setVisibility(false)
            itemBinding.amount.setVisibility(false)
        }
    }
}
