/*
 * Shows a WebView's full-screen custom view inside the top view of the hierarchy that holds the
 * container, and logs page console output. onShowCustomView wraps the page's view in a padded,
 * full-size FrameLayout and keeps it with the callback. onHideCustomView removes that layout,
 * notifies the callback and clears both, so the calls are expected in show-then-hide pairs.
 */
package ru.telvolin.push.unc.presentation.ui.main.chrome

import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.webkit.ConsoleMessage
import android.webkit.WebChromeClient
import android.widget.FrameLayout
import androidx.core.view.WindowInsetsCompat
import java.lang.ref.WeakReference
import ru.telvolin.promocode.roadmap2.R
import ru.telvolin.push.utils.Logging

internal class DevWebChromeClient(private val container: WeakReference<ViewGroup>) : WebChromeClient() {

    private var customView: View? = null
    private var customViewCallback: CustomViewCallback? = null

    override fun onConsoleMessage(message: ConsoleMessage): Boolean {
        Logging.d("$TAG.console line:${message.lineNumber()} '${message.message()}'")
        return true
    }

    override fun onHideCustomView() {
        super.onHideCustomView()
        Logging.d("$TAG.onHideCustomView")

        // With nothing shown, the stored callback is dropped without being notified.
        if (customView == null) {
            customViewCallback = null

            return
        }

        (container.get()?.rootView as? ViewGroup)?.removeView(customView)
        customViewCallback?.onCustomViewHidden()

        customViewCallback = null
        customView = null
    }

    override fun onShowCustomView(view: View, callback: CustomViewCallback?) {
        Logging.d("$TAG.onShowCustomView")

        // If the weakly held container is gone or its root is not a ViewGroup, showing is skipped
        // and the callback is not kept.
        val root = container.get()?.rootView as? ViewGroup ?: return

        // Replaces any layout still shown from an earlier call.
        customView?.let {
            root.removeView(it)
        }

        customViewCallback = callback

        // The padding keeps content clear of the bars: a 24 px status bar and a 48 px navigation
        // bar give top padding 24 and bottom padding 48.
        val (safeAreaTop, safeAreaBottom) = when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.R -> root.rootWindowInsets.let {
                it.getInsets(WindowInsetsCompat.Type.statusBars()).top to
                it.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom
            }
            else -> root.rootWindowInsets.let {
                it.systemWindowInsetTop to
                it.systemWindowInsetBottom
            }
        }

        FrameLayout(root.context)
            .also { layout ->
                layout.addView(
                    view,
                    FrameLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT)
                )
                layout.setBackgroundResource(R.drawable.shape_unc_video_blur_behind)
                layout.setPadding(0, safeAreaTop, 0, safeAreaBottom)
                root.addView(layout, FrameLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT))
            }.also {
                customView = it
            }
    }

    companion object {
        private const val TAG = "DevWebChromeClient"
    }
}
