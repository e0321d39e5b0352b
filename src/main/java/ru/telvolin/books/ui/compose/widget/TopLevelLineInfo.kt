/*
 * Pairs a line color with a progress value and gives them hand-written value equality, hashing and
 * text form.
 */
package ru.telvolin.books.ui.compose.widget

import androidx.compose.ui.graphics.Color

class TopLevelLineInfo(
    val color: Color,
    val progress: Float,
) {
    override fun toString(): String {
        return "TopLevelLineInfo(color=$color, progress=$progress)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TopLevelLineInfo) return false

        if (color != other.color) return false
        // compareTo is used instead of ==, so NaN equals NaN and 0.0f differs from -0.0f, which
        // matches how Float.hashCode below treats them.
        if (progress.compareTo(other.progress) != 0) return false

        return true
    }

    override fun hashCode(): Int {
        var result = color.hashCode()
        result = 31 * result + progress.hashCode()
        return result
    }
}
