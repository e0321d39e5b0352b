/*
 * Geometry helpers, written as extension functions and properties. They give a view's bounds in
 * window coordinates, the full display size including system bars, the navigation bar height taken
 * from a system dimension resource, and a density-scaled conversion of an Int. None of them share
 * state, so they can be called in any order.
 */
package ru.telvolin.design

import android.content.Context
import android.content.res.Resources
import android.graphics.Point
import android.graphics.RectF
import android.view.View
import android.view.WindowManager

object TooltipUtils {
    /**
     * Builds the rect from the top-left corner reported by getLocationInWindow plus width and
     * height. For example, a 100x40 view at (20, 300) gives (20, 300, 120, 340).
     */
    fun View.calculateRectInWindow(): RectF {
        val location = IntArray(2)
        getLocationInWindow(location)
        return RectF(
            location[0].toFloat(),
            location[1].toFloat(),
            location[0].plus(width).toFloat(),
            location[1].plus(height).toFloat()
        )
    }

    fun Context.getScreenSizeIncludingTopBottomBar(): Size {
        val windowManager = getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val display = windowManager.defaultDisplay
        val outPoint = Point()
        display.getRealSize(outPoint)
        // getRealSize includes the system bars. Its x and y already follow the current rotation
        // and become width and height as they are.
        val width = outPoint.x
        val height = outPoint.y

        return Size(width,height)
    }

    fun Context.getSoftNavigationBarSize(): Int {
        // Looks the dimension up by name in the system package. A zero id means it was not found,
        // and 0 is returned then. The view's visibility is not checked.
        val resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android")
        return if (resourceId > 0)
            resources.getDimensionPixelSize(resourceId)
        else
            0
    }

    /**
     * Multiplies by the system display density and adds 0.5 so that toInt rounds to the nearest
     * value. For example, 8 at density 2.75 gives 22.5, which becomes 22.
     */
    internal val Int.toDp: Int
        get() = (this * Resources.getSystem().displayMetrics.density + 0.5f).toInt()

    data class Size(val width: Int,val height: Int)
}
