/*
 * Holds the snap settings: an edge fraction from 0 to 1, plus expand and collapse durations.
 */
package ru.telvolin.books.ui.compose.common.collapsing.snap

import androidx.annotation.FloatRange
import androidx.compose.runtime.Immutable

@Immutable
class SnapStrategy(
    @FloatRange(0.0, 1.0) val edge: Float = 0.5f,
    val expandDuration: Int = 400,
    val collapseDuration: Int = 400
)
