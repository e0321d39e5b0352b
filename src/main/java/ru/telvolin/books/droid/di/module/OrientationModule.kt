/*
 * Builds two observer objects, one relaying Orientation values and one relaying ActivityEvent
 * values, to whoever collects them. Each anonymous object keeps its own private holder created by
 * flow with FlowType.REPLAY, accepts new values through its suspend setter and gives readers the
 * holder's observe() Flow, so producers and collectors touch only the interface.
 */
package ru.telvolin.books.droid.di.module

import kotlinx.coroutines.flow.Flow
import ru.telvolin.books.core.utils.event.FlowType
import ru.telvolin.books.core.utils.event.flow
import ru.telvolin.books.entity.pojo.orientation.Orientation
import ru.telvolin.orientation.ActivityEvent
import ru.telvolin.orientation.ActivityEventObserver
import ru.telvolin.orientation.OrientationObserver

class OrientationModule {

    fun provideOrientationObserver(): OrientationObserver = object : OrientationObserver {
        // Held per object, so a second call to this provider builds a separate observer with its
        // own holder.
        private val orientationObserver = flow<Orientation>(FlowType.REPLAY)

        override fun orientationState(): Flow<Orientation> = orientationObserver.observe()

        override suspend fun setOrientation(orientation: Orientation) {
            orientationObserver.emit(orientation)
        }
    }

    fun provideActivityEventObserve(): ActivityEventObserver = object : ActivityEventObserver {
        private val privateState = flow<ActivityEvent>(FlowType.REPLAY)
        override fun activityState(): Flow<ActivityEvent> = privateState.observe()
        override suspend fun onActivityEvent(activityEvent: ActivityEvent) {
            privateState.emit(activityEvent)
        }
    }
}
