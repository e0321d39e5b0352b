/*
 * A display-only rounded-corner card that inflates its grade-information layout into itself. Its
 * title and subtitle properties read and write the bound text views directly, and a separate call
 * swaps the title's background drawable.
 */
package ru.telvolin.books.school.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources
import ru.telvolin.books.school.databinding.SchoolViewInformationSelectedGradeBinding
import ru.telvolin.books.ui.view.RoundedCornerConstraintLayout

class InformationSelectedGradeView
constructor(context: Context, attr: AttributeSet?) :
    RoundedCornerConstraintLayout(context, attr) {
    private val binding: SchoolViewInformationSelectedGradeBinding =
        SchoolViewInformationSelectedGradeBinding.inflate(LayoutInflater.from(context), this)

    // Only this container is marked disabled; setting it on a view group leaves the children's own
    // enabled state unchanged.
    init {
        isEnabled = false
    }

    var title: CharSequence
        get() = binding.title.text
        set(value) {
            binding.title.text = value
        }

    var subtitle: CharSequence
        get() = binding.subtitle.text
        set(value) {
            binding.subtitle.text = value
        }

    fun setTitleBackground(@DrawableRes background: Int) {
        binding.title.background = AppCompatResources.getDrawable(context, background)
    }
}
