/*
 * Drives a skeleton placeholder view through the SdkWebViewController interface. inflate detaches
 * any previous SkeletonContainer from its parent, inflates a fresh one and wires the state
 * listener and optional navigation-up listener into it. bind then adds that container to a parent
 * once and raises it above its siblings. loadSkeleton and showError pass BrowserState values to
 * the container to render, while the URL, progress and history calls do nothing here. inflate has
 * to run before bind, loadSkeleton or showError, because those read the lateinit container.
 */
package ru.telvolin.push.unc.presentation.ui.skeleton

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.Keep
import ru.telvolin.promocode.roadmap2.R
import ru.telvolin.push.data.domain.web.BrowserState
import ru.telvolin.push.unc.Unc
import ru.telvolin.push.unc.presentation.ui.SdkWebViewController
import ru.telvolin.push.unc.presentation.ui.WebViewStateListener

@Keep
class SkeletonController(
    private val webViewStateListener: WebViewStateListener
) : SdkWebViewController {

    companion object {
        private const val TAG = "SkeletonController"
    }

    private lateinit var container: SkeletonContainer

    /**
     * True once the current container has been added to a parent; inflate clears it so the next
     * bind adds the new container.
     */
    private var isBound = false

    private fun inflateNewContainer(context: Context) {
        // With a null root, the layout root's own layout_ attributes are not applied; the cast
        // throws ClassCastException if the layout root is not a SkeletonContainer.
        container = LayoutInflater
            .from(context)
            .inflate(R.layout.pushsdk_layout_skeleton_container, null) as SkeletonContainer
    }

    private fun removeOldContainer() {
        // Skips the first inflate, when no container has been created yet.
        if (::container.isInitialized) {
            val parent = container.parent

            // Drops the old view from the hierarchy before the field is overwritten; without this
            // it would stay on screen with no reference left to remove it.
            if (parent is ViewGroup) {
                parent.removeView(container)
            }
        }
    }

    private fun setupNewContainer(navigationUpListener: Unc.OnNavigationUpListener?) {
        container.setupWebViewStateListener(webViewStateListener)

        // With a null listener the container's navigation-up handler is left unset.
        navigationUpListener?.let {
            container.setupOnNavigationUpListener(navigationUpListener)
        }
    }

    override fun inflate(context: Context, navigationUpListener: Unc.OnNavigationUpListener?) {
        isBound = false

        // Must run before inflateNewContainer, since both use the same field and the old view is
        // lost once it is reassigned.
        removeOldContainer()
        inflateNewContainer(context)
        setupNewContainer(navigationUpListener)
    }

    override fun isBound(): Boolean = isBound

    override fun loadInAppUrl(uri: String) = Unit

    @Deprecated("Deprecated in SDK")
    override fun loadUrl(uri: String, accessToken: String?) = Unit

    override fun loadUrl(uri: String) = Unit

    override fun needClearHistory() = Unit

    override fun loadBlank() = Unit

    override fun showProgress() = Unit

    override fun hideProgress() = Unit

    override fun bind(parent: ViewGroup) {
        // Guards against adding the same container twice, which Android rejects with
        // IllegalStateException because the child already has a parent.
        if (!isBound()) {
            isBound = true

            parent.addView(container)
        }

        // Runs on every bind, so a repeated bind still puts the container above views added after
        // it.
        container.bringToFront()
    }

    override fun bringToFront(checkAuth: Boolean) = Unit

    fun loadSkeleton() {
        container.renderState(browserState = BrowserState.StartLoad)
    }

    fun showError(error: BrowserState.Error) {
        container.renderState(browserState = error)
    }

}
