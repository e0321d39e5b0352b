/*
 * Counts whole seconds spent on one content item and reports them to a list of providers.
 * startTimer runs a one-second java.util.Timer that bumps a counter and, on the IO dispatcher,
 * sends the running total to each provider whose sync interval divides it. stopTimer sends every
 * provider the seconds counted since the last start. A STOP/START state turns a repeated start or
 * stop into a no-op, and the counter is never reset, so it keeps growing across restarts.
 */
package ru.telvolin.books.core.manager.timer

import java.util.Timer
import kotlin.concurrent.timer
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import ru.telvolin.books.dispatcher.DefaultDispatcherProvider
import ru.telvolin.books.dispatcher.DispatcherProvider
import ru.telvolin.books.logger.Logger

/**
 * Base implementation for content timers
 */
abstract class BaseContentTimer<T>(
    private val content: T,
    private val managers: List<TimerProvider<T>>,
    dispatcherProvider: DispatcherProvider = DefaultDispatcherProvider,
) {
    private var timer: Timer? = null
    private val scope = CoroutineScope(dispatcherProvider.io)

    // seconds
    private var lastStartTime = 0L
    private var currentTimeSpent = 0L

    private var state = MutableStateFlow(State.STOP)

    /**
     * Start to calculate time
     */
    fun startTimer() {
        if (state.value != State.STOP) return
        state.value = State.START
        Logger.debug(TAG, TAG_START_TIMER)
        // Marks where this run begins so stopTimer can report only this run: with 30 seconds
        // already counted and 12 more, it reports 12.
        lastStartTime = currentTimeSpent
        run {
            val timerInternal = timer(
                name = null,
                daemon = false,
                initialDelay = 0,
                period = 1000
            ) {
                // Runs on the timer thread; the first tick fires with no delay, so the counter
                // grows by one right after start.
                currentTimeSpent++
                notifyProvider()
            }

            timer = timerInternal
        }
    }

    /**
     * Stop until restart
     */
    fun stopTimer() {
        if (state.value != State.START) return
        state.value = State.STOP
        Logger.debug(TAG, TAG_STOP_TIMER)
        scope.launch {
            val spentInTimer = (currentTimeSpent - lastStartTime).toDuration(DurationUnit.SECONDS)
            managers.forEach { provider ->
                provider.onTimerStop(
                    content = content,
                    currentTime = spentInTimer
                )
            }
        }
        timer?.cancel()
    }

    /**
     * Stop and release the timer.
     */
    fun destroyTimer() {
        Logger.debug(TAG, TAG_DESTROY_TIMER)
        stopTimer()
        timer = null
    }

    private fun notifyProvider() {
        scope.launch {
            // A provider with a 10-second interval gets syncTime at totals 10, 20, 30 and so on.
            managers
                .filter { provider ->
                    currentTimeSpent % provider.syncInterval.inWholeSeconds == 0L
                }
                .forEach { provider ->
                    provider.syncTime(
                        content = content,
                        spendTime = currentTimeSpent.toDuration(DurationUnit.SECONDS)
                    )
                }
        }
    }

    companion object {
        private const val TAG = "TimerTag"
        private const val TAG_START_TIMER = "startTimerCommand"
        private const val TAG_STOP_TIMER = "stopTimerCommand"
        private const val TAG_DESTROY_TIMER = "destroyTimer"
    }
}
