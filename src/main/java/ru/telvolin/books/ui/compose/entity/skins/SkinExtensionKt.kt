/*
 * Chooses between a light and a dark color using the current theme's isDark flag.
 */
@file:JvmName("SkinExtensionKt")

package ru.telvolin.books.ui.compose.entity.skins

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import ru.telvolin.books.ui.compose.theme.LibraryTheme

/**
 * Функция выбора цвета в зависимости от активного режима приложения
 */
@Composable
fun selectColorFromBackend(
    lightColor: Color?,
    darkColor: Color?
): Color? {
    // This is read during composition, so a theme switch triggers recomposition.
    val isDarkUI = LibraryTheme.colors.isDark
    // Keys on theme and both colors; a change to any of them recomputes, and a null color for the
    // active theme returns null.
    return remember(isDarkUI, lightColor, darkColor) {
        if (isDarkUI) darkColor else lightColor
    }
}
