/*
 * Wraps each Android activity lifecycle callback in a typed event that carries the activity it
 * concerns.
 */
package ru.telvolin.orientation

import android.app.Activity

/**
 * Every subclass overrides activity in its data-class constructor, so equality and copy compare
 * the activity.
 */
sealed class ActivityEvent(open val activity: Activity) {

    data class Resumed(override val activity: Activity) : ActivityEvent(activity)
    data class Paused(override val activity: Activity) : ActivityEvent(activity)
    data class Created(override val activity: Activity) : ActivityEvent(activity)
    data class Destroyed(override val activity: Activity) : ActivityEvent(activity)
    data class Started(override val activity: Activity) : ActivityEvent(activity)
    data class Stopped(override val activity: Activity) : ActivityEvent(activity)
}
