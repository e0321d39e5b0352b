/*
 * Shows a list-row style layout with a title, an optional description, an optional icon and a
 * trailing arrow. Each part is hidden with GONE when its value is empty, null or false. The
 * properties read and write the bound child views directly. The constructor sets a minimum row
 * height and padding first, then fills the properties from XML.
 */
package ru.telvolin.books.ui.view

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import ru.telvolin.books.ui.R
import ru.telvolin.books.ui.databinding.ViewDescriptionBinding
import ru.telvolin.books.ui.ext.dpToPx

class SimpleDescriptionView(
    context: Context,
    attrs: AttributeSet?
) : ConstraintLayout(context, attrs) {

    private val binding = ViewDescriptionBinding.inflate(LayoutInflater.from(context), this)

    init {
        minHeight = context.resources.getDimensionPixelSize(R.dimen.height_item)
        initPadding()
        attrs?.let {
            val array = context.obtainStyledAttributes(it, R.styleable.SimpleDescriptionView)
            // Title
            text = array.getText(R.styleable.SimpleDescriptionView_android_text) ?: ""

            // Title color
            val textColor =
                array.getColor(R.styleable.SimpleDescriptionView_android_textColor, Color.WHITE)
            // White doubles as the "not set" default, so an explicit white in XML is ignored and
            // the title keeps its layout color.
            if (textColor != Color.WHITE) {
                this.textColor = textColor
            }

            // Description
            description = array.getString(R.styleable.SimpleDescriptionView_description) ?: ""

            // Icon
            icon = getDrawableById(
                array.getResourceId(
                    R.styleable.SimpleDescriptionView_icon,
                    -1
                )
            )

            // Arrow
            nextArrowVisibility =
                array.getBoolean(R.styleable.SimpleDescriptionView_nextArrowVisible, true)

            array.recycle()
        }
    }

    /**
     * init can use these properties before they appear in the source because they have no backing
     * fields and only touch binding, which is assigned before init runs.
     */
    var description: CharSequence
        get() = binding.tvDescription.text
        set(value) {
            binding.tvDescription.visibility = if (value.isNotEmpty()) VISIBLE else GONE
            binding.tvDescription.text = value
        }

    var text: CharSequence
        get() = binding.tvTitle.text
        set(value) {
            binding.tvTitle.visibility = if (value.isNotEmpty()) VISIBLE else GONE
            binding.tvTitle.text = value
        }

    @get:ColorInt
    @setparam:ColorInt
    var textColor: Int
        get() = binding.tvTitle.currentTextColor
        set(value) {
            binding.tvTitle.setTextColor(value)
        }

    var icon: Drawable?
        get() = binding.ivIcon.drawable
        set(value) {
            binding.ivIcon.visibility = if (value != null) VISIBLE else GONE
            binding.ivIcon.setImageDrawable(value)
        }

    var nextArrowVisibility: Boolean
        get() = binding.ivNextArrow.visibility == View.VISIBLE
        set(value) {
            binding.ivNextArrow.visibility = if (value) VISIBLE else GONE
        }

    private fun initPadding() {
        val paddingSide =
            context.resources.getDimensionPixelSize(R.dimen.big_side_padding)
        // Side padding comes from a dimension resource, while top and bottom use a fixed 4 dp
        // converted to pixels.
        val paddingTopBottom =
            context.dpToPx(4)
        setPadding(paddingSide, paddingTopBottom, paddingSide, paddingTopBottom)
    }

    private fun getDrawableById(@DrawableRes id: Int): Drawable? {
        return if (id != -1) ContextCompat.getDrawable(context, id) else null
    }
}
