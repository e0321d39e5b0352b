/*
 * A card that shows a package's class name, an optional title and a date, each as a String
 * property that reads and writes its own text view. The binding inflates the layout into this card
 * the first time any property is read or set.
 */
package ru.telvolin.books.childmode.screens.school.subscribed

import android.content.Context
import android.view.LayoutInflater

import kotlin.LazyThreadSafetyMode

import ru.telvolin.books.childmode.databinding.ChildSchoolViewPackageBinding
import ru.telvolin.books.ui.ext.dpToPx
import ru.telvolin.books.ui.utils.setVisibility
import ru.telvolin.design.Card

class PackageView constructor(context: Context) : Card(context) {

    private val binding: ChildSchoolViewPackageBinding by lazy(LazyThreadSafetyMode.NONE) {
        ChildSchoolViewPackageBinding.inflate(LayoutInflater.from(context), this)
    }

    init {
        // Converts 16 dp to pixels once and uses that value for all four sides.
        context.dpToPx(CARD_VIEW_PADDING).let {
            setPadding(it, it, it, it)
        }
    }

    var name: String
        get() = binding.tvClass.text.toString()
        set(value) {
            binding.tvClass.text = value
        }

    var title: String
        get() = binding.tvTitle.text.toString()
        set(value) {
            // An empty title hides the title view, and any other value shows it.
            binding.tvTitle.setVisibility(value.isNotEmpty())
            binding.tvTitle.text = value
        }

    var date: String
        get() = binding.tvDate.text.toString()
        set(value) {
            binding.tvDate.text = value
        }

    private companion object {
        private const val CARD_VIEW_PADDING = 16
    }
}
