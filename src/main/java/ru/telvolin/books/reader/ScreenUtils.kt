/*
 * Sets deprecated systemUiVisibility flags so the window lays out under both system bars in sticky
 * immersive mode.
 */
package ru.telvolin.books.reader

import android.content.Context
import android.view.View
import androidx.appcompat.app.AppCompatActivity

@Suppress("DEPRECATION")
internal fun changeSystemBarsForOldDevices(
    context: Context,
    isStatusBarVisible: Boolean,
    isNavBarVisible: Boolean,
    isDarkTheme: Boolean
) {
    // Throws ClassCastException unless the context is an AppCompatActivity.
    with((context as AppCompatActivity).window) {
        decorView.systemUiVisibility =
            (0
                    or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    or (if (isStatusBarVisible && isDarkTheme) 0 else if (isStatusBarVisible && !isDarkTheme) View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR else View.SYSTEM_UI_FLAG_FULLSCREEN)
                    or (if (!isNavBarVisible) View.SYSTEM_UI_FLAG_HIDE_NAVIGATION else 0))
    }
}
