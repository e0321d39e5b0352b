package ru.telvolin.design.extensions

import android.content.res.Resources

/**
 * Перевод значения из DP в пиксели
 */
fun Int.getToDp(): Int {
        val density = Resources.getSystem().displayMetrics.density
        // Adding 0.5 rounds to the nearest pixel. For example, 10 dp at density 2.75 gives 27.5 +
        // 0.5, which is 28 px. This uses the system density.
        return (this * density + 0.5f).toInt()
}
