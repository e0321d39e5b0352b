/*
 * Header row for a carousel, with a title and a tvAll view whose side insets come from a dimension
 * resource or from the sidePadding XML attribute. Callers set the title text and the click action
 * of tvAll.
 */
package ru.telvolin.books.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.appcompat.R as AppCompatR
import androidx.constraintlayout.widget.ConstraintLayout
import ru.telvolin.books.ui.R
import ru.telvolin.books.ui.databinding.ViewCarouselHeaderBinding
import kotlin.math.max

class CarouselHeaderView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding: ViewCarouselHeaderBinding

    var title: String
        get() = binding.tvTitle.text?.toString() ?: ""
        set(title) {
            binding.tvTitle.text = title
        }

    /**
     * The tvAll right margin is reduced by its own end padding and clamped at 0: side padding 16
     * with end padding 12 gives 4, and with end padding 20 gives 0.
     */
    fun setSidePadding(sidePadding: Int) {
        (binding.tvTitle.layoutParams as MarginLayoutParams).leftMargin = sidePadding
        (binding.tvAll.layoutParams as MarginLayoutParams).rightMargin = max(0, sidePadding - binding.tvAll.paddingEnd)
    }

    init {
        var sidePadding = resources.getDimensionPixelSize(R.dimen.side_padding)
        if (attrs != null) {
            val attributes = context.obtainStyledAttributes(attrs, R.styleable.CarouselHeaderView, AppCompatR.attr.toolbarStyle, 0)
            sidePadding = attributes.getDimensionPixelSize(R.styleable.CarouselHeaderView_sidePadding, sidePadding)
            attributes.recycle()
        }
        // The layout must be inflated before setSidePadding reads its views.
        binding = ViewCarouselHeaderBinding.inflate(LayoutInflater.from(context), this)
        setSidePadding(sidePadding)
    }

    fun setAllClickListener(listener: () -> Unit) {
        binding.tvAll.setOnClickListener { listener() }
    }
}
