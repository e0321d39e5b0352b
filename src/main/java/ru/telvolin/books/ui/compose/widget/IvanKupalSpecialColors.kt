/*
 * Supplies five text colors for OnBoardingTextColors. The default comes from the theme's
 * greyscale0. The other four are fixed ARGB values that do not follow the theme.
 */
package ru.telvolin.books.ui.compose.widget

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

import ru.telvolin.books.ui.compose.theme.LibraryTheme

class IvanKupalSpecialColors : OnBoardingTextColors {
    @Composable
    override fun defaultColor() = LibraryTheme.colors.greyscale0

    @Composable
    override fun firstColor() = Color(0xFFBE6161)

    @Composable
    override fun secondColor() = Color(0xFF5173CB)

    @Composable
    override fun thirdColor() = Color(0xFF66A057)

    @Composable
    override fun fourthColor() = Color(0xFFAA6A98)
}
