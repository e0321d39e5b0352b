package ru.telvolin.support_chat.extensions

import android.view.Window
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Puts back the navigation bar colour and icon appearance a screen changed, when its owner is
 * destroyed.
 */
internal class NavigationBarColorRestorer(
    private val insetsController: WindowInsetsControllerCompat,
    private val isAppearanceLightNavigationBars: Boolean,
    private val window: Window,
    private val navigationBarColor: Int,
) : DefaultLifecycleObserver {
    override fun onDestroy(owner: LifecycleOwner) {
        window.navigationBarColor = navigationBarColor
        insetsController.isAppearanceLightNavigationBars = isAppearanceLightNavigationBars
        owner.lifecycle.removeObserver(this)
    }
}

/** Puts back the navigation bar contrast enforcement (API 29+) when the owner is destroyed. */
internal class NavigationBarContrastRestorer(
    private val window: Window,
    private val isEnforced: Boolean,
) : DefaultLifecycleObserver {
    override fun onDestroy(owner: LifecycleOwner) {
        window.isNavigationBarContrastEnforced = isEnforced
        owner.lifecycle.removeObserver(this)
    }
}

/** Puts back the status bar colour when the owner is destroyed. */
internal class StatusBarColorRestorer(
    private val window: Window,
    private val statusBarColor: Int,
) : DefaultLifecycleObserver {
    override fun onDestroy(owner: LifecycleOwner) {
        window.statusBarColor = statusBarColor
        owner.lifecycle.removeObserver(this)
    }
}
