/*
 * Shows a no-connection message; its title and description properties read and write two text
 * views inflated when the binding property is initialized.
 */
package ru.telvolin.books.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import ru.telvolin.books.ui.R
import ru.telvolin.books.ui.databinding.ComponentNoInternetBinding

class NoInternetView(context: Context, attributeSet: AttributeSet?) : ConstraintLayout(context, attributeSet) {
    private val binding: ComponentNoInternetBinding = ComponentNoInternetBinding.inflate(
        LayoutInflater.from(
            context
        ),
        this
    )
    var title: String
        get() {
            return binding.tvTitle.text.toString()
        }
        set(value) {
            binding.tvTitle.text = value
        }
    var description: String
        get() {
            return binding.tvConnectionErrorDescription.text.toString()
        }
        set(value) {
            binding.tvConnectionErrorDescription.text = value
        }


    /**
     * The title's typeface is loaded from a font resource on every attach rather than in the
     * constructor; if getFont returns null, the title gets the default typeface.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        val ttfMedium = ResourcesCompat.getFont(context, R.font.mts_wide_medium)
        binding.tvTitle.typeface = ttfMedium
    }
}
