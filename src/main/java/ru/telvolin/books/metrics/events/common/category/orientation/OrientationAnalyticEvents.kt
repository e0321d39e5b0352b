/*
 * Declares the one analytics callback, for a switch to horizontal orientation.
 */
package ru.telvolin.books.metrics.events.common.category.orientation

import ru.telvolin.books.metrics.events.AnalyticEvents

interface OrientationAnalyticEvents : AnalyticEvents {

    fun onOrientationHorizontalChange()
}
