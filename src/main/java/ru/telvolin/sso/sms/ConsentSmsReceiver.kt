/*
 * Turns SMS User Consent results into one-time codes. startSmsRetriever schedules removal of any
 * earlier receiver, stores a new SmsUserConsentReceiver in smsReceiver and starts the consent
 * request, whose success goes to ConsentResultHandler. The launcher handles made for a fragment,
 * an activity or an existing launcher route the consent activity's result into handleSmsResult,
 * which checks the message and passes its first four characters to the callback set by
 * setCallback. Listener and receiver are object-wide, so a newer call replaces what an older one
 * stored. Unregistering runs on AppExecutor with the receiver captured when the action is built,
 * so smsReceiver can be cleared right after scheduling.
 */
package ru.telvolin.sso.sms

import android.app.Activity
import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import com.google.android.gms.auth.api.phone.SmsRetriever
import ru.telvolin.sso.sms.SmsCodeRetriever.SmsCodeCallback
import ru.telvolin.sso.utils.AppExecutor

object ConsentSmsReceiver : SmsCodeRetriever {

    // A consent SMS starts with the 4-digit code followed by " - " and the text
    private val smsCodePattern = Regex("\\d{4} - .+")

    /**
     * Cleared after the first matching message, so each setCallback delivers at most one code.
     */
    private var pendingListener: SmsCodeCallback? = null
    /**
     * The receiver made by the latest startSmsRetriever, which the unregister actions read when
     * they are constructed.
     */
    private var smsReceiver: SmsUserConsentReceiver? = null

    override fun setCallback(listener: SmsCodeCallback) {
        pendingListener = listener
    }

    override fun createForFragment(f: Fragment): SmsLauncherHandle {
        return SmsLauncherHandle(
            f.registerForActivityResult(
                ActivityResultContracts.StartActivityForResult()
            ) { onFragmentResult(f, it) }
        )
    }

    override fun createForActivity(activity: ComponentActivity): SmsLauncherHandle {
        return SmsLauncherHandle(
            activity.registerForActivityResult(
                ActivityResultContracts.StartActivityForResult()
            ) { onComponentResult(activity, it) }
        )
    }

    override fun createForLauncher(launcher: ActivityResultLauncher<Intent>) = SmsLauncherHandle(launcher)


    override fun handleResult(activity: Activity, activityResult: ActivityResult) {
        handleSmsResult(activity, activityResult.resultCode, activityResult.data)
    }

    override fun startRetriever(activity: Activity) {
        // Only schedules unregistering of the current receiver and forgets it; nothing is started
        // here.
        AppExecutor.execute(UnregisterReceiverAction(activity))
        smsReceiver = null
    }

    override fun detach(f: Fragment) {
        AppExecutor.execute(UnregisterFromFragmentAction(f))
        smsReceiver = null
    }

    private class UnregisterFromFragmentAction(val fragment: Fragment) : () -> Unit {
        /**
         * Captured at construction, so detach can null smsReceiver at once and this action still
         * unregisters the old receiver.
         */
        private val receiver = smsReceiver
        override fun invoke() {
            // runCatching swallows the exception thrown if the receiver is not registered or the
            // fragment has no activity.
            receiver?.let { runCatching { fragment.requireActivity().unregisterReceiver(it) } }
        }
    }

    private fun onComponentResult(activity: ComponentActivity, result: ActivityResult) {
        handleSmsResult(activity, result.resultCode, result.data)
    }

    private fun onFragmentResult(fragment: Fragment, result: ActivityResult) {
        handleSmsResult(fragment.requireActivity(), result.resultCode, result.data)
    }

    /**
     * This reads smsReceiver when it is created, not when it runs on AppExecutor.
     */
    private class UnregisterReceiverAction(val activity: Activity) : () -> Unit {
        private val receiver = smsReceiver
        override fun invoke() {
            receiver?.let { runCatching { activity.unregisterReceiver(it) } }
        }
    }

    private fun handleSmsResult(
        activity: Activity,
        resultCode: Int,
        data: Intent?
    ) {
        // A cancelled consent dialog or missing data returns early, leaving both the receiver and
        // the pending listener in place.
        if (resultCode != Activity.RESULT_OK || data == null)
            return
        val message = data.getStringExtra(SmsRetriever.EXTRA_SMS_MESSAGE)
            ?: return
        // The whole message must match: "1234 - Your code" passes and yields "1234", while "Code
        // 1234" is ignored.
        val matches = smsCodePattern.matches(message)
        if (matches) {
            pendingListener?.onCodeReceived(message.substring(0, 4))
            pendingListener = null
        }
        // The receiver is dropped whether or not the message matched; a non-matching message keeps
        // the listener pending.
        AppExecutor.execute(UnregisterReceiverAction(activity))
        smsReceiver = null
    }

    fun startSmsRetriever(
        activity: Activity,
        onSms: OnSmsCodeCallback
    ) {
        AppExecutor.execute(UnregisterReceiverAction(activity))
        val receiver = SmsUserConsentReceiver(SmsCodeCallbackAdapter(onSms))
        smsReceiver = receiver
        // Only success is handled, giving ConsentResultHandler the activity and the new receiver.
        SmsRetriever.getClient(activity).startSmsUserConsent("MTC_ID")
            .addOnSuccessListener(
                ConsentResultHandler(activity, receiver)
            )
    }
}
