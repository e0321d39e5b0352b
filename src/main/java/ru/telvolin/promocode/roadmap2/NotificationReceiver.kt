/*
 * Handles the broadcast sent when a push notification is deleted by reporting a swipe analytics
 * event. onReceive starts a coroutine that waits for the first readiness signal from SdkInjector.
 * Only then are the lateinit fields injected, and only after that does it publish the event. If
 * readiness never emits, nothing is injected or sent.
 */
package ru.telvolin.promocode.roadmap2

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.annotation.Keep
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.launch
import ru.telvolin.push.data.domain.NotificationInteractor
import ru.telvolin.push.di.SdkInjector
import ru.telvolin.push.metrica.EventPushSwipe
import ru.telvolin.push.metrica.PushSdkEventPublisher
import ru.telvolin.push.sdk.PushSdk
import ru.telvolin.push.utils.Logging
import ru.telvolin.push.utils.extensions.defaultExceptionHandler

@Keep
class NotificationReceiver : BroadcastReceiver() {

    @Inject
    lateinit var notificationInteractor: NotificationInteractor

    @Inject
    lateinit var eventPublisher: PushSdkEventPublisher

    override fun onReceive(context: Context?, intent: Intent?) {
        if (intent != null && intent.action == "ru.telvolin.push.sdk.ACTION_DELETE_NOTIFICATION") {
            // A fresh scope with its own Job lets onReceive return at once while the wait and
            // publish run in the background.
            CoroutineScope(Job() + defaultExceptionHandler).launch {
                // Dependencies can only be injected once the SDK is ready
                SdkInjector.isReady().take(1).collect {
                    SdkInjector.inject(this@NotificationReceiver)
                }
                // This runs only after collect returns, which take(1) ensures after the first
                // emission, so eventPublisher is injected by then.
                sendAnalyticsPushSwipe(intent)
            }
        }
    }

    /**
     * Any exception, including an uninitialized lateinit field, is caught, logged and returned as
     * a failed Result.
     */
    private fun sendAnalyticsPushSwipe(intent: Intent): Result<Unit> {
        return runCatching {
            PushSdk.log("$tag.sendAnalyticsPushSwipe")

            // The content type falls back to "text" when the intent has no extras or no such key.
            eventPublisher.onPushSdkEvent(
                EventPushSwipe(intent.extras?.getString("KEY_CONTENT_TYPE", null) ?: "text")
            )
        }.also { it.exceptionOrNull()?.let { e -> Logging.e(e) } }
    }

    private val tag: String?
        get() = NotificationReceiver::class.simpleName
}
