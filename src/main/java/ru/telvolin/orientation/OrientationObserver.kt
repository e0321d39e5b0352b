/*
 * Pairs a Flow of Orientation values with a suspending setter; implementations define how they
 * interact.
 */
package ru.telvolin.orientation

import kotlinx.coroutines.flow.Flow
import ru.telvolin.books.entity.pojo.orientation.Orientation

interface OrientationObserver {
    fun orientationState(): Flow<Orientation>

    suspend fun setOrientation(orientation: Orientation)
}
