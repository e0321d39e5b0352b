/*
 * Models a title arrow's content as either a placeholder or loaded data, both giving title,
 * description, painter and shape. isPainterPlaceHolder tells callers whether the painter slot is
 * still pending.
 */
package ru.telvolin.books.ui.compose.widget.arrow

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.graphics.painter.Painter

sealed class TitleArrow : TitleArrowData {

    open val isPainterPlaceHolder: Boolean
        get() = this is PlaceHolder && withPainter
    val isPlaceHolder: Boolean
        get() = this is PlaceHolder

    data class PlaceHolder(
        val withPainter: Boolean = false,
        private val withDescription: Boolean = false,
        override val shape: Shape = CircleShape
    ) : TitleArrow() {
        override val title: String = ""
        /**
         * A single space keeps the description non-empty while showing no text.
         */
        override val description: String = if (withDescription) " " else ""
        override val painter: Painter? = when {
            // A transparent painter fills the image slot without drawing anything.
            withPainter -> ColorPainter(Color.Transparent)
            else -> null
        }
    }

    data class Data(
        override val title: String,
        override val description: String,
        override val painter: Painter?,
        override val shape: Shape,
        private val isPainterInProgress: Boolean
    ) : TitleArrow() {
        /**
         * Data takes this from its own flag, since the PlaceHolder check would always be false
         * here.
         */
        override val isPainterPlaceHolder: Boolean
            get() = isPainterInProgress
    }
}
