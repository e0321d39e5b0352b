/*
 * Re-posts the shade notifications whose ids pass a filter, by handing each one to the
 * notification view.
 */
package ru.telvolin.push.repeater

import androidx.annotation.Keep
import javax.inject.Provider
import ru.telvolin.push.presentation.notification.presenter.NotificationContract
import ru.telvolin.push.sdk.PushSdk
import ru.telvolin.push.utils.NotificationHelper

/** Posts active SDK notifications again through the notification view. */
@Keep
class NotificationRepeater internal constructor(
    private val pushNotification: Provider<NotificationContract.PushNotification>,
) {

    /**
     * The provider is first asked for the view on the first repeat call, and that same view is
     * reused afterwards.
     */
    private val view by lazy { pushNotification.get() }

    fun repeat(filter: (Int) -> Boolean): Int {
        // Without an SDK client nothing is read and 0 is returned.
        val context = PushSdk.client?.context ?: return 0
        val active = NotificationHelper.readActiveNotifications(context).filter { filter(it.id) }
        active.forEach { view.renderNotification(it) }
        // The count equals the number of notifications passed to renderNotification.
        return active.size
    }
}
