/*
 * Shows school books as list rows whose skeleton placeholders are swapped for title, authors and
 * cover once a book is bound. Assigning list runs afterChange, which triggers a full redraw when
 * the old list was empty and then item-level notifications through autoNotify. Each holder keeps
 * one cover view that it moves back into its container on every bind. Tapping a row passes its
 * book to onCardClick.
 */
package ru.telvolin.books.childmode.screens.school.list.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import ru.telvolin.books.childmode.databinding.ItemChildListBookBinding
import ru.telvolin.books.entity.pojo.school.SchoolBook
import ru.telvolin.books.ui.adapters.AutoUpdatableAdapter
import ru.telvolin.books.ui.adapters.BaseSkeletonAdapter
import ru.telvolin.books.ui.adapters.BaseSkeletonViewHolder
import ru.telvolin.books.ui.adapters.ListDelegates
import ru.telvolin.books.ui.utils.LoadBookImage
import ru.telvolin.books.ui.utils.setVisibility
import ru.telvolin.books.ui.view.BookCoverView
import kotlin.reflect.KProperty

class ChildSchoolBookListAdapter(
    private val loadImage: LoadBookImage,
    private val onCardClick: (book: SchoolBook) -> Unit,
) : BaseSkeletonAdapter<SchoolBook, ChildSchoolBookListAdapter.SchoolBookListViewHolder>(),
    AutoUpdatableAdapter {

    public override var list by object :
        ListDelegates.ObservableListProperty<SchoolBook>(emptyList()) {
        override fun afterChange(
            property: KProperty<*>,
            oldValue: List<SchoolBook>,
            newValue: List<SchoolBook>,
        ) {
            // Going from no items to the first list redraws everything, which also replaces any
            // skeleton rows on screen.
            if (oldValue.isEmpty()) {
                notifyDataSetChanged()
            }
            // Items match only when equal, so a changed book counts as a removal plus an insertion
            // rather than an update.
            autoNotify(oldValue, newValue) { old: SchoolBook, new: SchoolBook -> old == new }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SchoolBookListViewHolder {
        val itemBinding = ItemChildListBookBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return SchoolBookListViewHolder(itemBinding)
    }

    inner class SchoolBookListViewHolder(
        val itemBinding: ItemChildListBookBinding,
    ) : BaseSkeletonViewHolder<SchoolBook>(itemBinding.root) {

        /**
         * Created once per holder and reused on every bind, so recycling does not build a new
         * cover view each time.
         */
        private val contentImage: BookCoverView by lazy {
            BookCoverView(itemBinding.root.context)
        }

        override fun bind(element: SchoolBook) {
            itemBinding.run {
                childContentImageSkeleton.setVisibility(false)
                childVgContentImage.setVisibility(true)
                childTitleSkeleton.setVisibility(false)
                childTitle.setVisibility(true)
                childTitle.text = element.title
                childAuthorsSkeleton.setVisibility(false)
                childAuthors.setVisibility(true)
                // For example, authors A and B show as "A, B", and an empty author list leaves the
                // text empty.
                childAuthors.text = element.authorsName.joinToString(", ") { it.name }
                itemListBook.setOnClickListener {
                    onCardClick.invoke(element)
                }
                // The container is cleared first because a view can have only one parent, and
                // adding the already-attached cover again would fail.
                childVgContentImage.removeAllViews()
                childVgContentImage.addView(contentImage)
            }
            // The cover is requested by book id into the reused view's inner image view after the
            // view is back in the layout.
            loadImage.loadSchoolBookCoverByBookId(contentImage.vImageView, element.id)
        }

        /**
         * Shows the placeholders and hides the real views, but leaves the old text and click
         * listener in place.
         */
        override fun bindEmpty() {
            itemBinding.run {
                childContentImageSkeleton.setVisibility(true)
                childVgContentImage.setVisibility(false)
                childTitleSkeleton.setVisibility(true)
                childTitle.setVisibility(false)
                childAuthorsSkeleton.setVisibility(true)
                childAuthors.setVisibility(false)
            }
        }
    }
}
