package ru.telvolin.sso.sms

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import com.google.android.gms.tasks.OnSuccessListener
import androidx.core.content.ContextCompat

/**
 * Listens for the SMS with the login code once launched from a host activity.
 */
interface IncomingSmsListener {
    fun launch(activity: Activity)
}

/**
 * Receives the consent intent that lets the user share one SMS with the app.
 */
fun interface OnSmsCodeCallback {
    fun onConsentIntent(intent: Intent)
}

/**
 * Starts the SMS user consent request; the consent screen is opened through the launcher, and its
 * result comes back to ConsentSmsReceiver.
 */
class SmsLauncherHandle(private val launcher: ActivityResultLauncher<Intent>) : IncomingSmsListener {
    override fun launch(activity: Activity) {
        ConsentSmsReceiver.startSmsRetriever(activity) { intent ->
            runCatching { launcher.launch(intent) }
        }
    }
}

/**
 * Passes the consent intent of a received SMS to the callback; timeouts and errors are dropped.
 */
class SmsCodeCallbackAdapter(private val callback: OnSmsCodeCallback) {
    fun onSmsRetrieved(extras: android.os.Bundle?) {
        val status = extras?.get(SmsRetriever.EXTRA_STATUS) as? Status ?: return
        if (status.statusCode != CommonStatusCodes.SUCCESS) return
        @Suppress("DEPRECATION")
        val consentIntent = extras.getParcelable<Intent>(SmsRetriever.EXTRA_CONSENT_INTENT) ?: return
        callback.onConsentIntent(consentIntent)
    }
}

/**
 * The broadcast Play services send when an SMS arrives during the consent request.
 */
class SmsUserConsentReceiver(private val adapter: SmsCodeCallbackAdapter) : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action == SmsRetriever.SMS_RETRIEVED_ACTION) {
            adapter.onSmsRetrieved(intent.extras)
        }
    }
}

/**
 * Registers the receiver once the consent request has started.
 */
class ConsentResultHandler(
    private val activity: Activity,
    private val receiver: SmsUserConsentReceiver,
) : OnSuccessListener<Void?> {
    override fun onSuccess(result: Void?) {
        ContextCompat.registerReceiver(
            activity,
            receiver,
            android.content.IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION),
            SmsRetriever.SEND_PERMISSION,
            null,
            ContextCompat.RECEIVER_EXPORTED,
        )
    }
}
