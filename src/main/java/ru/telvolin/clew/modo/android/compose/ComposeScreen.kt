/*
 * Screen type ComposeRender accepts; Content draws it, and instances are Serializable.
 */
package ru.telvolin.clew.modo.android.compose

import androidx.compose.runtime.Composable
import java.io.Serializable
import ru.telvolin.clew.modo.InnerScreen

interface ComposeScreen : InnerScreen, Serializable {
    @Composable
    fun Content()
}
