/*
 * Keeps the screen on while a book is read, using a full wake lock whose timeout is restarted by
 * each touch. create builds the lock and starts two collectors in the given scope: lifecycle
 * events release the lock on pause and destroy and re-arm it on resume, while every touch re-arms
 * it. After the destroy release, a signal goes out on canDestroyEvent. create must run before
 * anything else, because the lock is lateinit.
 */
package ru.telvolin.books.epub.ppc.controller

import android.content.Context
import android.os.PowerManager
import androidx.core.content.ContextCompat
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import ru.telvolin.books.epub.ppc.provider.LifecycleEvent
import ru.telvolin.books.epub.ppc.provider.LifecycleObserveProvider
import ru.telvolin.books.epub.ppc.provider.TouchObserveProvider
import ru.telvolin.books.epub.ui.screens.readers.EpubCoroutineScope
import ru.telvolin.books.ui.ext.isTablet

class AwakeController(
    private val context: Context,
    private val scope: EpubCoroutineScope,
    private val lifecycleObserveProvider: LifecycleObserveProvider,
    private val touchObserveProvider: TouchObserveProvider
) : DestroyableController {
    private lateinit var wl: PowerManager.WakeLock
    private val canDestroyPrivateEvent = MutableSharedFlow<Unit>()
    override val canDestroyEvent: SharedFlow<Unit> = canDestroyPrivateEvent.asSharedFlow()

    override fun create(startSessionTime: Long) {
        val powerManager = ContextCompat.getSystemService(context, PowerManager::class.java) as PowerManager
        wl = powerManager.newWakeLock(PowerManager.FULL_WAKE_LOCK, "App:EpubLock")
        scope.launch {
            lifecycleObserveProvider.lifecycleState.collect {
                when (it) {
                    LifecycleEvent.OnPause -> releaseAwake()
                    LifecycleEvent.OnDestroy -> {
                        releaseAwake()
                        // With no replay or buffer, this signal is dropped if nobody is collecting
                        // canDestroyEvent at that moment.
                        canDestroyPrivateEvent.emit(Unit)
                    }

                    LifecycleEvent.OnResume -> {
                        startAwake()
                    }

                    else -> {}
                }
            }
        }

        scope.launch {
            touchObserveProvider.touchFlow.collect {
                startAwake()
            }
        }
    }

    private fun startAwake() {
        // Releasing first makes each acquire start a fresh timeout instead of stacking holds on
        // the lock.
        releaseAwake()
        // Tablets hold the lock for 480000 ms (8 minutes), phones for 240000 ms (4 minutes).
        if (context.isTablet) {
            wl.acquire(TABLET_AWAKE_MS_TIMEOUT)
        } else {
            wl.acquire(PHONE_AWAKE_MS_TIMEOUT)
        }
    }

    private fun releaseAwake() {
        // The isHeld check matters because releasing an unheld wake lock throws, which can happen
        // after a timeout has expired or on pause.
        if (wl.isHeld) {
            wl.release()
        }
    }

    private companion object {
        const val TABLET_AWAKE_MS_TIMEOUT = 480000L
        const val PHONE_AWAKE_MS_TIMEOUT = 240000L
    }
}
