/*
 * Keeps the window's status and navigation bars in line with two visibility flags and the app
 * theme. Every window call goes through a nullable owner and insets controller, so without an
 * owner nothing happens. Effects make the bars transparent and set the icon contrast, show or hide
 * each bar whenever a flag or the theme changes, and on older SDKs also call
 * changeSystemBarsForOldDevices. On disposal, both bars are shown again.
 */
package ru.telvolin.books.reader.ui.base

import android.os.Build
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalView
import androidx.core.view.WindowInsetsControllerCompat
import ru.telvolin.books.reader.changeSystemBarsForOldDevices
import ru.telvolin.books.ui.compose.ext.findOwner
import ru.telvolin.books.ui.compose.ext.hideNavBar
import ru.telvolin.books.ui.compose.ext.hideSystemBar
import ru.telvolin.books.ui.compose.ext.rememberInsetsController
import ru.telvolin.books.ui.compose.ext.showNavBar
import ru.telvolin.books.ui.compose.ext.showSystemBar
import ru.telvolin.books.ui.compose.theme.LibraryTheme
import ru.telvolin.books.ui.ext.getContext

@Composable
fun SystemBarsController(
    isStatusBarVisible: Boolean,
    isNavBarVisible: Boolean
) {
    val context = getContext()
    val owner = findOwner()
    // The controller exists only when an owner is found; otherwise every call below is skipped.
    val windowInsetsController = owner?.let { rememberInsetsController(it.window, LocalView.current) }

    // Runs once, and only on API 30 and above, so that bars revealed by a swipe stay transient.
    LaunchedEffect(Unit) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            windowInsetsController?.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        }
    }

    val colors = LibraryTheme.colors
    val isDarkTheme = isSystemInDarkTheme()

    // Dark themes get light status-bar icons, and light themes get dark ones.
    LaunchedEffect(colors.isDark) {
        owner?.window?.statusBarColor = Color.Transparent.toArgb()
        windowInsetsController?.isAppearanceLightStatusBars = !colors.isDark
    }

    // Reruns on any change of controller, flags or theme, showing or hiding each bar on its own.
    LaunchedEffect(windowInsetsController, isStatusBarVisible, isNavBarVisible, colors.isDark) {
        if (isStatusBarVisible) {
            windowInsetsController?.showSystemBar()
        } else {
            windowInsetsController?.hideSystemBar()
        }

        if (isNavBarVisible) {
            windowInsetsController?.showNavBar()
        } else {
            windowInsetsController?.hideNavBar()
        }

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            changeSystemBarsForOldDevices(
                context = context,
                isStatusBarVisible = isStatusBarVisible,
                isNavBarVisible = isNavBarVisible,
                isDarkTheme = colors.isDark
            )
        }
    }

    DisposableEffect(Unit) {
        onDispose {
            owner?.window?.statusBarColor = Color.Transparent.toArgb()
            // isDarkTheme is the system setting captured when this effect started, not the app
            // theme used above.
            windowInsetsController?.isAppearanceLightStatusBars = !isDarkTheme
            windowInsetsController?.showSystemBar()
            windowInsetsController?.showNavBar()
        }
    }
}
