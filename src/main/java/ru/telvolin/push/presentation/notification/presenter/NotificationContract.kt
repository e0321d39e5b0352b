package ru.telvolin.push.presentation.notification.presenter

import android.content.Intent
import android.service.notification.StatusBarNotification
import androidx.annotation.Keep
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import ru.telvolin.push.data.domain.ParsedPush
import ru.telvolin.push.data.domain.event.SdkEvent
import ru.telvolin.push.data.model.Contact
import ru.telvolin.push.utils.extensions.defaultExceptionHandler

@Keep
internal interface NotificationContract {

    @Keep
    abstract class PushNotification : BaseContract.View, CoroutineScope {

        /**
         * SupervisorJob keeps one failing child coroutine from cancelling the others. Work runs on
         * IO, and uncaught failures go to defaultExceptionHandler. The job is created once per
         * instance.
         */
        override val coroutineContext = SupervisorJob().plus(Dispatchers.IO).plus(defaultExceptionHandler)

        /**
         * Method to handle events
         */
        @Throws(InterruptedException::class)
        abstract fun handleEvent(event: SdkEvent)

        /**
         * Method to add events to queue
         */
        abstract fun enqueueEvent(event: SdkEvent)

        /**
         * Clears all active notifications from bar
         */
        abstract fun clearActiveNotifications()

        /**
         * Renders custom notification into the notification bar
         * @param notification status bar notification data
         */
        abstract fun renderNotification(notification: StatusBarNotification)

        /**
         * Renders custom notification into the notification bar
         * @param push parsed notification data
         */
        abstract fun renderNotification(push: ParsedPush)

        /**
         * Renders contact notification into the notification bar (deprecated)
         * @param contact parsed contact data
         */
        @Deprecated("Deprecated in SDK")
        abstract fun renderContactNotification(contact: Contact)

        /**
         * Clears all handlers and remaining events in queue
         */
        abstract fun onDestroy()
    }

    @Keep
    abstract class NotificationPresenter<T : PushNotification> : BaseContract.Presenter<T>, CoroutineScope {

        /**
         * Same setup as the view: its own SupervisorJob on IO with the shared handler, created
         * once per presenter.
         */
        override val coroutineContext = SupervisorJob().plus(Dispatchers.IO).plus(defaultExceptionHandler)

        /**
         * Only forwards to the default and adds no setup.
         */
        override fun attachView(notification: T) {
            super.attachView(notification)
        }

        override fun detachView() {
            // Cancels every coroutine started in this scope. The job is a val, so it stays
            // cancelled, and coroutines launched after a later attachView are cancelled at once.
            cancel()
            super.detachView()
        }

        /* Terms integration */

        /**
         * Method to process user interaction with notification in Terms SDK
         * @param actionIntent the command
         */
        internal abstract suspend fun processIntentInTermsCommand(actionIntent: Intent)

        /**
         * Method to process notification interaction with notification in Terms SDK
         * @param actionIntent the command
         */
        internal abstract suspend fun processNotificationInTermsAction(actionIntent: Intent): ParsedPush

        /**
         * Method to process callback in Terms SDK
         * @param parsedPush the callback data
         */
        internal abstract suspend fun processIntentInTermsCallback(
            parsedPush: ParsedPush,
            areNotificationsEnabled: Boolean,
        )

        /**
         * Method to process contact intent in Terms SDK
         * @param actionIntent the contact data
         */
        @Deprecated("Deprecated in SDK")
        internal abstract suspend fun processIntentInTermsContact(actionIntent: Intent)

        /**
         * Method to process tokens intent in Terms SDK
         * @param actionIntent tokens from Terms or Core
         */
        internal abstract suspend fun processIntentInTermsTokens(actionIntent: Intent)
    }
}
