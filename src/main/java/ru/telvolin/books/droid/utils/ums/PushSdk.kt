package ru.telvolin.books.droid.utils.ums

import android.content.Context
import android.util.Log
import androidx.compose.runtime.internal.StabilityInferred
import com.google.firebase.messaging.RemoteMessage
import java.net.InetAddress
import kotlin.concurrent.thread
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ru.telvolin.books.droid.source.proxy.AuthProxy
import ru.telvolin.books.metrics.push.PushProvider
import ru.telvolin.push.data.model.PushHandler

/**
 * Класс для интеграции с mts-push-SDK
 */
@StabilityInferred(parameters = 0)
class PushSdk(
    context: Context,
    private val authProxy: AuthProxy,
    private val pushProvider: PushProvider,
) : CoroutineScope by MainScope() {

    private val pushSdkClientImpl: PushSdkClientImpl =
        PushSdkClientImpl(context = context)

    internal val pushSdk: ru.telvolin.push.sdk.PushSdk =
        ru.telvolin.push.sdk.PushSdk.create(
            pushSdkClientImpl,
        )

    /**
     * Метод, стартующий интеграцию
     */
    fun start() {
        warmUpDns()

        // Collection runs in MainScope, so it lasts until that scope is cancelled. A null auth
        // value means logout: the stored tokens are cleared before the SDK is told, so token
        // requests made during logout get onError.
        launch {
            authProxy.observeAuth().collect { authInfo ->
                if (authInfo == null) {
                    pushSdkClientImpl.handleLogout()
                    pushSdk.onUserLogout()
                } else {
                    // The access token is stored first because updateIdToken calls onUserLogin,
                    // and the SDK can then already obtain the access token.
                    authInfo.ssoToken?.let { updateAccessToken(it) }
                    authInfo.idToken?.let { updateIdToken(it) }
                }
            }
        }

        launch {
            pushProvider.observePushToken().collect(::onFirebaseToken)
        }
        launch {
            pushProvider.observeMessageData().collect(::onFirebaseMessage)
        }
    }

    /**
     * Метод, обрабатывающий пуши пришедшие из [PushProvider].
     * Если пуш не обработан PushSdk, он передаётся в [UMS]
     *
     * @param remoteMessage пуш, данные которого передаются в сдк в виде [android.content.Intent]
     */
    internal fun onFirebaseMessage(remoteMessage: RemoteMessage) {
        // Only PushHandler.Sdk counts as handled. App, Error and Unknown all fall through to UMS,
        // which ignores pushes without a non-empty title and text.
        if (remoteMessage.toIntent().let(pushSdk::definePushHandler).isNotProcessed()) {
            UMS().processPush(pushSdkClientImpl.context, remoteMessage.data)
        }
    }

    private fun PushHandler.isNotProcessed(): Boolean =
        when (this) {
            PushHandler.Sdk -> false
            is PushHandler.App, is PushHandler.Error, PushHandler.Unknown -> true
        }

    /**
     * Метод сохранения нового токена для фаербейз и передачи его в PushSdk
     *
     * @param fcmToken сгенерированный Firebase ключ
     */
    internal fun onFirebaseToken(fcmToken: String) {
        // The token is stored before the SDK is notified, so refreshFcmToken can already return
        // it.
        pushSdkClientImpl.updateFcmToken(fcmToken)
        pushSdk.onNewFirebaseToken(fcmToken)
    }

    /**
     * Метод сохранения ID-токена и уведомления PushSdk о входе пользователя.
     * Выполняется на [Dispatchers.IO]
     *
     * @param idToken ID-токен пользователя
     */
    internal suspend fun updateIdToken(idToken: String) {
        withContext(Dispatchers.IO) {
            pushSdkClientImpl.updateIdToken(idToken)
            pushSdk.onUserLogin(idToken)
        }
    }

    /**
     * Метод сохранения access-токена для PushSdk
     */
    internal fun updateAccessToken(accessToken: String) {
        pushSdkClientImpl.updateAccessToken(accessToken)
    }

    /**
     * Метод, заранее в отдельном потоке разрешающий DNS-имя хоста пуш-сервиса
     */
    private fun warmUpDns() {
        // The lookup runs on a plain thread to keep network work off the main thread. The result
        // is discarded, and a failure is only logged.
        thread {
            try {
                InetAddress.getByName("pushsdk.example")
            } catch (e: Exception) {
                Log.d("PUSH_SDK", "Can't resolve host name")
            }
        }
    }
}
