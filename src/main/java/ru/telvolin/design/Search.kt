/*
 * Builds a horizontal search row from an edit field and a cancel label, both created in code, and
 * fills the label text, hint and initial text from XML attributes. Focusing the field shows the
 * label only when its text is non-empty. Tapping the label clears the field, drops focus, hides
 * the keyboard and then calls onCancelClick. Callers use setFocusAndShowKeyboard and removeFocus
 * to move between the two states, and saved state keeps only the label text and hint.
 */
package ru.telvolin.design

import android.content.Context
import android.os.Parcelable
import android.text.InputType
import android.util.AttributeSet
import android.view.Gravity
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.core.widget.TextViewCompat
import ru.telvolin.design.toolbar.R

/**
 * The search field of [Toolbar]: an input line and a cancel label that shows while the field has
 * focus and, when tapped, clears the text and the focus.
 */
open class Search @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    val editText: AppCompatEditText = AppCompatEditText(context).apply {
        // Zero width with weight 1 makes the field take all the space the cancel label leaves.
        layoutParams = LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f)
        background = ContextCompat.getDrawable(context, R.drawable.bg_mts_input)
        isSingleLine = true
        inputType = InputType.TYPE_CLASS_TEXT
        imeOptions = EditorInfo.IME_ACTION_SEARCH
        TextViewCompat.setTextAppearance(this, R.style.MTS_Typography2_P3_RegularCompact)
        setTextColor(ContextCompat.getColor(context, R.color.text_primary))
        setHintTextColor(ContextCompat.getColor(context, R.color.text_secondary))
    }

    private val cancelButton: TextView = TextView(context).apply {
        layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply {
            marginStart = resources.getDimensionPixelOffset(R.dimen.mts_toolbar_menu_item_margin)
        }
        TextViewCompat.setTextAppearance(this, R.style.MTS_Typography2_P3_MediumCompact)
        setTextColor(ContextCompat.getColor(context, R.color.text_primary_link))
        // Stays hidden until the field gains focus.
        isVisible = false
    }

    /**
     * The setter pushes the value into the label; an empty value keeps the label hidden on focus.
     */
    var cancelButtonText: String = ""
        set(value) {
            field = value
            cancelButton.text = value
        }

    var hint: String = ""
        set(value) {
            field = value
            editText.hint = value
        }

    /**
     * Called after the cancel label has cleared the field.
     */
    var onCancelClick: (() -> Unit)? = null

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        addView(editText)
        addView(cancelButton)

        // Going through the property setters here passes the attribute values on to the child
        // views. searchText is applied only when present, so without it the field starts empty.
        // recycle in finally frees the array even if a read throws.
        context.obtainStyledAttributes(attrs, R.styleable.Search).apply {
            try {
                cancelButtonText = getString(R.styleable.Search_cancelButtonText).orEmpty()
                hint = getString(R.styleable.Search_hint).orEmpty()
                getString(R.styleable.Search_searchText)?.let { editText.setText(it) }
            } finally {
                recycle()
            }
        }

        editText.setOnFocusChangeListener { _, hasFocus ->
            cancelButton.isVisible = hasFocus && cancelButtonText.isNotEmpty()
        }
        cancelButton.setOnClickListener {
            // Clearing runs first, so the callback sees empty text and no focus.
            removeFocus()
            onCancelClick?.invoke()
        }
    }

    val text: String
        get() = editText.text?.toString().orEmpty()

    fun setFocusAndShowKeyboard() {
        // Turning on focus in touch mode first lets requestFocus succeed when the device is in
        // touch mode.
        editText.isFocusableInTouchMode = true
        editText.requestFocus()
        val manager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        manager.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT)
    }

    fun removeFocus() {
        editText.setText("")
        editText.clearFocus()
        cancelButton.isVisible = false
        val manager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // A detached view has no window token, and then the keyboard is not hidden.
        editText.windowToken?.let { manager.hideSoftInputFromWindow(it, 0) }
    }

    /**
     * The typed text is not stored in this state.
     */
    override fun onSaveInstanceState(): Parcelable =
        SearchViewSavedState(super.onSaveInstanceState()).also {
            it.cancelButtonText = cancelButtonText
            it.hint = hint
        }

    override fun onRestoreInstanceState(state: Parcelable?) {
        // Any other state type goes unchanged to the superclass.
        if (state is SearchViewSavedState) {
            super.onRestoreInstanceState(state.superState)
            cancelButtonText = state.cancelButtonText
            hint = state.hint
        } else {
            super.onRestoreInstanceState(state)
        }
    }
}
