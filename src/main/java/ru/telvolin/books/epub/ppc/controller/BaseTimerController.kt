/*
 * Keeps one content timer in step with a lifecycle stream. create() collects lifecycle events:
 * OnResume resumes the timer, OnPause pauses it, and OnDestroy destroys it and then signals
 * canDestroyEvent. Subclasses pass content to initTimer, which swaps in a fresh started timer from
 * the factory. create() suspends while the lifecycle flow keeps emitting, so it needs its own
 * coroutine.
 */
package ru.telvolin.books.epub.ppc.controller

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import ru.telvolin.books.core.manager.timer.BaseContentTimer
import ru.telvolin.books.core.manager.timer.BaseContentTimerFactory
import ru.telvolin.books.epub.ppc.provider.LifecycleEvent
import ru.telvolin.books.epub.ppc.provider.LifecycleObserveProvider

/**
 * Базовый контроллер времени.
 *
 * @property timerFactory фабрика хранения времени.
 * @property lifecycleObserveProvider провайдер жизненного цикла.
 */
abstract class BaseTimerController<T>(
    private val timerFactory: BaseContentTimerFactory<T>,
    private val lifecycleObserveProvider: LifecycleObserveProvider
) : DestroyableController {

    /**
     * Null before initTimer and after destroyTimer; every call is null-safe, so lifecycle events
     * before content arrives do nothing.
     */
    private var contentTimer: BaseContentTimer<T>? = null

    /**
     * No replay, so a subscriber that attaches after OnDestroy never receives the signal.
     */
    private val canDestroyPrivateEvent = MutableSharedFlow<Unit>()
    override val canDestroyEvent: SharedFlow<Unit> = canDestroyPrivateEvent.asSharedFlow()

    suspend fun create() {
        lifecycleObserveProvider.lifecycleState.collect { event ->
            when (event) {
                LifecycleEvent.OnResume -> startTimer()
                LifecycleEvent.OnDestroy -> {
                    // The timer is torn down before the signal, so listeners never see a live
                    // timer.
                    destroyTimer()
                    canDestroyPrivateEvent.emit(Unit)
                }

                LifecycleEvent.OnPause -> stopTimer()
                LifecycleEvent.OnCreated -> Unit
                else -> Unit
            }
        }
    }

    /**
     * Инициализация таймера чтения.
     *
     * @param content данные используемые для создания таймера.
     */
    protected fun initTimer(content: T) {
        // Prevents two timers running at once; if the factory returns null, no timer remains.
        contentTimer?.destroyTimer()
        contentTimer = timerFactory.createTimer(content)?.apply { startTimer() }
    }

    /**
     * Запуск таймера чтения.
     */
    private fun startTimer() {
        contentTimer?.startTimer()
    }

    /**
     * Остановка таймера чтения.
     */
    private fun stopTimer() {
        contentTimer?.stopTimer()
    }

    /**
     * Уничтожение таймера.
     */
    protected fun destroyTimer() {
        contentTimer?.stopTimer()
        contentTimer?.destroyTimer()
        contentTimer = null
    }
}
