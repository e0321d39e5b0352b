/*
 * A WebView that turns the back key and the toolbar's up action into history navigation. When no
 * history is left, it blanks the page and reports to webViewStateListener. It also stops parents
 * from intercepting a touch gesture while it runs and takes focus when it becomes visible.
 */
package ru.telvolin.push.unc.presentation.ui.link

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.webkit.WebView
import androidx.annotation.Keep
import kotlin.jvm.JvmOverloads
import ru.telvolin.push.unc.presentation.ui.WebViewStateListener
import ru.telvolin.push.utils.extensions.aboutBlank

@Keep
class LinkWebView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : WebView(context, attrs, defStyle) {

    var webViewStateListener: WebViewStateListener? = null

    companion object {
        private const val TAG = "LinkWebView::"
    }

    private fun safelyClose() {
        // The page is blanked before the listener hears about the back press.
        aboutBlank()
        webViewStateListener?.onBackPressed(this)
    }

    /**
     * User pressed "back" button.
     */
    fun onBackPressed(doOnClose: (() -> Unit)? = null) {
        if (canGoBack()) {
            goBack()
        } else {
            // The close callback runs before the page is blanked; back-key presses pass no
            // callback, so only safelyClose runs.
            doOnClose?.invoke()
            safelyClose()
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // A back key with a non-null event is always consumed here and never passed to super; a
        // null event falls through.
        if (event != null) {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                onBackPressed()
                return true
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            // A down event stops ancestors from taking over the gesture, and an up event hands
            // control back to them.
            MotionEvent.ACTION_DOWN -> requestDisallowInterceptTouchEvent(true)
            MotionEvent.ACTION_UP -> requestDisallowInterceptTouchEvent(false)
        }
        return super.onTouchEvent(event)
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        if (visibility == VISIBLE) {
            // Regaining focus when shown lets back-key events reach onKeyDown again.
            requestFocus()
        }
    }
}
