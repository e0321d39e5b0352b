package ru.telvolin.books.ui.utils

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.res.Configuration
import android.graphics.Outline
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.TextWatcher
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewOutlineProvider
import android.view.Window
import android.widget.EditText
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.recyclerview.widget.RecyclerView

/**
 * VISIBLE when [isVisible], GONE otherwise.
 */
fun View.setVisibility(isVisible: Boolean) {
    visibility = if (isVisible) View.VISIBLE else View.GONE
}

@JvmName("setVisibilityOf")
fun setVisibility(view: View, isVisible: Boolean) = view.setVisibility(isVisible)

/**
 * True when the current configuration uses the night (dark) theme.
 */
fun Context.isNightMode(): Boolean =
    resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES

/**
 * Hides the status and navigation bars of [window]; a swipe shows them for a while.
 */
fun hideSystemUi(window: Window) {
    WindowCompat.setDecorFitsSystemWindows(window, false)
    WindowInsetsControllerCompat(window, window.decorView).run {
        hide(WindowInsetsCompat.Type.systemBars())
        systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
    }
}

/**
 * Joins [parts] with their separators (none after the last one), colouring and making clickable
 * the parts that ask for it.
 */
fun createSpannableString(parts: List<SpannablePart>): CharSequence {
    val builder = SpannableStringBuilder()
    parts.forEachIndexed { index, part ->
        val start = builder.length
        builder.append(part.text)
        val end = builder.length
        part.color?.let {
            builder.setSpan(ForegroundColorSpan(it), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        part.clickEvent?.let { onClick ->
            builder.setSpan(
                object : ClickableSpan() {
                    override fun onClick(widget: View) = onClick()

                    override fun updateDrawState(ds: TextPaint) {
                        part.color?.let { ds.color = it }
                    }
                },
                start,
                end,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
            )
        }
        if (index != parts.lastIndex) builder.append(part.separator)
    }
    return builder
}

/**
 * Clips the view to a rounded rectangle of [radius] pixels.
 */
fun View.roundBorders(radius: Int) {
    outlineProvider = object : ViewOutlineProvider() {
        override fun getOutline(view: View, outline: Outline) {
            outline.setRoundRect(0, 0, view.width, view.height, radius.toFloat())
        }
    }
    clipToOutline = true
}

/**
 * The Activity behind this context, or null when it wraps none.
 */
fun Context.unwrap(): Activity? {
    var current: Context? = this
    while (current is ContextWrapper) {
        if (current is Activity) return current
        current = current.baseContext
    }
    return null
}

/**
 * Index of the last item, -1 when empty.
 */
val RecyclerView.Adapter<*>.lastPosition: Int
    @JvmName("lastPositionOf") get() = itemCount - 1


/**
 * Calls [onChange] with the new text after every edit.
 */
fun EditText.onTextChanged(onChange: (query: String) -> Unit) {
    addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

        override fun afterTextChanged(s: Editable?) {
            onChange(s?.toString().orEmpty())
        }
    })
}
