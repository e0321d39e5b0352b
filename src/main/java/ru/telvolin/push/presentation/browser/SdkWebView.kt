/*
 * A WebView subclass with no added behavior; @JvmOverloads generates the constructors that layout
 * inflation needs.
 */
package ru.telvolin.push.presentation.browser

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView
import androidx.annotation.Keep
import kotlin.jvm.JvmOverloads

@Keep
class SdkWebView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : WebView(context, attrs, defStyleAttr) {
}
