/*
 * Supplies text colors through composable getters, four numbered ones plus a default, so each
 * implementation can read composition state.
 */
package ru.telvolin.books.ui.compose.widget

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

interface OnBoardingTextColors {
    @Composable
    fun firstColor(): Color

    @Composable
    fun secondColor(): Color

    @Composable
    fun thirdColor(): Color

    @Composable
    fun fourthColor(): Color

    @Composable
    fun defaultColor(): Color
}
