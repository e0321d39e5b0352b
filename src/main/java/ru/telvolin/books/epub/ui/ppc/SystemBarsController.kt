/*
 * Keeps the window's system bars in step with the reader's state and theme while this composable
 * is shown, then puts them back when it leaves. It takes the owner's window and a remembered
 * insets controller, and every call below works through them. Three launched effects each do one
 * job: a one-time swipe behaviour, status bar colour and icon contrast when the theme's darkness
 * changes, and showing or hiding each bar when visibility or darkness changes. A disposable effect
 * undoes all of this on exit.
 */
package ru.telvolin.books.epub.ui.ppc

import android.os.Build
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalView
import androidx.core.view.WindowInsetsControllerCompat
import ru.telvolin.books.epub.changeSystemBarsForOldDevices
import ru.telvolin.books.ui.compose.ext.findOwner
import ru.telvolin.books.ui.compose.ext.hideNavBar
import ru.telvolin.books.ui.compose.ext.hideSystemBar
import ru.telvolin.books.ui.compose.ext.rememberInsetsController
import ru.telvolin.books.ui.compose.ext.showNavBar
import ru.telvolin.books.ui.compose.ext.showSystemBar
import ru.telvolin.books.ui.compose.theme.LibraryTheme
import ru.telvolin.books.ui.ext.getContext

@Composable
internal fun SystemBarsController(
    isStatusBarVisible: Boolean,
    isNavBarVisible: Boolean,
) {
    val context = getContext()
    val window = findOwner()

    // Null when no owner or window is found; every later use goes through ?. so the insets calls
    // then do nothing.
    val controller = window?.window?.let { rememberInsetsController(it, LocalView.current) }

    // Keyed on Unit, so it runs once per entry into composition; on API 30 and above, hidden bars
    // reappear for a while after a swipe.
    LaunchedEffect(Unit) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R)
            controller?.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
    }

    val isDarkDefault = isSystemInDarkTheme()

    val libraryColors = LibraryTheme.colors

    LaunchedEffect(libraryColors.isDark) {
        window?.window?.statusBarColor = Color.Transparent.toArgb()
        // A dark reader theme sets this to false, which gives light icons on the dark background.
        controller?.isAppearanceLightStatusBars = !libraryColors.isDark
    }

    // Darkness is a key too, so a theme change reapplies the bars and passes the new value to the
    // older-device helper.
    LaunchedEffect(isStatusBarVisible, isNavBarVisible, libraryColors.isDark) {
        if (isStatusBarVisible) {
            controller?.showSystemBar()
        } else if (!isStatusBarVisible) {
            controller?.hideSystemBar()
        }
        if (isNavBarVisible) {
            controller?.showNavBar()
        } else if (!isNavBarVisible) {
            controller?.hideNavBar()
        }

        // Also true on API 30, which then runs both this helper and the swipe behaviour above.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.R) {
            changeSystemBarsForOldDevices(
                context,
                isStatusBarVisible,
                isNavBarVisible,
                libraryColors.isDark,
            )
        }
    }

    DisposableEffect(Unit) {
        onDispose {
            window?.window?.statusBarColor = Color.Transparent.toArgb()
            // isDarkDefault is the value captured at first composition, since this effect is keyed
            // on Unit and never restarts.
            controller?.isAppearanceLightStatusBars = !isDarkDefault
            controller?.showNavBar()
            controller?.showSystemBar()
        }
    }
}
