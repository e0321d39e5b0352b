package ru.telvolin.support_chat

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri

/**
 * Performs a dial phone action.
 *
 */
class DialPhoneAction(private val activity: CallsFragment) : suspend (CallEvent) -> Unit {
    /**
     * Invoke the action with the given [CallEvent].
     *
     * @param event the [CallEvent] to use for dialing
     */
    override suspend operator fun invoke(event: CallEvent) {
        // Any other CallEvent is ignored.
        if (event is CallEvent.DialAction) {

            val intent = Intent(Intent.ACTION_VIEW).apply {
                // The number is put into the tel: URI unchanged.
                data = Uri.parse("tel:${event.phoneNumber}")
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
