/*
 * Describes an image as either a solid colour or a drawable resource. It is Serializable so it can
 * be stored and passed on, and it is turned into a Compose Painter only when drawn.
 */
package ru.telvolin.books.ui.compose.utils

import androidx.annotation.DrawableRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import java.io.Serializable

sealed class UiPainter : Serializable {
    class Color internal constructor(
        val color: androidx.compose.ui.graphics.Color
    ) : UiPainter()

    class Resource(
        @DrawableRes val res: Int
    ) : UiPainter()

    /**
     * Resource loads the drawable through painterResource, and Color paints a plain fill.
     */
    @Composable
    fun asPainter(): Painter = when (this) {
        is Resource -> painterResource(res)
        is Color -> ColorPainter(color)
    }

    companion object {
        /**
         * A transparent colour painter used as the blank default.
         */
        val empty = UiPainter.Color(androidx.compose.ui.graphics.Color.Transparent)
    }
}
