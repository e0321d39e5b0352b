package ru.telvolin.books.school.ui.carousel

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import ru.telvolin.books.entity.pojo.book.BaseSchoolBook
import ru.telvolin.books.entity.pojo.book.getAuthorsAsString
import ru.telvolin.books.school.R
import ru.telvolin.books.ui.utils.LoadBookImage

/**
 * It is recommended to override method [bind] and pass super.bind(element).
 * Same recommendation works for bindEmpty.
 */
public class BooksViewHolder<T : BaseSchoolBook>(itemView: View, loadImage: LoadBookImage) :
    ContentViewHolder<T>(itemView, loadImage) {

    override fun bind(element: T) {
        // The parent bind sets the cover and title first; this adds only the author line.
        super.bind(element)
        // A layout without book_author is tolerated, and the text is skipped.
        itemView.findViewById<AppCompatTextView>(R.id.book_author)?.text =
            element.getAuthorsAsString()
    }
}
