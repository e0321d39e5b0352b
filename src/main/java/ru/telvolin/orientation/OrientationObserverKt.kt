/*
 * Registers application-wide activity lifecycle callbacks that wrap each Android callback in an
 * ActivityEvent and pass it to the observer from a newly launched coroutine, and maps the platform
 * orientation constant onto the app's Orientation. Each callback launches its own coroutine, so
 * the observer sees events in callback order only if the scope's dispatcher runs them in that
 * order.
 */
package ru.telvolin.orientation

import android.app.Activity
import android.app.Application
import android.content.res.Configuration
import android.os.Bundle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import ru.telvolin.books.entity.pojo.orientation.Orientation

/**
 * Передаёт события жизненного цикла активити в [activityEventObserver].
 * При создании активити сначала выставляет в [orientation] текущую ориентацию приложения.
 *
 * @param coroutineScope          скоуп, в котором запускается обработка событий
 * @param orientation             получатель текущей ориентации
 * @param activityEventObserver   получатель событий жизненного цикла активити
 */
fun Application.attachOrientationActivityState(
	coroutineScope: CoroutineScope,
	orientation: OrientationObserver,
	activityEventObserver : ActivityEventObserver
) {
	registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
		override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
			coroutineScope.launch {
				// Reads the Application's configuration, not the activity's; it runs before the
				// Created event inside the same coroutine.
				orientation.setOrientation(
					resources.configuration.orientation.toAppOrientation()
				)
				activityEventObserver.onActivityEvent(
					ActivityEvent.Created(activity)
				)
			}
		}

		override fun onActivityStarted(activity: Activity) {
			coroutineScope.launch {
				activityEventObserver.onActivityEvent(
					ActivityEvent.Started(activity)
				)
			}
		}

		override fun onActivityResumed(activity: Activity) {
			coroutineScope.launch {
				activityEventObserver.onActivityEvent(
					ActivityEvent.Resumed(activity)
				)
			}
		}

		override fun onActivityPaused(activity: Activity) {
			coroutineScope.launch {
				activityEventObserver.onActivityEvent(
					ActivityEvent.Paused(activity)
				)
			}
		}

		override fun onActivityStopped(activity: Activity) {
			coroutineScope.launch {
				activityEventObserver.onActivityEvent(
					ActivityEvent.Stopped(activity)
				)
			}
		}

		// Saving instance state produces no event and is not forwarded.
		override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

		override fun onActivityDestroyed(activity: Activity) {
			coroutineScope.launch {
				activityEventObserver.onActivityEvent(
					ActivityEvent.Destroyed(activity)
				)
			}
		}
	})
}

fun Int.toAppOrientation(): Orientation {
	// Only ORIENTATION_PORTRAIT gives VERTICAL; every other value, including ORIENTATION_LANDSCAPE
	// and ORIENTATION_UNDEFINED, gives HORIZONTAL.
	return if (this == Configuration.ORIENTATION_PORTRAIT){
		Orientation.VERTICAL
	} else {
		Orientation.HORIZONTAL
	}
}
