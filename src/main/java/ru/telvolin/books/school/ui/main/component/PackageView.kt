/*
 * Card for one paid package row, showing a class name, an optional title and a date label with its
 * own background. The binding inflates into the card on first access, which the init block
 * triggers when it sets the date background, after applying 16 dp padding on every side. Each
 * property reads or writes its bound text view directly.
 */
package ru.telvolin.books.school.ui.main.component

import android.content.Context
import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import ru.telvolin.books.school.R
import ru.telvolin.books.school.databinding.SchoolViewPackageBinding
import ru.telvolin.books.ui.ext.dpToPx
import ru.telvolin.books.ui.utils.setVisibility
import ru.telvolin.design.Card

class PackageView(context: Context) : Card(context) {

    /**
     * Lazy without synchronization, so the binding must only be touched from one thread.
     */
    private val binding: SchoolViewPackageBinding by lazy(LazyThreadSafetyMode.NONE) {
        SchoolViewPackageBinding.inflate(LayoutInflater.from(this.context), this)
    }

    init {
        val padding = this.context.dpToPx(PACKAGE_VIEW_PADDING)
        setPadding(padding, padding, padding, padding)
        binding.tvDate.background = ContextCompat.getDrawable(
            this.context, R.drawable.school_background_item_information_window
        )
    }

    var name: String
        get() = binding.tvClass.text.toString()
        set(value) {
            binding.tvClass.text = value
        }

    var title: String
        get() = binding.tvTitle.text.toString()
        set(value) {
            // An empty title hides the view, and any other text shows it.
            binding.tvTitle.setVisibility(value.isNotEmpty())
            binding.tvTitle.text = value
        }

    var date: String
        get() = binding.tvDate.text.toString()
        set(value) {
            binding.tvDate.text = value
        }

    private companion object {
        const val PACKAGE_VIEW_PADDING = 16
    }
}
