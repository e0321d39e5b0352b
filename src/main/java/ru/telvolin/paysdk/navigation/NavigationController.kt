package ru.telvolin.paysdk.navigation

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

/**
 * Shows one screen at a time in the container of the pay activity. A transaction asked for after
 * the activity saved its state is dropped, since the screen is rebuilt from the shared data.
 */
internal class NavigationController(
    private val fragmentManager: FragmentManager,
    private val containerId: Int
) {

    fun replace(fragment: Fragment) {
        if (fragmentManager.isStateSaved) return
        fragmentManager.beginTransaction()
            .replace(containerId, fragment, fragment.javaClass.simpleName)
            .commitNow()
    }

    fun currentScreen(): Fragment? = fragmentManager.findFragmentById(containerId)
}
