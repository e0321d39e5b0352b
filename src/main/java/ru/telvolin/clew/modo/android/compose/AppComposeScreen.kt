/*
 * Base for app screens that adds settings the renderer reads. It gives a composable background
 * color, where Color.Transparent lets the screen below show. It also holds orientation and
 * brightness control, both off by default, and a key-based toString.
 */
package ru.telvolin.clew.modo.android.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

abstract class AppComposeScreen(
    override val id: String,
    override val key: String
) : ComposeScreen {

    @Suppress("INAPPLICABLE_JVM_NAME")
    open val backgroundColor: Color
        @Composable
        @JvmName("getBackgroundColor")
        get() {
            return Color.White
        }

    open fun getOrientationControl(): OrientationControl {
        return OrientationControl.NotControl
    }

    open fun getBrightnessControl(): BrightnessControl {
        return BrightnessControl.NotControl
    }

    override fun toString(): String {
        return "[$key]"
    }
}
