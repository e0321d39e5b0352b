/*
 * Presenter that reports push and play taps to the analytics publisher and sends an "opened"
 * callback through the notification interactor. The analytics calls run at once on the caller's
 * thread; their failures are logged and not rethrown. The callback is launched as a coroutine on
 * the IO dispatcher.
 */
package ru.telvolin.push.presentation.ui

import android.content.Intent
import androidx.annotation.Keep
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import ru.telvolin.push.data.domain.NotificationInteractor
import ru.telvolin.push.metrica.EventPushPlayTap
import ru.telvolin.push.metrica.EventPushTap
import ru.telvolin.push.metrica.PushSdkEventPublisher
import ru.telvolin.push.sdk.PushSdk
import ru.telvolin.push.utils.Logging
import ru.telvolin.push.utils.extensions.defaultExceptionHandler
import ru.telvolin.push.utils.extensions.pushInfo

/**
 * Имплементация Presenter. Используется для отправки нажатий в аналитику и
 * колбэка об открытии пуша.
 * @property notificationInteractor [NotificationInteractor].
 * @property eventPublisher [PushSdkEventPublisher].
 */
@Keep
class SdkPresenterImpl(
    private val notificationInteractor: NotificationInteractor,
    private val eventPublisher: PushSdkEventPublisher
) : Contract.Presenter, CoroutineScope {

    /**
     * With SupervisorJob, one failed callback does not cancel later launches, and uncaught errors
     * go to defaultExceptionHandler.
     */
    override val coroutineContext: CoroutineContext = SupervisorJob() + Dispatchers.IO + defaultExceptionHandler

    override fun sendAnalyticsPlayTap(intent: Intent) {
        PushSdk.log("SdkPresenter.sendAnalyticsPlayTap")
        try {
            // The intent is not read, so every call publishes the same plain play-tap event.
            eventPublisher.onPushSdkEvent(EventPushPlayTap())
        } catch (t: Throwable) {
            Logging.e(t)
        }
    }

    override fun sendAnalyticsPushTap(intent: Intent) {
        PushSdk.log("SdkPresenter.sendAnalyticsPushTap")
        intent.extras?.let {
            // A push counts as "banner" only if its imageUri is non-empty; a null pushInfo, a null
            // image or "" gives "text". Without extras, no event is sent.
            val pushType = if (!it.pushInfo?.imageUri.isNullOrEmpty()) "banner" else "text"
            try {
                eventPublisher.onPushSdkEvent(EventPushTap(pushType, it))
            } catch (t: Throwable) {
                Logging.e(t)
            }
        }
    }

    override fun sendCallbackOpened(intent: Intent) {
        PushSdk.log("SdkPresenter.sendCallbackOpened")
        intent.extras?.let { bundle ->
            val informId = bundle.getString("inform-id", "")
            val clientApp = bundle.getString("KEY_CLIENT_APP") ?: ""
            // The method returns before the callback completes.
            launch {
                notificationInteractor.sendCallbackPushOpened(clientApp, informId)
            }
        }
    }

    companion object {
        private const val TAG = "SdkPresenter"
    }
}
