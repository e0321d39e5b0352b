/*
 * Pairs a landscape and a portrait Dp for each edge, and at composition picks one value from each
 * pair using isLandscape() before applying the standard padding modifier. toLandScape builds a
 * pair with the landscape value first. equals and hashCode compare both values, so two pairs with
 * equal values count as the same.
 */
package ru.telvolin.books.ui.compose.utils.padding

import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.unit.Dp
import ru.telvolin.books.ui.ext.isLandscape
import java.io.Serializable

class LandscapePadding(val landscape: Dp, val portrait: Dp) : Serializable {
    override fun toString(): String {
        return "($landscape, $portrait)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LandscapePadding) return false
        if (landscape != other.landscape) return false
        if (portrait != other.portrait) return false
        return true
    }

    override fun hashCode(): Int {
        var result = landscape.hashCode()
        result = 31 * result + portrait.hashCode()
        return result
    }
}

fun Modifier.landscapePadding(
    start: LandscapePadding,
    end: LandscapePadding,
    top: LandscapePadding,
    bottom: LandscapePadding,
) = composed {
    // Read once so that all four edges use the same orientation answer.
    val isLandscape = isLandscape()
    padding(
        start = if (isLandscape) start.landscape else start.portrait,
        end = if (isLandscape) end.landscape else end.portrait,
        top = if (isLandscape) top.landscape else top.portrait,
        bottom = if (isLandscape) bottom.landscape else bottom.portrait
    )
}

/**
 * The receiver becomes the landscape value: 16.dp toLandScape 8.dp pads 16 dp in landscape and 8
 * dp in portrait.
 */
infix fun Dp.toLandScape(that: Dp) = LandscapePadding(this, that)
