/*
 * Connects the host app's push traffic to the SDK: start() creates notification channels,
 * registers the uid and asks the client for an FCM token. definePushHandler sorts incoming intents
 * between the SDK and the app. The token and login callbacks hand their work to
 * TokensInteractorImpl on one coroutine scope that runs one job at a time, and a failing job does
 * not cancel the others. The lateinit collaborators are never set by this class, so each must be
 * assigned before the first call that reads it, or Kotlin throws
 * UninitializedPropertyAccessException.
 */
package ru.telvolin.push.sdk

import android.content.Intent
import android.os.Bundle
import androidx.annotation.Keep
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import ru.telvolin.push.data.domain.TokensInteractorImpl
import ru.telvolin.push.data.domain.event.SdkEvent
import ru.telvolin.push.data.model.PushHandler
import ru.telvolin.push.metrica.PushSdkEventPublisher
import ru.telvolin.push.presentation.notification.presenter.NotificationContract
import ru.telvolin.push.repository.settings.NotificationSettingsRepository
import ru.telvolin.push.repository.token.TokensRepository
import ru.telvolin.push.repository.uid.UidRepository
import ru.telvolin.push.unc.Unc
import ru.telvolin.push.utils.NotificationHelper
import ru.telvolin.push.utils.extensions.command
import ru.telvolin.push.utils.extensions.defaultExceptionHandler
import ru.telvolin.push.utils.extensions.pushInfo

@Keep
class PushSdkImpl internal constructor(
    private val client: PushSdkClient,
) : PushSdk() {

    lateinit var unc: Unc

    lateinit var uidRepository: UidRepository

    internal lateinit var pushNotification: NotificationContract.PushNotification

    lateinit var pushSdkEventPublisher: PushSdkEventPublisher

    lateinit var notificationSettingsRepository: NotificationSettingsRepository

    lateinit var tokensRepository: TokensRepository

    /** One at a time, in call order: each token event reads and rewrites the stored bundle. */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO.limitedParallelism(1) + defaultExceptionHandler)

    /**
     * Built on first use, so tokensRepository must already be assigned when the first token event
     * runs; every later event reuses the same instance.
     */
    private val tokensInteractor by lazy { TokensInteractorImpl(tokensRepository) }

    /**
     * Channels are created synchronously, before anything can post a notification. Uid
     * registration is only queued on the scope. A token the client delivers goes through
     * onNewFirebaseToken, while a failed request is just logged.
     */
    internal fun start() {
        NotificationHelper.createNotificationChannels(client.context)
        scope.launch { uidRepository.register() }
        client.refreshFcmToken({ onNewFirebaseToken(it) }, { log("No Firebase token yet: $it") })
    }

    /**
     * Classifies a push intent. Missing or empty extras give Unknown. A command whose name starts
     * with "sdk_" is queued to the notification presenter and reported as Sdk, and any other
     * command goes back to the app as App. Failing both, extras carrying push info are queued as
     * Sdk. Any exception on the way, including from enqueueEvent or toPushCommand, becomes
     * PushHandler.Error instead of propagating. Example: a command named "sdk_show" yields Sdk,
     * while one named "promo" yields App.
     */
    override fun definePushHandler(intent: Intent): PushHandler = runCatching {
        val extras = intent.extras
        when {
            extras == null || extras.isEmpty -> PushHandler.Unknown
            intent.command != null -> {
                val command = intent.command!!
                if (command.name.startsWith("sdk_")) {
                    pushNotification.enqueueEvent(SdkEvent.Next(intent))
                    PushHandler.Sdk
                } else {
                    PushHandler.App(command.toPushCommand())
                }
            }
            extras.pushInfo != null -> {
                pushNotification.enqueueEvent(SdkEvent.Next(intent))
                PushHandler.Sdk
            }
            else -> PushHandler.Unknown
        }
    }.getOrElse { PushHandler.Error(it) }

    /**
     * uploadNotificationSettings runs only after onNewFcmToken completes, inside the same queued
     * job.
     */
    override fun onNewFirebaseToken(token: String) {
        scope.launch {
            tokensInteractor.onNewFcmToken(client.appName, token)
            uploadNotificationSettings()
        }
    }

    override fun onNewMpsToken(token: String) {
        scope.launch { tokensInteractor.onNewMpsToken(client.appName, token) }
    }

    override fun onUserLogin(idToken: String) {
        scope.launch { tokensInteractor.onUserLogin(client.appName, idToken) }
    }

    /**
     * The logout is queued on the scope, but active notifications are cleared at once on the
     * calling thread without waiting for that job.
     */
    override fun onUserLogout() {
        scope.launch { tokensInteractor.onUserLogout(client.appName) }
        pushNotification.clearActiveNotifications()
    }

    /**
     * useRemoteWorker picks between the repository's remote-worker upload and its direct upload.
     */
    override fun uploadNotificationSettings() {
        if (useRemoteWorker) {
            notificationSettingsRepository.uploadSettingsWithRemoteWorker()
        } else {
            notificationSettingsRepository.uploadSettings()
        }
    }

    override fun showNotificationCenter(extras: Bundle?) {
        unc.open(client.context, extras)
    }
}
