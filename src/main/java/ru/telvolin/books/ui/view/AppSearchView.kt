/*
 * Deprecated search field built from an inflated layout with a text input and a clear button,
 * wiring their events to optional callbacks. Typing toggles the clear button and reports the
 * query, and the keyboard action reports a search. A click on the container either runs a listener
 * set through setOnClickListener or focuses the field and opens the soft keyboard. Setting a
 * listener also makes the field non-editable, so taps on it become container clicks.
 */
package ru.telvolin.books.ui.view

import android.content.Context
import android.text.InputType
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.compose.runtime.internal.StabilityInferred
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import ru.telvolin.books.ui.R
import ru.telvolin.books.ui.databinding.ViewAppSearchBinding
import ru.telvolin.books.ui.utils.onTextChanged
import ru.telvolin.books.ui.utils.roundBorders
import ru.telvolin.books.ui.utils.setVisibility

@Deprecated("Use SearchWidget")
@StabilityInferred(parameters = 0)
class AppSearchView(
    context: Context,
    attrs: AttributeSet?
) : ConstraintLayout(context, attrs) {

    /**
     * Inflating with this view as the root attaches the layout's views to it; init reads binding,
     * so inflation happens during construction.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        ViewAppSearchBinding.inflate(LayoutInflater.from(context), this)
    }

    var hint: String
        get() = binding.searchQuery.hint.toString()
        set(value) {
            binding.searchQuery.hint = value
        }

    var search: String
        get() = binding.searchQuery.text.toString()
        set(value) {
            binding.searchQuery.setText(value)
            binding.searchQuery.setSelection(value.length)
        }

    private var onCancelClick: (() -> Unit)? = null
    private var onSearchClick: ((query: String) -> Unit)? = null
    private var onQueryChange: ((query: String) -> Unit)? = null
    private var onFocusChanged: ((isFocus: Boolean) -> Unit)? = null
    private var onClickListener: ((View) -> Unit)? = null

    init {
        if (attrs != null) {
            val styledAttrs = context.obtainStyledAttributes(attrs, R.styleable.AppSearchView)
            hint = styledAttrs.getText(R.styleable.AppSearchView_android_hint)?.toString().orEmpty()
            styledAttrs.recycle()
        }

        binding.searchQuery.onTextChanged { query ->
            binding.ibClear.setVisibility(query.isNotEmpty())
            onQueryChange?.invoke(query)
        }

        binding.ibClear.setOnClickListener {
            binding.searchQuery.setText("")
            onCancelClick?.invoke()
        }

        // Any editor action, not only search, reports the current text and is marked as consumed.
        binding.searchQuery.setOnEditorActionListener { _, _, _ ->
            onSearchClick?.invoke(binding.searchQuery.text.toString())
            true
        }

        binding.searchQuery.setOnFocusChangeListener { _, isFocus ->
            onFocusChanged?.invoke(isFocus)
        }

        super.setOnClickListener {
            // invoke returns Unit, never null, so the keyboard fallback runs only while no
            // listener has been stored.
            onClickListener?.invoke(it) ?: run { setFocusAndShowKeyboard() }
        }

        background = ContextCompat.getDrawable(context, R.drawable.selector_search_view)

        roundBorders(resources.getDimensionPixelSize(R.dimen.radius_ml))
    }

    fun setFocusAndShowKeyboard() {
        binding.searchQuery.isFocusableInTouchMode = true
        binding.searchQuery.requestFocus()
        val manager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        manager.showSoftInput(binding.searchQuery, InputMethodManager.SHOW_IMPLICIT)
    }

    fun removeFocus() {
        binding.searchQuery.clearFocus()
        binding.searchQuery.setText("")
        val manager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // The token is null when the view is detached, and the keyboard is then left alone.
        binding.searchQuery.windowToken?.let { manager.hideSoftInputFromWindow(it, 0) }
    }

    // чтобы семантика работала так же, но при этом клик по вьюхе выполнял нужное нам
    override fun setOnClickListener(l: OnClickListener?) {
        // The field's listener is installed only once; later calls just replace the stored
        // callback. Passing null still stores a callback, so the focus fallback stops running.
        if (!binding.searchQuery.hasOnClickListeners()) {
            // With no input type and no touch focus, the field acts as a button whose taps reach
            // the container listener set in init through callOnClick.
            binding.searchQuery.inputType = InputType.TYPE_NULL
            binding.searchQuery.isFocusableInTouchMode = false
            binding.searchQuery.setOnClickListener { callOnClick() }
        }
        onClickListener = { view -> l?.onClick(view) }
    }

    fun onSearchClick(onClick: ((query: String) -> Unit)) {
        onSearchClick = onClick
    }

    fun onTextChanged(onChange: ((query: String) -> Unit)) {
        onQueryChange = onChange
    }
}
