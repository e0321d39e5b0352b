/*
 * Inflates a book-cover layout into this ConstraintLayout and styles its image once, at
 * construction: the right-hand corners are rounded by 8 dp, the image gets a 1 dp stroke and the
 * whole view is raised by a 6 dp elevation.
 */
package ru.telvolin.books.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.shape.CornerFamily
import ru.telvolin.books.ui.R
import ru.telvolin.books.ui.databinding.ViewCoverBookBinding
import ru.telvolin.books.ui.ext.dpToPx

class BookCoverView(context: Context, attrs: AttributeSet? = null) : ConstraintLayout(context, attrs) {

    /**
     * Looked up by id on each access rather than cached; it is the same image view that init
     * styles through the binding.
     */
    val vImageView: CornersImageView
        get() = findViewById(R.id.content_image)

    private val binding: ViewCoverBookBinding

    init {
        binding = ViewCoverBookBinding.inflate(LayoutInflater.from(context), this)
        with(binding.contentImage) {
            this.shapeAppearanceModel = this.shapeAppearanceModel
                .toBuilder()
                .setBottomRightCorner(CornerFamily.ROUNDED, context.dpToPx(8f).toFloat())
                .setTopRightCorner(CornerFamily.ROUNDED, context.dpToPx(8f).toFloat())
                .build()
            strokeWidth = context.dpToPx(1F).toFloat()
        }
        elevation = context.dpToPx(6F).toFloat()
    }

    companion object
}
