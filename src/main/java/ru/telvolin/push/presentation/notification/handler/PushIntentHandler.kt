/*
 * Builds the intents around a push notification. createActionIntent picks the screen a tap lands
 * on by push kind and packs the push, plus the client app name, into its extras. resolveTarget
 * later turns those extras into what the tap finally opens: the host app's launcher, nothing when
 * a host handler consumed the url, UncActivity or the web screen, or a plain view intent.
 */
package ru.telvolin.push.presentation.notification.handler

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.annotation.Keep
import ru.telvolin.push.data.domain.ParsedPush
import ru.telvolin.push.nspk.presentation.NspkActivity
import ru.telvolin.push.player.SdkPlayerActivity
import ru.telvolin.push.presentation.browser.SdkWebActivity
import ru.telvolin.push.presentation.relay.RelayActivity
import ru.telvolin.push.sdk.PushSdk
import ru.telvolin.push.unc.presentation.UncActivity
import ru.telvolin.push.utils.deeplink.UriHelper

/**
 * The intents behind a push: the one its tap sends (through RelayActivity, or the payment and
 * video screens), and the target the tap opens.
 */
@Keep
interface PushIntentHandler {

    fun createActionIntent(context: Context, push: ParsedPush): Intent

    /** The screen a tapped push opens, or null when a host app handler took the url. */
    fun resolveTarget(context: Context, extras: android.os.Bundle): Intent?
}

@Keep
class PushIntentHandlerImpl : PushIntentHandler {

    override fun createActionIntent(context: Context, push: ParsedPush): Intent {
        val target = when (push) {
            is ParsedPush.Payment -> NspkActivity::class.java
            is ParsedPush.Video -> SdkPlayerActivity::class.java
            else -> RelayActivity::class.java
        }
        return Intent(context, target).apply {
            action = ACTION_OPEN_PUSH
            putExtras(push.toBundle())
            putExtra(KEY_CLIENT_APP, PushSdk.client?.appName.orEmpty())
            // CLEAR_TOP reuses an existing instance of the target in the task instead of stacking
            // another, and NEW_TASK lets a non-activity context start it.
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
        }
    }

    override fun resolveTarget(context: Context, extras: android.os.Bundle): Intent? {
        val url = extras.getString("url").orEmpty()
        if (url.isEmpty()) {
            return context.packageManager.getLaunchIntentForPackage(context.packageName)
        }
        val uri = Uri.parse(url)
        // Host handlers are asked in order and the first that returns true stops the rest; the ==
        // true check also covers a missing client or handler list.
        if (PushSdk.client?.handlers?.any { it.handle(context, uri) } == true) return null
        val scheme = uri.scheme?.lowercase()
        val intent = when {
            UriHelper.isAnyUncUri(uri) -> Intent(context, UncActivity::class.java)
            scheme == "http" || scheme == "https" -> Intent(context, SdkWebActivity::class.java)
            else -> Intent(Intent.ACTION_VIEW, uri).apply {
                UriHelper.resolveEcoSystemPackageName(uri)?.let { setPackage(it) }
            }
        }
        return intent.apply {
            // Extras go only to explicit intents for the SDK screens. A view intent has no
            // component, even with a package set, so push data is not passed along with it.
            if (component != null) putExtras(extras)
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
    }

    companion object {
        const val ACTION_OPEN_PUSH = "ru.telvolin.push.sdk.ACTION_OPEN_PUSH"
        const val KEY_CLIENT_APP = "KEY_CLIENT_APP"
    }
}
