/*
 * Works like the landscape padding, but chooses by isTablet(). Each TabletPadding holds a tablet
 * and a phone Dp. Both tabletPadding overloads resolve every pair inside composed and then
 * delegate to the standard padding modifier. Every parameter defaults to a zero pair, so an edge
 * that isn't passed gets no padding.
 */
package ru.telvolin.books.ui.compose.utils.padding

import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.telvolin.books.ui.ext.isTablet
import java.io.Serializable

class TabletPadding(val tablet: Dp, val phone: Dp) : Serializable {
    override fun toString(): String {
        return "($tablet, $phone)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TabletPadding) return false
        if (tablet != other.tablet) return false
        if (phone != other.phone) return false
        return true
    }

    override fun hashCode(): Int {
        var result = tablet.hashCode()
        result = 31 * result + phone.hashCode()
        return result
    }
}

/**
 * Unlike landscapePadding, isTablet() is called once for each edge rather than read once.
 */
fun Modifier.tabletPadding(
    start: TabletPadding = 0.dp.toTablet(0.dp),
    end: TabletPadding = 0.dp.toTablet(0.dp),
    top: TabletPadding = 0.dp.toTablet(0.dp),
    bottom: TabletPadding = 0.dp.toTablet(0.dp),
) = composed {
    padding(
        start = if (isTablet()) start.tablet else start.phone,
        end = if (isTablet()) end.tablet else end.phone,
        top = if (isTablet()) top.tablet else top.phone,
        bottom = if (isTablet()) bottom.tablet else bottom.phone
    )
}

/**
 * The horizontal value applies to both start and end, and the vertical value to top and bottom.
 * For example, horizontal = 24.dp toTablet 16.dp pads each side 24 dp on a tablet and 16 dp on a
 * phone.
 */
fun Modifier.tabletPadding(
    horizontal: TabletPadding = 0.dp.toTablet(0.dp),
    vertical: TabletPadding = 0.dp.toTablet(0.dp),
) = composed {
    padding(
        horizontal = if (isTablet()) horizontal.tablet else horizontal.phone,
        vertical = if (isTablet()) vertical.tablet else vertical.phone,
    )
}

/**
 * The receiver is the tablet value and the argument is the phone value.
 */
infix fun Dp.toTablet(that: Dp) = TabletPadding(this, that)
