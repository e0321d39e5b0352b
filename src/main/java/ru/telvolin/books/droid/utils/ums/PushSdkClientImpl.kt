/*
 * Keeps the user's id and access tokens and the device's FCM token as the app sets them, and hands
 * them to the push SDK through success/error callbacks, along with fixed branding (logger, app
 * name, icon, color) and the current theme. Tokens start null, so each provide call reports an
 * error until the matching update method has run; handleLogout clears only the id and access
 * tokens.
 */
package ru.telvolin.books.droid.utils.ums

import android.content.Context
import android.content.Intent
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.content.ContextCompat
import ru.telvolin.books.icon_push.R
import ru.telvolin.books.logger.Logger
import ru.telvolin.books.ui.utils.isNightMode
import ru.telvolin.push.data.model.AppTheme
import ru.telvolin.push.sdk.PushSdkClient
import ru.telvolin.push.sdk.PushSdkLogger
import ru.telvolin.push.sdk.PushUrlHandler
import ru.telvolin.design.colors.R as DesignR

/**
 * Имплементация для коммуникации между приложением и PushSdk
 *
 * @param context контекст для доступа к ресурсам
 */
@StabilityInferred(parameters = 0)
class PushSdkClientImpl(
    override val context: Context,
    override val handlers: List<PushUrlHandler>? = null
) : PushSdkClient {

    /**
     * SDK messages go to debug level and SDK errors to warning level, both under the tag PushSdk.
     */
    override val logger: PushSdkLogger = object : PushSdkLogger {
        override fun message(description: String) {
            Logger.debug("PushSdk",description)
        }

        override fun error(description: String) {
            Logger.warning("PushSdk",description)
        }
    }
    override val appName: String = "YOUR_APP_NAME"
    override val iconId: Int = R.drawable.icon_push_notification
    /**
     * Resolved once at construction from the given context, so later theme or configuration
     * changes do not alter it.
     */
    override val iconColor: Int = ContextCompat.getColor(context, DesignR.color.brand)

    override fun provideAppTheme(): AppTheme {
        // Checked on every call, so the reported theme follows the current night mode.
        return if (context.isNightMode()) {
            AppTheme.Night
        } else {
            AppTheme.Light
        }
    }

    override fun provideRoamingStatus(onSuccess: (isRoaming: Boolean) -> Unit, onError: (String) -> Unit) {
        // Reports roaming as true on every request and never calls onError.
        onSuccess(true)
    }

    override fun provideVideoPlayerIntent(): Intent? {
        return null
    }

    /**
     * Функция, вызываемая при логауте пользователя.
     * Сбрасывает [accessToken] и [idToken]
     */
    override fun handleLogout() {
        clear()
    }

    override fun refreshFcmToken(onSuccess: (token: String) -> Unit, onError: (reason: String) -> Unit) {
        // onSuccess returns Unit, so the elvis branch runs only when the token is null, and
        // exactly one callback fires; no new token is fetched, the last stored one is returned.
        fcmToken?.let(onSuccess) ?: onError("No fcmToken")
    }
    override fun provideAccessToken(onSuccess: (token: String) -> Unit, onError: (reason: String) -> Unit) {
        accessToken?.let(onSuccess) ?: onError("No accessToken")
    }

    override fun provideIdToken(onSuccess: (token: String) -> Unit, onError: (reason: String) -> Unit) {
        idToken?.let(onSuccess) ?: onError("No idToken")
    }

    /**
     * Очистка токенов пользователя
     */
    private fun clear() {
        synchronized(this) {
            // fcmToken is left intact, so refreshFcmToken still succeeds after logout.
            idToken = null
            accessToken = null
        }
    }

    private var idToken: String? = null
    private var accessToken: String? = null
    private var fcmToken: String? = null

    fun updateIdToken(token: String) {
        this.idToken = token
    }

    fun updateAccessToken(token: String) {
        this.accessToken = token
    }

    fun updateFcmToken(token: String) {
        fcmToken = token
    }

    companion object
}
