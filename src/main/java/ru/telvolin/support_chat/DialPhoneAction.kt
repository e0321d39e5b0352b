package ru.telvolin.support_chat

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri

/**
 * Performs a dial phone action.
 *
 */
class DialPhoneAction(private val activity: CallsFragment) : suspend (CallsScreenEvent) -> Unit {
    /**
     * Invoke the action with the given [CallsScreenEvent].
     *
     * @param event the [CallsScreenEvent] to use for dialing
     */
    override suspend operator fun invoke(event: CallsScreenEvent) {
        // Any other event is ignored.
        if (event is DialAction) {

            val intent = Intent(Intent.ACTION_VIEW).apply {
                // The number is put into the tel: URI unchanged.
                data = Uri.parse("tel:${event.phoneNumber.string}")
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }

            // If no app handles the tel: intent, the error is printed and the call attempt is
            // dropped.
            try {
                activity.startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                e.printStackTrace()
            }
        }
    }
}
