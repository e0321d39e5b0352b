/*
 * Card for one trial package row, showing a class name, an optional title, a trial label and a
 * cancel button. The binding inflates into the card on first access, which happens in init when
 * the trial label gets its background, right after 16 dp padding is applied on every side.
 * Properties pass text straight to the bound views, and the cancel button's handler is set
 * separately through setOnTrialCancelClickListener.
 */
package ru.telvolin.books.school.ui.main.component

import android.content.Context
import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import ru.telvolin.books.school.R
import ru.telvolin.books.school.databinding.SchoolViewPackageTrialBinding
import ru.telvolin.books.ui.ext.dpToPx
import ru.telvolin.books.ui.utils.setVisibility
import ru.telvolin.design.Card

class TrialPackageView(context: Context) : Card(context) {

    /**
     * Lazy without synchronization, so the binding must only be touched from one thread.
     */
    private val binding: SchoolViewPackageTrialBinding by lazy(LazyThreadSafetyMode.NONE) {
        SchoolViewPackageTrialBinding.inflate(LayoutInflater.from(this.context), this)
    }

    init {
        val padding = this.context.dpToPx(PACKAGE_VIEW_PADDING)
        setPadding(padding, padding, padding, padding)
        binding.tvTrial.background = ContextCompat.getDrawable(
            this.context, R.drawable.school_background_package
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

    var trial: String
        get() = binding.tvTrial.text.toString()
        set(value) {
            binding.tvTrial.text = value
        }

    /**
     * Setting a new handler replaces the earlier one, so rebinding a recycled view does not stack
     * cancel listeners.
     */
    fun setOnTrialCancelClickListener(listener: () -> Unit) {
        binding.btnCancel.setOnClickListener { listener() }
    }

    private companion object {
        const val PACKAGE_VIEW_PADDING = 16
    }
}
