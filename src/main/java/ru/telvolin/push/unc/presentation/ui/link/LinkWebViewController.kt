/*
 * Holds one LinkContainer at a time and connects it to a new LinkWebViewClient and the shared
 * WebViewStateListener. Calls must come in order: inflate drops any previous container and builds
 * a new one at alpha 0, then bind attaches it to a parent and makes it visible. Every other call
 * is forwarded to the current container. Because linkContainer is lateinit, those calls need
 * inflate to have run first.
 */
package ru.telvolin.push.unc.presentation.ui.link

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.transition.TransitionManager
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.annotation.Keep

import ru.telvolin.components.animation.Animators
import ru.telvolin.promocode.roadmap2.R
import ru.telvolin.push.data.domain.web.BrowserState
import ru.telvolin.push.unc.Unc
import ru.telvolin.push.unc.presentation.ui.SdkWebViewController
import ru.telvolin.push.unc.presentation.ui.WebViewStateListener
import ru.telvolin.push.unc.utils.extensions.buildAssetLoader
import ru.telvolin.push.utils.SeamlessUrlHelper

@Keep
class LinkWebViewController(
    private val webViewStateListener: WebViewStateListener
) : SdkWebViewController {

    private lateinit var linkContainer: ru.telvolin.push.unc.presentation.ui.link.LinkContainer
    /**
     * Reset on every inflate, so the next bind attaches the freshly built container instead of
     * only bringing it forward.
     */
    private var bound: Boolean = false

    override fun loadUrl(uri: String) {
        linkContainer.loadUrl(uri)
    }

    @Deprecated("Deprecated in SDK")
    override fun loadUrl(uri: String, accessToken: String?) {
        // The access token is used only when present and when SeamlessUrlHelper.isEnrichable
        // accepts the URI. Otherwise the plain URI is loaded.
        val auth = accessToken?.takeIf { SeamlessUrlHelper.isEnrichable(uri) } ?: return loadUrl(uri)
        val enrichedUri = SeamlessUrlHelper.enrichWebUrlWithAccessToken(uri, auth)
        loadUrl(enrichedUri)
    }

    override fun inflate(context: Context, navigationUpListener: Unc.OnNavigationUpListener?) {
        // Order matters: the old container must be stopped and detached before linkContainer is
        // reassigned, or the old view stays attached.
        bound = false
        removeOldContainer()
        inflateNewContainer(context)
        setupNewContainer()
    }

    override fun bind(parent: ViewGroup) {
        // The first bind adds and shows the container. Later binds only bring it to the front. In
        // both cases, history is cleared at the next history update.
        if (!isBound()) {
            bound = true
            parent.addView(linkContainer)
            makeVisible(linkContainer)
        } else {
            bringToFront(false)
        }
        needClearHistory()
    }

    override fun isBound(): Boolean = bound

    override fun loadBlank() {
        linkContainer.loadBlank()
    }

    override fun loadInAppUrl(uri: String) {
        linkContainer.loadUrl(uri)
    }

    override fun needClearHistory() {
        linkContainer.needClearHistory()
    }

    fun showError(error: BrowserState.Error) {
        linkContainer.bringToFront()
        linkContainer.showError(error)
    }

    override fun showProgress() {
        linkContainer.showProgress()
    }

    override fun hideProgress() {
        linkContainer.hideProgress()
    }

    override fun bringToFront(checkAuth: Boolean) {
        // The container must already be attached: the cast of parent fails if bind has not added
        // it to a ViewGroup.
        TransitionManager.beginDelayedTransition(linkContainer.parent as ViewGroup)
        linkContainer.bringToFront()
        linkContainer.showWebView()
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun inflateNewContainer(context: Context) {
        linkContainer = LayoutInflater
            .from(context)
            .inflate(R.layout.pushsdk_layout_unc_link_container, null) as ru.telvolin.push.unc.presentation.ui.link.LinkContainer
    }

    private fun makeVisible(linkContainer: ru.telvolin.push.unc.presentation.ui.link.LinkContainer) {
        // On API 26 and above, the web view and progress are shown in the block passed to
        // Animators.show. Older versions set alpha to 1 directly and show them at once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Animators.show(linkContainer) {
                linkContainer.showWebView()
                linkContainer.showProgress()
            }
        } else {
            linkContainer.alpha = 1f
            linkContainer.showWebView()
            linkContainer.showProgress()
        }
    }

    private fun removeOldContainer() {
        // Guards the first inflate, when no container exists yet. Otherwise it stops loading
        // before removing the old view from its parent.
        if (::linkContainer.isInitialized) {
            linkContainer.stopLoading()
            (linkContainer.parent as? ViewGroup)?.removeView(linkContainer)
        }
    }

    private fun setupNewContainer() {
        // Each container gets its own client and an asset loader built from its own context. Alpha
        // 0 keeps it hidden until makeVisible runs in bind.
        linkContainer.setupWebViewClient(LinkWebViewClient(webViewStateListener, linkContainer.context.buildAssetLoader()))
        linkContainer.setupWebViewStateListener(webViewStateListener)
        linkContainer.alpha = 0f
    }

    companion object {

        private const val TAG = "LinkWebViewController"
    }
}
