/*
 * Ties a content timer to lifecycle events. createTimer suspends while it collects the provider's
 * state: it starts the timer on resume, stops it on pause and destroys it on destroy. Subclasses
 * call initTimer with content to get a fresh timer from the factory. Every call goes through a
 * null-safe reference, so events that arrive before initTimer do nothing.
 */
package ru.telvolin.books.reader.service.ppc.controllers

import ru.telvolin.books.core.manager.timer.BaseContentTimer
import ru.telvolin.books.core.manager.timer.BaseContentTimerFactory
import ru.telvolin.books.reader.service.ppc.providers.LifecycleEvent
import ru.telvolin.books.reader.service.ppc.providers.LifecycleObserveProvider

abstract class BaseTimerController<T>(
    private val timerFactory: BaseContentTimerFactory<T>,
    private val lifecycleEventObserveProvider: LifecycleObserveProvider
) {

    private var contentTimer: BaseContentTimer<T>? = null

    suspend fun createTimer() {
        lifecycleEventObserveProvider.state.collect { event ->
            when (event) {
                LifecycleEvent.ON_RESUME -> startTimer()
                LifecycleEvent.ON_PAUSE -> stopTimer()
                LifecycleEvent.ON_DESTROY -> destroyTimer()
                else -> {
                    // do nothing
                }
            }
        }
    }

    protected fun initTimer(content: T) {
        // Destroys any previous timer first, so a replaced timer does not keep running next to the
        // new one.
        contentTimer?.destroyTimer()
        contentTimer = timerFactory.createTimer(content)
        contentTimer?.startTimer()
    }

    internal fun startTimer() {
        contentTimer?.startTimer()
    }

    private fun stopTimer() {
        contentTimer?.stopTimer()
    }

    protected fun destroyTimer() {
        contentTimer?.stopTimer()
        contentTimer?.destroyTimer()
        // Clearing the reference turns later resume and pause events into no-ops until initTimer
        // runs again.
        contentTimer = null
    }
}
