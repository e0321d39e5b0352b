/*
 * Combines a text label and a check box in one constraint layout, and copies the text, color,
 * size, checked state and button drawable from XML attributes onto the inflated children. A click
 * anywhere on the layout flips the box and reports the new state to a single stored listener. The
 * getter and setter read and write the inner check box directly.
 */
package ru.telvolin.books.ui.view

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.CompoundButton
import androidx.constraintlayout.widget.ConstraintLayout
import ru.telvolin.books.ui.R
import ru.telvolin.books.ui.databinding.RightCheckBoxBinding

class RightCheckBox(
    context: Context,
    attrs: AttributeSet?
) : ConstraintLayout(context, attrs) {

    private val binding = RightCheckBoxBinding.inflate(LayoutInflater.from(context), this)

    private var checkedListener: CompoundButton.OnCheckedChangeListener? = null

    init {
        attrs?.let {
            val array = context.obtainStyledAttributes(it, R.styleable.RightCheckBox)
            val text = array.getText(R.styleable.RightCheckBox_android_text) ?: ""
            val textId = array.getResourceId(R.styleable.RightCheckBox_android_text, -1)
            val textColor = array.getColorStateList(R.styleable.RightCheckBox_android_textColor)
            // The fallback 17 is treated as raw pixels, because the size is later applied with
            // COMPLEX_UNIT_PX.
            val textSize = array.getDimensionPixelSize(R.styleable.RightCheckBox_android_textSize, 17)
            val isChecked = array.getBoolean(R.styleable.RightCheckBox_android_checked, false)
            val checkBoxButton = array.getResourceId(R.styleable.RightCheckBox_android_button, -1)

            textColor?.let { binding.checkText.setTextColor(it) }
            // A resource id above zero takes priority and is resolved through the context; -1
            // means the attribute was absent or held a literal, so the raw text, or an empty
            // string, is used.
            if (textId > 0) {
                binding.checkText.text = context.getString(textId)
            } else {
                binding.checkText.text = text
            }
            binding.checkText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize.toFloat())
            binding.checkBox.isChecked = isChecked

            if (checkBoxButton > 0) {
                binding.checkBox.setButtonDrawable(checkBoxButton)
            }
            array.recycle()
        }
        // The flip happens here rather than through the check box's own click handling, so the
        // listener gets null as the button; calls to setChecked never reach the listener.
        setOnClickListener {
            binding.checkBox.isChecked = !binding.checkBox.isChecked

            checkedListener?.onCheckedChanged(null, binding.checkBox.isChecked)
        }
    }

    fun setOnCheckedChangeListener(listener: CompoundButton.OnCheckedChangeListener) {
        checkedListener = listener
    }

    fun getChecked(): Boolean {
        return binding.checkBox.isChecked
    }

    fun setChecked(checked: Boolean) {
        binding.checkBox.isChecked = checked
    }
}
