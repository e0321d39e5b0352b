/*
 * Exposes whether the on-screen keyboard is open as Compose state, judged by a positive bottom IME
 * inset.
 */
@file:JvmName("KeyboardStateKt")

package ru.telvolin.books.ui.utils

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.ime
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.platform.LocalDensity

@Composable
fun keyboardAsState(): State<KeyboardState> {
    val isImeVisible = WindowInsets.ime.getBottom(LocalDensity.current) > 0
    // Keeps one State object across recompositions and only replaces its value.
    return rememberUpdatedState(
        if (isImeVisible) KeyboardState.SHOWED else KeyboardState.HIDDEN
    )
}
