/*
 * Base fragment that inflates its layout, sets the activity window's system-bar drawing and
 * decor-fitting mode, and on each resume shows or hides the toolbar navigation icon depending on
 * whether the Clew navigation state is at its root screen. Subclasses must supply clew and may
 * supply a toolbar. onScreenOpened runs after the icon state is set, and onBackPressed delegates
 * to clew.back().
 */
package ru.telvolin.books.core.navigation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.annotation.LayoutRes
import androidx.core.view.WindowCompat
import androidx.fragment.app.Fragment
import ru.telvolin.books.ui.view.toolbar.CustomToolbar
import ru.telvolin.clew.modo.Clew
import ru.telvolin.clew.modo.back
import ru.telvolin.clew.modo.isRootScreen

abstract class AppNavigationFragment(
    @LayoutRes
    private val contentLayoutId: Int = -1
) : Fragment() {

    abstract val clew: Clew

    /**
     * Null by default, so the icon show and hide calls do nothing unless a subclass overrides
     * this.
     */
    protected open val customToolbar: CustomToolbar? = null

    open val isNeedDecorFitsSystemWindows: Boolean = true
    protected open val isRootViewClickable: Boolean = true

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // When contentLayoutId keeps its default of -1, no layout is inflated and Fragment's own
        // result is used; if that is null, the window setup below is skipped too.
        val view = if (contentLayoutId == -1) {
            super.onCreateView(inflater, container, savedInstanceState)
        } else {
            inflater.inflate(contentLayoutId, container, false)
        }
        return view?.apply {
            requireActivity().window.apply {
                addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                // 'false' - draw under navigation and status bar,
                // children view must handle insets (WindowCompat.setDecorFitsSystemWindows does not work without inset
                // handle)
                // 'true' - content fits inside the bars
                WindowCompat.setDecorFitsSystemWindows(this, isNeedDecorFitsSystemWindows)
            }
            // Keep clicks from passing through to the views underneath
            isClickable = isRootViewClickable
        }
    }

    override fun onResume() {
        super.onResume()
        // On the root screen the icon is hidden; on any deeper screen it is shown.
        if (clew.state.isRootScreen()) {
            hideToolbarNavigationIcon()
        } else {
            showToolbarNavigationIcon()
        }
        onScreenOpened()
    }

    /**
     * Called from onResume
     */
    open fun onScreenOpened() {}

    protected open fun hideToolbarNavigationIcon() {
        customToolbar?.setNavigationIconVisibility(visible = false)
    }

    protected open fun showToolbarNavigationIcon() {
        customToolbar?.setNavigationIconVisibility(visible = true)
    }

    protected open fun onBackPressed() {
        clew.back()
    }

    companion object {
    }
}
