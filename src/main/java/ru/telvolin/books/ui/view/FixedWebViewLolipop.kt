package ru.telvolin.books.ui.view

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView

/**
 * WebView created with the application context and made focusable in touch mode.
 */
open class FixedWebViewLolipop(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int,
    defStyleRes: Int
) : WebView(context.applicationContext, attrs, defStyleAttr, defStyleRes) {
    /**
     * Both style arguments default to 0, meaning no default style attribute or resource.
     */
    constructor(context: Context, attrs: AttributeSet? = null) : this(context, attrs, 0, 0)

    init {
        isFocusable = true
        isFocusableInTouchMode = true
    }
}
