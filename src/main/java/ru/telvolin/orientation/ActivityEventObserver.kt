/*
 * Pairs a Flow of ActivityEvent values with a suspending callback taking one event.
 */
package ru.telvolin.orientation

import kotlinx.coroutines.flow.Flow

interface ActivityEventObserver {

    fun activityState(): Flow<ActivityEvent>

    suspend fun onActivityEvent(activityEvent: ActivityEvent)
}
