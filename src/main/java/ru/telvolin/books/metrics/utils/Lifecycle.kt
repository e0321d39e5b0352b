/*
 * Connects a LifecycleObserver to the application's activity callbacks, so it hears each resume
 * and pause of every activity and nothing from the other lifecycle steps.
 */
package ru.telvolin.books.metrics.utils

import android.app.Activity
import android.app.Application
import android.os.Bundle
import ru.telvolin.books.metrics.observers.LifecycleObserver

/**
 * Passes the pause and resume of every activity of the application to [observer].
 */
fun Application.subscribeOnLifecycle(observer: LifecycleObserver) {
    // The callbacks stay registered for the application's lifetime, and nothing here unregisters
    // them, so calling this twice delivers each resume and pause twice.
    registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
        override fun onActivityResumed(activity: Activity) = observer.onResume(activity)

        override fun onActivityPaused(activity: Activity) = observer.onPause(activity)

        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = Unit

        override fun onActivityStarted(activity: Activity) = Unit

        override fun onActivityStopped(activity: Activity) = Unit

        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit

        override fun onActivityDestroyed(activity: Activity) = Unit
    })
}
