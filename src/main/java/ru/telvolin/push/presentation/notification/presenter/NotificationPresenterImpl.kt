/*
 * Handles the intents the SDK's notification path receives. Commands are pulled out and handed to
 * the command processor, and token extras go to the tokens interactor. A push is parsed and its
 * texts decorated, then rendered and cached only while SDK notifications are enabled.
 * processIntentInTermsCallback reports delivery to the server, and the push returned by
 * processNotificationInTermsAction can be passed straight to it.
 */
package ru.telvolin.push.presentation.notification.presenter

import android.content.Intent
import android.os.Bundle
import androidx.annotation.Keep
import ru.telvolin.push.data.domain.CommandProcessor
import ru.telvolin.push.data.domain.NotificationInteractor
import ru.telvolin.push.data.domain.ParsedPush
import ru.telvolin.push.data.domain.TokensInteractor
import ru.telvolin.push.data.model.Contact
import ru.telvolin.push.data.model.Phone
import ru.telvolin.push.metrica.PushSdkEventPublisher
import ru.telvolin.push.repeater.domain.repository.UpdateCacheUseCase
import ru.telvolin.push.repository.contacts.ContactsRepository
import ru.telvolin.push.repository.contacts.DecoratePhoneNumberUseCase
import ru.telvolin.push.repository.settings.NotificationSettingsRepository
import ru.telvolin.push.repository.uid.UidRepository
import ru.telvolin.push.sdk.PushSdk

/**
 * Turns push intents into work: service commands, token updates, contact pushes, and pushes shown
 * by the view, each reported back to the server as delivered.
 */
@Keep
internal class NotificationPresenterImpl(
    private val notificationSettingsRepository: NotificationSettingsRepository,
    private val interactor: NotificationInteractor,
    private val contactsRepository: ContactsRepository,
    private val tokensInteractor: TokensInteractor,
    private val eventPublisher: PushSdkEventPublisher,
    private val commandProcessor: CommandProcessor,
    private val uidRepository: UidRepository,
    private val updateCacheUseCase: UpdateCacheUseCase,
    private val decoratePhoneNumberUseCase: DecoratePhoneNumberUseCase,
) : NotificationContract.NotificationPresenter<NotificationContract.PushNotification>() {

    /**
     * Set by the rendering view; while it is null, pushes are still parsed, cached and returned
     * but not shown.
     */
    override var view: NotificationContract.PushNotification? = null

    /**
     * Read on each use, so it follows the current client and is empty while none is set.
     */
    private val clientAppName: String
        get() = PushSdk.client?.appName.orEmpty()

    override suspend fun processIntentInTermsCommand(actionIntent: Intent) {
        val command = interactor.extractCommand(actionIntent) ?: return
        commandProcessor.process(command)
    }

    override suspend fun processNotificationInTermsAction(actionIntent: Intent): ParsedPush {
        val push = interactor.parsePush(actionIntent.extras ?: Bundle())
        // Invalid pushes come back as they are: not decorated, shown or cached.
        if (push is ParsedPush.Invalid) return push
        push.body = decoratePhoneNumberUseCase.decorate(push.body)
        push.bodyOpen = push.bodyOpen?.let(decoratePhoneNumberUseCase::decorate)
        // The setting is read for each push. With it off, the push is only logged but still
        // returned, so the caller can go on to the callback step.
        if (notificationSettingsRepository.areSdkNotificationsEnabled) {
            view?.renderNotification(push)
            updateCacheUseCase(push)
        } else {
            PushSdk.log("Notifications are off: push ${push.messageId} not shown")
        }
        return push
    }

    override suspend fun processIntentInTermsCallback(parsedPush: ParsedPush, areNotificationsEnabled: Boolean) {
        // Nothing is sent for invalid pushes or those without an inform id, and delivery is
        // reported only when notifications are enabled.
        if (parsedPush is ParsedPush.Invalid || parsedPush.informId.isEmpty()) return
        if (areNotificationsEnabled) {
            interactor.sendCallbackPushDelivered(clientAppName, parsedPush.informId)
        }
    }

    @Deprecated("Deprecated in SDK")
    override suspend fun processIntentInTermsContact(actionIntent: Intent) {
        val number = actionIntent.getStringExtra(KEY_CONTACT_PHONE) ?: return
        val phone = Phone.fromNumber(number)
        // A number not found in contacts still gets a notification, named with the masked number.
        val contact = contactsRepository.findContact(phone) ?: Contact(phone.masked, phone)
        @Suppress("DEPRECATION")
        view?.renderContactNotification(contact)
    }

    override suspend fun processIntentInTermsTokens(actionIntent: Intent) {
        // Each token extra is checked separately, so one intent can carry any mix of the three,
        // and absent ones are skipped.
        actionIntent.getStringExtra(KEY_FCM_TOKEN)?.let { tokensInteractor.onNewFcmToken(clientAppName, it) }
        actionIntent.getStringExtra(KEY_MPS_TOKEN)?.let { tokensInteractor.onNewMpsToken(clientAppName, it) }
        actionIntent.getStringExtra(KEY_ID_TOKEN)?.let { tokensInteractor.onUserLogin(clientAppName, it) }
    }

    companion object {
        const val KEY_CONTACT_PHONE = "contact_phone"
        const val KEY_FCM_TOKEN = "push_sdk_fcm_token"
        const val KEY_MPS_TOKEN = "push_sdk_mps_token"
        const val KEY_ID_TOKEN = "push_sdk_id_token"
    }
}
