/*
 * Concrete catalog adapter that inflates school book cards as BooksViewHolder, which also fills in
 * authors. Items are kept in an observable list property, so assigning a new list triggers change
 * notifications. Clicks reach onClick through the base adapter.
 */
package ru.telvolin.books.school.ui.carousel

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import ru.telvolin.books.entity.pojo.book.BaseSchoolBook
import ru.telvolin.books.school.R
import ru.telvolin.books.ui.adapters.AutoUpdatableAdapter
import ru.telvolin.books.ui.adapters.ListAdapter
import ru.telvolin.books.ui.adapters.ListDelegates
import ru.telvolin.books.ui.utils.LoadBookImage

/**
 * Silences the lint warning about the notifyDataSetChanged call in the list observer.
 */
@SuppressLint("NotifyDataSetChanged")
public open class SchoolCatalogAdapter(
    private val loadImage: LoadBookImage,
    onClick: (BaseSchoolBook) -> Unit
) :
    BaseSchoolCatalogAdapter<BaseSchoolBook, ContentViewHolder<BaseSchoolBook>>(onClick),
    AutoUpdatableAdapter,
    ListAdapter<BaseSchoolBook> {
    /**
     * Runs on every assignment, receiving both the previous list and the new one.
     */
    override var list by ListDelegates.observable(emptyList<BaseSchoolBook>()) { _, old, new ->
        if (old.isEmpty()) {
            // When the old list was empty, the whole data set is refreshed. The autoNotify call
            // below still runs in every case.
            notifyDataSetChanged()
        }
        // Items are matched with ==, which calls equals on the book objects.
        autoNotify(old, new, compare = { a, b -> a == b })
    }

    override fun createBookViewHolder(parent: ViewGroup): ContentViewHolder<BaseSchoolBook> =
        BooksViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.school_holder_schoolbook_card,
                parent,
                false
            ),
            loadImage
        )
}
