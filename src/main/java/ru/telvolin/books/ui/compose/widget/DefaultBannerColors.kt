/*
 * Supplies an OnBoardingTextColors palette in which defaultColor follows the current LibraryTheme,
 * while the four numbered colors are fixed ARGB literals that stay the same under any theme.
 */
package ru.telvolin.books.ui.compose.widget

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import ru.telvolin.books.ui.compose.theme.LibraryTheme

class DefaultBannerColors : OnBoardingTextColors {
    @Composable
    override fun defaultColor(): Color {
        // This is the only color read from the theme, so it needs the composable context.
        return LibraryTheme.colors.greyscale0
    }

    @Composable
    override fun firstColor(): Color {
        return Color(0xFFFFE3D4)
    }

    @Composable
    override fun secondColor(): Color {
        return Color(0xFFBAEAFF)
    }

    @Composable
    override fun thirdColor(): Color {
        return Color(0xFFC9EEBB)
    }

    @Composable
    override fun fourthColor(): Color {
        return Color(0xFFFED0FF)
    }
}
