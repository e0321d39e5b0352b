package ru.telvolin.push.unc.presentation.ui.main

import android.annotation.SuppressLint
import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.view.MotionEvent
import android.webkit.WebView
import androidx.annotation.Keep
import ru.telvolin.push.di.SdkInjector
import ru.telvolin.push.utils.deeplink.UriHelper

/** The notification centre's page. Remembers the message link the user tapped last. */
@Keep
class UncWebView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : WebView(context, attrs, defStyleAttr) {

    /** A message (post) url the user tapped, until the client has handled it. */
    var clickedPostUri: Uri? = null

    init {
        SdkInjector.inject(this)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_UP) {
            hitTestResult.extra?.let(Uri::parse)?.takeIf(UriHelper::isUncPostUri)?.let { clickedPostUri = it }
        }
        return super.onTouchEvent(event)
    }
}
