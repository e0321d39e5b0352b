/*
 * Two receivers run the move-to-top step, one on the repeater alarm and one on screen-on or
 * unlock. Each keeps its broadcast pending with goAsync, waits for the SDK to be ready, injects
 * itself and calls the use case on a shared background scope.
 */
package ru.telvolin.push.repeater.domain.receivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.annotation.Keep
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import ru.telvolin.push.di.SdkInjector
import ru.telvolin.push.repeater.domain.repository.MoveToTopUseCase
import ru.telvolin.push.utils.extensions.defaultExceptionHandler

/**
 * SupervisorJob keeps one failed receiver job from cancelling the others, and the IO dispatcher
 * keeps database work off the main thread.
 */
private val receiverScope = CoroutineScope(SupervisorJob() + Dispatchers.IO + defaultExceptionHandler)

/** Moves the "on top" pushes up when the repeater's alarm goes off. */
@Keep
class AlarmSignalReceiver : BroadcastReceiver() {

    @Inject
    lateinit var moveToTopUseCase: MoveToTopUseCase

    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action != ACTION_ALARM) return
        // goAsync keeps the broadcast alive after onReceive returns, until finish is called.
        val pending = goAsync()
        receiverScope.launch {
            try {
                SdkInjector.isReady().first()
                // The use case runs only when inject returns a non-null value, because the
                // lateinit field would otherwise be unset.
                SdkInjector.inject(this@AlarmSignalReceiver)?.let { moveToTopUseCase() }
            } finally {
                // Called in finally so the pending broadcast is finished even when waiting or the
                // use case throws.
                pending.finish()
            }
        }
    }

    companion object {
        const val ACTION_ALARM = "ru.telvolin.push.sdk.ACTION_ON_TOP_ALARM"
    }
}

/** Moves the "on top" pushes up when the screen turns on. */
@Keep
class ScreenOnReceiver : BroadcastReceiver() {

    @Inject
    lateinit var moveToTopUseCase: MoveToTopUseCase

    override fun onReceive(context: Context, intent: Intent) {
        // Either turning the screen on or unlocking the device triggers the move. Every other
        // action is ignored.
        if (intent.action != Intent.ACTION_SCREEN_ON && intent.action != Intent.ACTION_USER_PRESENT) return
        val pending = goAsync()
        receiverScope.launch {
            try {
                SdkInjector.isReady().first()
                SdkInjector.inject(this@ScreenOnReceiver)?.let { moveToTopUseCase() }
            } finally {
                pending.finish()
            }
        }
    }
}
