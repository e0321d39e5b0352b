/*
 * Shows an icon with a title and a description from an inflated layout, and each property reads or
 * writes the bound view. The title and description setters pass setVisibility whether the text is
 * non-empty. Init inflates first and then applies the XML attributes through those same setters.
 */
package ru.telvolin.books.ui.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import ru.telvolin.books.ui.R
import ru.telvolin.books.ui.databinding.ViewInfoIconBinding
import ru.telvolin.books.ui.utils.setVisibility

class IconInfoView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {
    private val binding: ViewInfoIconBinding

    var icon: Drawable
        get() = binding.icImage.drawable
        set(icon) {
            binding.icImage.setImageDrawable(icon)
        }

    var title: String
        get() = binding.tvText.text.toString()
        set(text) {
            binding.tvText.setVisibility(text.isNotEmpty())
            binding.tvText.text = text
        }

    var description: String
        get() = binding.tvTextDescription.text.toString()
        set(text) {
            binding.tvTextDescription.setVisibility(text.isNotEmpty())
            binding.tvTextDescription.text = text
        }

    init {
        binding = ViewInfoIconBinding.inflate(LayoutInflater.from(context), this)
        attrs?.let {
            val typedArray = context.obtainStyledAttributes(it, R.styleable.IconInfoView)
            // toString drops any spans that getText kept, so only plain text reaches the view; a
            // missing attribute gives an empty string.
            title = typedArray.getText(R.styleable.IconInfoView_title)?.toString() ?: ""
            description = typedArray.getText(R.styleable.IconInfoView_description)?.toString() ?: ""
            setIconId(typedArray.getResourceId(R.styleable.IconInfoView_src, -1))
            typedArray.recycle()
        }
    }

    /**
     * -1, or a resource that ContextCompat cannot load, leaves the current icon unchanged.
     */
    fun setIconId(@DrawableRes resId: Int) {
        if (resId != -1) {
            ContextCompat.getDrawable(context, resId)?.let {
                icon = it
            }
        }
    }

    companion object
}
