/*
 * Groups the activity-event and orientation observers so one object supplies both.
 */
package ru.telvolin.orientation

interface OrientationDependencies {
    val activityEventObserver: ActivityEventObserver

    val orientationObserver: OrientationObserver
}
