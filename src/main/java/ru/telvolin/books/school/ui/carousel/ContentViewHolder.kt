/*
 * Card view holder that looks up its cover image, cover warning and title views inside itemView.
 * The base bind shows the cover, loads it by book id and hides the warning. This class then sets
 * the title text.
 */
package ru.telvolin.books.school.ui.carousel

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import ru.telvolin.books.entity.pojo.book.BaseSchoolBook
import ru.telvolin.books.school.R
import ru.telvolin.books.ui.utils.LoadBookImage

/**
 * It is recommended to override method [bind] and pass super.bind(element).
 * Same recommendation works for bindEmpty.
 */
public open class ContentViewHolder<T : BaseSchoolBook>(itemView: View, loadImage: LoadBookImage) :
    BaseCatalogViewHolder<T>(itemView, loadImage) {

    /**
     * Every access calls findViewById again. If the layout lacks the view, the result is null and
     * the base class skips the cover.
     */
    override val image: ImageView?
        get() =
            itemView.findViewById(ru.telvolin.books.ui.R.id.content_image)

    override val coverWarning: TextView?
        get() = itemView.findViewById(R.id.coverWarning)

    override fun bind(element: T) {
        super.bind(element)
        itemView.findViewById<TextView>(R.id.content_title)?.text = element.title
    }
}
