/*
 * Resolves reader theme colors from Android color resources and sets legacy system-bar visibility
 * flags. Each color function picks a resource per EpubTheme. Any theme outside the four listed
 * falls back to the black or white resource, chosen by isDefaultDark. The resource is then
 * resolved through ContextCompat. The string variants drop alpha and format the result as #RRGGBB.
 * isDark decides which link color is used.
 */
package ru.telvolin.books.epub

import android.content.Context
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import ru.telvolin.books.settings.EpubTheme
import ru.telvolin.books.settings.EpubTheme.BLACK
import ru.telvolin.books.settings.EpubTheme.GREY
import ru.telvolin.books.settings.EpubTheme.SEPIA
import ru.telvolin.books.settings.EpubTheme.WHITE

internal fun changeSystemBarsForOldDevices(
    context: Context,
    isStatusBarVisible: Boolean,
    isNavBarVisible: Boolean,
    isDarkTheme: Boolean
) {
    // A context that is not an AppCompatActivity throws ClassCastException here.
    val activity = context as AppCompatActivity
    // Status bar: when visible on a dark theme no flag is added, when visible on a light theme
    // dark icons are requested, and when hidden FULLSCREEN is set. The layout flags always let
    // content draw behind both bars, and IMMERSIVE_STICKY re-hides the bars after a swipe.
    activity.window.decorView.systemUiVisibility = 0 or
        (if (isStatusBarVisible && isDarkTheme) {
            0
        } else if (isStatusBarVisible && !isDarkTheme) {
            View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        } else {
            View.SYSTEM_UI_FLAG_FULLSCREEN
        }) or
        View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or
        View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
        View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
        (if (isNavBarVisible) {
            0
        } else {
            View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
        })
}

/**
 * Text color as #RRGGBB. Masking with 0xFFFFFF drops the alpha byte, so 0xFF1A2B3C becomes
 * "#1A2B3C", and %06X keeps leading zeros, so pure blue prints as "#0000FF".
 */
internal fun EpubTheme.getFontColor(isDefaultDark: Boolean, context: Context): String {
    return when (this) {
        BLACK -> R.color.black_theme_text_color
        SEPIA -> R.color.sepia_theme_text_color
        WHITE -> R.color.white_theme_text_color
        GREY -> R.color.grey_theme_text_color
        else -> if (isDefaultDark) R.color.black_theme_text_color else R.color.white_theme_text_color
    }
        .let { color -> ContextCompat.getColor(context, color) }
        .let { color -> String.format("#%06X", 0xFFFFFF and color) }
}

internal fun EpubTheme.getLinkColor(isDefaultDark: Boolean, context: Context): String {
    // The link color follows isDark, so GREY gets the dark link color even though it has its own
    // text and background resources.
    return when (isDark(isDefaultDark)) {
        true -> R.color.dark_theme_link_color

        else -> R.color.light_theme_link_color
    }
        .let { color -> ContextCompat.getColor(context, color) }
        .let { color -> String.format("#%06X", 0xFFFFFF and color) }
}

/**
 * Uses the same resource choice as getBackgroundColor, but returns the packed ARGB int with alpha
 * kept.
 */
internal fun EpubTheme.getBackgroundColorInt(isDefaultDark: Boolean, context: Context): Int {
    return when (this) {
        BLACK -> R.color.black_theme_bg_color
        SEPIA -> R.color.sepia_theme_bg_color
        WHITE -> R.color.white_theme_bg_color
        GREY -> R.color.grey_theme_bg_color
        else -> if (isDefaultDark) R.color.black_theme_bg_color else R.color.white_theme_bg_color
    }
        .let { ContextCompat.getColor(context, it) }
}

internal fun EpubTheme.getBackgroundColor(isDefaultDark: Boolean, context: Context): String {
    return when (this) {
        BLACK -> R.color.black_theme_bg_color
        SEPIA -> R.color.sepia_theme_bg_color
        WHITE -> R.color.white_theme_bg_color
        GREY -> R.color.grey_theme_bg_color
        else -> if (isDefaultDark) R.color.black_theme_bg_color else R.color.white_theme_bg_color
    }
        .let { color -> ContextCompat.getColor(context, color) }
        .let { color -> String.format("#%06X", 0xFFFFFF and color) }
}

// Определить, темная ли тема
internal fun EpubTheme.isDark(isDefaultDark: Boolean): Boolean {
    return when (this) {
        BLACK, GREY -> true
        SEPIA, WHITE -> false
        // система с темной темой
        else -> isDefaultDark
    }
}
