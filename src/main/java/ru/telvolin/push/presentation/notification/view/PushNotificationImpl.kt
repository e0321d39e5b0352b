/*
 * Turns SDK events into notification work: enqueueEvent puts events on an unbounded channel, and a
 * coroutine started at construction reads them in arrival order and passes each to handleEvent. A
 * Next event starts a presenter coroutine that sends the intent to exactly one presenter path:
 * command, contact, tokens, or push parsing followed by the callback. The presenter then calls
 * back into the render methods, which build shade notifications through NotificationHelper using
 * the client's icon and colour. The view is attached to the presenter at construction. Destroy
 * closes the channel and detaches the view, and nothing enqueued after that is handled.
 */
package ru.telvolin.push.presentation.notification.view

import android.service.notification.StatusBarNotification
import androidx.annotation.Keep
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import ru.telvolin.push.data.domain.ParsedPush
import ru.telvolin.push.data.domain.event.SdkEvent
import ru.telvolin.push.data.model.Contact
import ru.telvolin.push.presentation.notification.handler.PushIntentHandler
import ru.telvolin.push.presentation.notification.presenter.NotificationContract
import ru.telvolin.push.presentation.notification.presenter.NotificationPresenterImpl
import ru.telvolin.push.sdk.PushSdkClient
import ru.telvolin.push.utils.Logging
import ru.telvolin.push.utils.NotificationHelper
import ru.telvolin.push.utils.extensions.command
import ru.telvolin.push.utils.uniqueRequestCode

/**
 * Shows SDK pushes in the shade. Events are handled one at a time in arrival order.
 */
@Keep
internal class PushNotificationImpl(
    private val pushSdkClient: PushSdkClient,
    private val presenter: NotificationContract.NotificationPresenter<NotificationContract.PushNotification>,
    private val pushIntentHandler: PushIntentHandler,
) : NotificationContract.PushNotification() {

    /**
     * Read from the client on every use, not stored.
     */
    private val context get() = pushSdkClient.context

    /**
     * The channel is unbounded, so trySend fails only after the channel has been closed.
     */
    private val events = Channel<SdkEvent>(Channel.UNLIMITED)

    init {
        presenter.attachView(this)
        launch {
            for (event in events) {
                // A throwing event is logged and the loop goes on to the next one. A Next event
                // only starts a presenter coroutine here, so failures inside that coroutine are
                // not caught by this runCatching.
                runCatching { handleEvent(event) }.onFailure { Logging.e(it) }
                // By this point the Destroy event has already closed the channel in onDestroy. A
                // closed channel still hands out events that were buffered before it closed, so
                // this break stops them from being handled.
                if (event is SdkEvent.Destroy) break
            }
        }
    }

    override fun handleEvent(event: SdkEvent) {
        when (event) {
            is SdkEvent.Next -> presenter.launch {
                val intent = event.intent
                when {
                    // The order of these checks decides the route. An intent that has a command is
                    // treated as a command even if it also carries contact or token extras.
                    intent.command != null -> presenter.processIntentInTermsCommand(intent)
                    intent.hasExtra(NotificationPresenterImpl.KEY_CONTACT_PHONE) ->
                        @Suppress("DEPRECATION") presenter.processIntentInTermsContact(intent)
                    intent.hasExtra(NotificationPresenterImpl.KEY_FCM_TOKEN) ||
                        intent.hasExtra(NotificationPresenterImpl.KEY_MPS_TOKEN) ||
                        intent.hasExtra(NotificationPresenterImpl.KEY_ID_TOKEN) ->
                        presenter.processIntentInTermsTokens(intent)
                    else -> {
                        val push = presenter.processNotificationInTermsAction(intent)
                        // The presenter gets the parsed push together with whether the app may
                        // currently post notifications.
                        presenter.processIntentInTermsCallback(push, androidx.core.app.NotificationManagerCompat.from(context).areNotificationsEnabled())
                    }
                }
            }
            SdkEvent.Destroy -> onDestroy()
        }
    }

    override fun enqueueEvent(event: SdkEvent) {
        // The send result is ignored, so an event sent after onDestroy is dropped without any
        // sign.
        events.trySend(event)
    }

    override fun clearActiveNotifications() {
        NotificationHelper.clearAllNotifications(context)
    }

    override fun renderNotification(notification: StatusBarNotification) {
        NotificationHelper.buildRepeatedNotification(context, notification)
    }

    override fun renderNotification(push: ParsedPush) {
        val actionIntent = pushIntentHandler.createActionIntent(context, push)
        // An Invalid push returns before any notification is built, including the summary.
        when (push) {
            is ParsedPush.Invalid -> return
            is ParsedPush.Payment -> NotificationHelper.buildNspkNotification(
                context, push, actionIntent, pushSdkClient.iconId, pushSdkClient.iconColor,
            )
            is ParsedPush.Video -> NotificationHelper.buildPlaybackStartNotification(
                context,
                pushSdkClient.iconId,
                listOf(
                    NotificationHelper.generateAction(
                        pushSdkClient.iconId, context, push.title, "action_start", uniqueRequestCode, push.toBundle(),
                    )
                ),
                push,
                actionIntent,
                pushSdkClient.iconColor,
            )
            else -> NotificationHelper.buildMarketingNotification(
                context, push, actionIntent, pushSdkClient.iconId, pushSdkClient.iconColor,
            )
        }
        // Every push that is not Invalid also posts or refreshes the group summary, after its own
        // notification.
        NotificationHelper.buildSummaryNotification(context, push, pushSdkClient.iconId, pushSdkClient.iconColor)
    }

    @Deprecated("Deprecated in SDK")
    override fun renderContactNotification(contact: Contact) {
        val intent = android.content.Intent(android.content.Intent.ACTION_DIAL, android.net.Uri.parse("tel:${contact.phone.number}"))
        // The id is the number's hash with the sign bit cleared, so it is never negative and is
        // the same for the same number. For example, a hash of -5 gives 2147483643.
        NotificationHelper.buildContactNotification(
            context, contact.phone.number.hashCode() and Int.MAX_VALUE, contact, intent, pushSdkClient.iconId, pushSdkClient.iconColor,
        )
    }

    override fun onDestroy() {
        // The channel is closed before the presenter lets go of the view.
        events.close()
        presenter.detachView()
    }
}
