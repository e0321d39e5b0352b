/*
 * Shows school books as cards in a RecyclerView, with placeholder rows while the list is empty and
 * an optional loader row. Setting list sends change notifications, and setting showContentLoader
 * passes the old and new flags to changeLoaderVisibility. getItemViewType asks
 * getLoaderItemViewType first and otherwise falls back to the base empty-or-book rule.
 * onCreateViewHolder then turns the type into a card holder, an empty-book holder or a loader
 * holder. Taps on filled rows are resolved through the holder's current adapter position and
 * reported through onCardClick.
 */
package ru.telvolin.books.school.ui.list.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import kotlin.properties.Delegates
import ru.telvolin.books.entity.pojo.school.SchoolBook
import ru.telvolin.books.school.databinding.SchoolItemListBookBinding
import ru.telvolin.books.ui.R
import ru.telvolin.books.ui.adapters.AutoUpdatableAdapter
import ru.telvolin.books.ui.adapters.ListDelegates
import ru.telvolin.books.ui.adapters.LoaderAdapter
import ru.telvolin.books.ui.utils.LoadBookImage
import ru.telvolin.books.ui.utils.setVisibility
import ru.telvolin.books.ui.view.BookCoverView

/** Адаптер для отображения списка книг. */
internal class SchoolBookListAdapter(
    private val onCardClick: (SchoolBook) -> Unit,
    private val loadImage: LoadBookImage,
) : SchoolBaseCatalogAdapter<SchoolBook, SchoolBaseCatalogViewHolder<SchoolBook>>(),
    AutoUpdatableAdapter,
    LoaderAdapter<SchoolBook> {

    override var list: List<SchoolBook> by ListDelegates.observable(listOf()) { _, old, new ->
        if (old.isEmpty()) {
            // Leaving an empty list replaces placeholder rows of another view type, so the whole
            // data set is refreshed.
            notifyDataSetChanged()
        }
        // autoNotify compares old and new entries with plain equality.
        autoNotify(old, new) { o, n -> o == n }
    }

    override var showContentLoader: Boolean by Delegates.observable(false) { _, old, new ->
        changeLoaderVisibility(old, new)
    }

    override var recyclerView: RecyclerView? = null

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        // Stores the attached view in the overridden recyclerView property before the base
        // handling runs.
        this.recyclerView = recyclerView
        super.onAttachedToRecyclerView(recyclerView)
    }

    override fun getItemViewType(position: Int): Int {
        // The fallback lambda applies the base rule: an empty list gives TYPE_EMPTY_BOOK,
        // otherwise TYPE_BOOK_LIST.
        return getLoaderItemViewType(position, TYPE_LOADER) {
            super.getItemViewType(position)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): SchoolBaseCatalogViewHolder<SchoolBook> {
        // Only the book-list type gets a card with its own binding; every other type goes to
        // getAnotherViewHolder.
        return if (viewType == TYPE_BOOK_LIST) {
            val binding = SchoolItemListBookBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            SchoolBookListViewHolder(binding, loadImage)
        } else {
            getAnotherViewHolder(parent, viewType)
        }
    }

    /**
     * Placeholder and loader rows use the do-nothing base holder; any type other than
     * TYPE_EMPTY_BOOK or TYPE_LOADER throws IllegalStateException.
     */
    protected open fun getAnotherViewHolder(parent: ViewGroup, viewType: Int): SchoolBaseCatalogViewHolder<SchoolBook> {
        return when (viewType) {
            TYPE_EMPTY_BOOK -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.holder_item_empty_book, parent, false)
                SchoolBaseCatalogViewHolder(view)
            }

            TYPE_LOADER -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.holder_load_item, parent, false)
                SchoolBaseCatalogViewHolder(view)
            }

            else -> throw IllegalStateException("WRONG Category Type")
        }
    }

    override fun onBindViewHolder(holder: SchoolBaseCatalogViewHolder<SchoolBook>, position: Int) {
        super.onBindViewHolder(holder, position)
        // Click handlers are set only for positions inside a non-empty list; other rows get their
        // item click cleared, since a recycled view may still hold a listener from a card.
        if (list.isNotEmpty() && position >= 0 && position <= list.lastIndex) {
            (holder as? SchoolBookListViewHolder)?.itemCardView?.setOnClickListener {
                // The position is read at tap time rather than captured during binding, so rows
                // that moved after binding still map to the right book.
                clickAt(holder.adapterPosition)
            }

            holder.itemView.setOnClickListener {
                clickAt(holder.adapterPosition)
            }
        } else {
            holder.itemView.setOnClickListener(null)
        }
    }

    private fun clickAt(position: Int) {
        // Ignores taps on a holder that has no adapter position or whose index falls outside list.
        if (position != RecyclerView.NO_POSITION && position in list.indices) {
            onCardClick.invoke(list[position])
        }
    }

    override fun getEmptyCategoryType(position: Int): Int {
        val type = TYPE_EMPTY_BOOK
        return type
    }

    inner class SchoolBookListViewHolder(
        internal val itemBinding: SchoolItemListBookBinding,
        private val loadImage: LoadBookImage,
    ) : SchoolBaseCatalogViewHolder<SchoolBook>(itemBinding.root) {

        /**
         * One cover view per holder, created on first bind and reused on later binds.
         */
        private val contentImage by lazy { BookCoverView(itemBinding.root.context) }

        val itemCardView: ConstraintLayout
            get() = itemBinding.itemListBook

        /**
         * Hides the skeleton shapes and shows the real title, the author names joined with ", ",
         * and the cover.
         */
        override fun bind(element: SchoolBook) {
            itemBinding.contentImageSkeleton.setVisibility(false)
            itemBinding.vgContentImage.setVisibility(true)
            itemBinding.titleSkeleton.setVisibility(false)
            itemBinding.title.setVisibility(true)
            itemBinding.title.text = element.title
            itemBinding.authorsSkeleton.setVisibility(false)
            itemBinding.authors.setVisibility(true)
            itemBinding.authors.text = element.authorsName.joinToString { it.name }
            // The same cover view is re-added on every bind, so it must first be detached; addView
            // throws if the child already has a parent.
            itemBinding.vgContentImage.removeAllViews()
            itemBinding.vgContentImage.addView(contentImage)
            loadImage.loadSchoolBookCoverByBookId(contentImage.vImageView, element.id)
        }

        /**
         * Reverses bind by showing the skeletons and hiding the content; the cover container keeps
         * whatever child it already had.
         */
        override fun bindEmpty() {
            itemBinding.contentImageSkeleton.setVisibility(true)
            itemBinding.vgContentImage.setVisibility(false)
            itemBinding.titleSkeleton.setVisibility(true)
            itemBinding.title.setVisibility(false)
            itemBinding.authorsSkeleton.setVisibility(true)
            itemBinding.authors.setVisibility(false)
        }
    }

    companion object {
        /**
         * Must differ from each other and from TYPE_BOOK_LIST (777) so that onCreateViewHolder can
         * tell the rows apart.
         */
        private const val TYPE_EMPTY_BOOK = 9
        private const val TYPE_LOADER = 99
    }
}
