package ru.telvolin.books.school.ui.carousel

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import ru.telvolin.books.entity.pojo.book.BaseSchoolBook
import ru.telvolin.books.ui.R
import ru.telvolin.books.ui.adapters.BaseSkeletonViewHolder
import ru.telvolin.books.ui.utils.LoadBookImage

/**
 * It is recommended to override method [bind] and pass super.bind(element).
 * Same recommendation works for bindEmpty.
 * For bind to correctly load image to image field in [LoadBookImage.loadSchoolBookCoverByBookId] method.
 */
public abstract class BaseCatalogViewHolder<T : BaseSchoolBook>(
    itemView: View,
    private val loadImage: LoadBookImage,
) : BaseSkeletonViewHolder<T>(itemView) {

    public abstract val image: ImageView?

    public abstract val coverWarning: TextView?

    override fun bind(element: T) {
        // With no image view, nothing is loaded and coverWarning keeps its visibility.
        image?.let {
            it.visibility = View.VISIBLE
            loadImage.loadSchoolBookCoverByBookId(it, element.id)
            // Hides a warning left over from an earlier binding of this recycled holder.
            coverWarning?.visibility = View.GONE
        }
    }

    override fun bindEmpty() {
        // Resets only the image; coverWarning stays as it was last bound.
        image?.setImageResource(R.color.background_empty_item)
    }
}
