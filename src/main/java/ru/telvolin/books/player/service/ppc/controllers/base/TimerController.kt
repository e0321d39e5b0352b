/*
 * Runs a content timer from three streams: the current audio data, the player's playing callbacks
 * and lifecycle events. Each new distinct AudioData rebuilds the timer, and later playing or
 * paused callbacks start or stop it. Both collectors write the one contentTimer field. create
 * suspends until both collectors finish, or until the caller's coroutine is cancelled.
 */
package ru.telvolin.books.player.service.ppc.controllers.base

import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.transformLatest
import ru.telvolin.books.core.manager.timer.BaseContentTimer
import ru.telvolin.books.core.manager.timer.ContentTimer
import ru.telvolin.books.core.manager.timer.ContentTimerData
import ru.telvolin.books.player.entity.ContentData
import ru.telvolin.books.player.service.player.AudioPlayer
import ru.telvolin.books.player.service.player.PlayerCallback
import ru.telvolin.books.player.service.ppc.controllers.PlayerController
import ru.telvolin.books.player.service.ppc.providers.AudioDataObserveProvider
import ru.telvolin.books.player.service.ppc.providers.LifecycleEvent
import ru.telvolin.books.player.service.ppc.providers.LifecycleObserveProvider

class TimerController(
    private val timerFactory: ContentTimer.Factory,
    private val audioPlayer: AudioPlayer,
    private val lifecycleProvider: LifecycleObserveProvider,
    private val audioDataProvider: AudioDataObserveProvider,
) : PlayerController {

    /**
     * This is null before the first Init and after destroyTimer, and in that state startTimer and
     * stopTimer do nothing.
     */
    private var contentTimer: BaseContentTimer<ContentTimerData>? = null

    @OptIn(FlowPreview::class)
    override suspend fun create() {
        // coroutineScope ties both launched collectors to this call, so cancelling the caller
        // cancels both.
        coroutineScope {
            launch {
                // transformLatest cancels the callback subscription for the old content when new
                // AudioData arrives, so its Start and Stop events never reach the new timer.
                audioDataProvider.state
                    .filterIsInstance<ContentData.AudioData>()
                    .distinctUntilChanged()
                    .transformLatest { data ->
                        emitAll(
                            audioPlayer.playerCallback
                                .filterIsInstance<PlayerCallback.Playing>()
                                .map { if (it.isPlaying) TimerEvent.Start else TimerEvent.Stop }
                                // emit initial only once
                                .onStart { emit(TimerEvent.Init(data)) }
                                .debounce { if (it is TimerEvent.Init) 0L else 500L }
                                .distinctUntilChanged()
                        )
                    }
                    .collect {
                        // Init has a zero debounce, so it arrives first and the timer exists
                        // before any Start. Start and Stop wait 500 ms, and only the last one
                        // wins: Playing(true) followed by Playing(false) within 300 ms yields only
                        // Stop.
                        when (it) {
                            is TimerEvent.Init -> initTimer(it.data)
                            TimerEvent.Start -> startTimer()
                            TimerEvent.Stop -> stopTimer()
                        }
                    }
            }

            launch {
                lifecycleProvider.state
                    .collect {
                        when (it) {
                            // ON_STOP only pauses the timer and keeps it, so a later Start resumes
                            // the same timer.
                            LifecycleEvent.ON_STOP -> stopTimer()
                            LifecycleEvent.ON_DESTROY -> destroyTimer()
                            else -> {}
                        }
                    }
            }
        }
    }

    private fun initTimer(audioData: ContentData.AudioData) {
        // The previous timer is torn down before it is replaced, so it is not left running.
        destroyTimer()
        contentTimer = timerFactory.createTimer(
            ContentTimerData(
                mediaContent = audioData.content,
                startSessionTime = audioData.startTime,
            )
        )
    }

    private fun startTimer() {
        contentTimer?.startTimer()
    }

    private fun stopTimer() {
        contentTimer?.stopTimer()
    }

    private fun destroyTimer() {
        // The timer is destroyed before the reference is cleared.
        contentTimer?.destroyTimer()
        contentTimer = null
    }

    private companion object

    /**
     * The interface is sealed, so the when in create covers every case without an else.
     */
    private sealed interface TimerEvent {
        data class Init(val data: ContentData.AudioData) : TimerEvent
        data object Start : TimerEvent
        data object Stop : TimerEvent
    }
}
