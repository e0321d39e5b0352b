/*
 * Supplies the curtain holder through composition and lets a screen hide the curtain while it is
 * composed.
 */
@file:JvmName("CurtainHolderKt")

package ru.telvolin.books.core.utils.curtain

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.staticCompositionLocalOf

/**
 * Defaults to null, so without a provider the calls below do nothing.
 */
val LocalCurtainHolder = staticCompositionLocalOf<CurtainHolder?> { null }

@Composable
fun DisableCurtainOnScreen() {
    val curtainHolder = LocalCurtainHolder.current
    DisposableEffect(Unit) {
        curtainHolder?.disableCurtain()
        // Shows the curtain again when the screen leaves composition.
        onDispose {
            curtainHolder?.enableCurtain()
        }
    }
}
