/*
 * Holds the skeleton body and toolbar web views plus an error view, and switches between them by
 * browser state. Once inflation binds the three children, the setup methods install web view
 * clients and listeners. renderState then loads placeholders or shows errors and fixes the drawing
 * order.
 */
package ru.telvolin.push.unc.presentation.ui.skeleton

import android.content.Context
import android.transition.TransitionManager
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.annotation.Keep
import androidx.constraintlayout.widget.ConstraintLayout
import ru.telvolin.promocode.roadmap2.R
import ru.telvolin.push.data.domain.web.BrowserState
import ru.telvolin.push.unc.Unc
import ru.telvolin.push.unc.presentation.ui.UncErrorView
import ru.telvolin.push.unc.presentation.ui.WebViewStateListener
import ru.telvolin.push.unc.utils.extensions.buildAssetLoader

@Suppress("MatchingDeclarationName")
@Keep
internal class SkeletonContainer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private lateinit var bodyWebView: SkeletonBodyWebView
    private lateinit var toolbarWebView: SkeletonToolbarWebView
    private lateinit var errorView: UncErrorView

    /**
     * The children are bound here, so calling any other method before inflation finishes throws on
     * the lateinit fields.
     */
    public override fun onFinishInflate() {
        super.onFinishInflate()

        toolbarWebView = findViewById(R.id.skeleton_toolbar)
        bodyWebView = findViewById(R.id.skeleton_web_view)
        errorView = findViewById(R.id.skeleton_error_view)
    }

    /**
     * Changes are animated as a delayed transition on the parent when there is one. StartLoad
     * hides any error and reloads both skeleton pages, Network and Service errors raise the error
     * view, and other states only reorder the views.
     */
    fun renderState(browserState: BrowserState) {
        (parent as? ViewGroup)?.also { TransitionManager.beginDelayedTransition(it) }

        when (browserState) {
            BrowserState.StartLoad -> {
                errorView.hideError()

                bodyWebView.apply {
                    loadSkeleton()
                    bringToFront()
                }
                toolbarWebView.loadSkeleton()
            }
            BrowserState.Error.Network, BrowserState.Error.Service -> {
                errorView.showError(browserState as BrowserState.Error)
                errorView.bringToFront()
            }
            else -> Unit
        }

        // The toolbar always ends on top of the body and error views, and the container on top of
        // its siblings.
        toolbarWebView.bringToFront()
        bringToFront()
    }

    fun setupOnNavigationUpListener(listener: Unc.OnNavigationUpListener) {
        toolbarWebView.onNavigationUpListener = listener

        val assetLoader = context.buildAssetLoader()
        toolbarWebView.webViewClient = ToolbarWebViewClient(assetLoader)
    }

    fun setupWebViewStateListener(webViewStateListener: WebViewStateListener) {
        val assetLoader = context.buildAssetLoader()
        bodyWebView.webViewClient = SkeletonWebViewClient(webViewStateListener, assetLoader)
        errorView.webViewStateListener = webViewStateListener
    }

    companion object {
        private const val TAG = "SkeletonContainer"
    }
}
