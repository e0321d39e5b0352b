package ru.telvolin.books.ui.compose.theme

import androidx.compose.ui.graphics.Color

/**
 * isDark is fixed at construction, so one instance answers for one theme only. withDark is a
 * member extension and can only be called with an instance in scope, as in with(DarkMode(isDark)).
 */
internal class DarkMode(val isDark: Boolean) {

    /**
     * В тёмной теме вернется [darkColor], иначе исходный цвет
     */
    fun Color.withDark(darkColor: Color): Color {
        // The receiver is the light-theme color, and darkColor replaces it only when isDark is
        // true.
        if (isDark) {
            return darkColor
        }
        return this
    }
}
