/*
 * Holds the settings the host app supplies to the chat SDK as read-only properties. The first
 * eleven constructor parameters are exposed directly as vals; the rest are plain parameters copied
 * into body properties of the same name and type, except logger, which widens from
 * ChatLoggerWrapper to ChatLogger. Nothing is validated or derived here, so every nullable setting
 * may be absent and consumers must handle null.
 */
package ru.telvolin.support_chat

import java.lang.ref.WeakReference
import ru.telvolin.support_chat.publicapi.AppealsStyleConfigProvider
import ru.telvolin.support_chat.publicapi.HostSupportConfig
import ru.telvolin.support_chat.publicapi.UserMessage
import ru.telvolin.support_chat.publicapi.id.UserId
import ru.telvolin.support_chat.publicapi.interfaces.ChatAvailableListener
import ru.telvolin.support_chat.publicapi.interfaces.ChatCustomizer
import ru.telvolin.support_chat.publicapi.interfaces.ChatIdTokenProvider
import ru.telvolin.support_chat.publicapi.interfaces.ChatLogger
import ru.telvolin.support_chat.publicapi.interfaces.ChatReloginHandler
import ru.telvolin.support_chat.publicapi.interfaces.DeeplinkHandler
import ru.telvolin.support_chat.publicapi.interfaces.FaqUrlProvider
import ru.telvolin.support_chat.publicapi.interfaces.InitialScreenItem
import ru.telvolin.support_chat.publicapi.interfaces.PermissionHandler
import ru.telvolin.support_chat.publicapi.interfaces.SupportMetricaEventHandler
import ru.telvolin.support_chat.publicapi.interfaces.TrustedCertificates
import ru.telvolin.support_chat.publicapi.interfaces.UserLogDataSource
import ru.telvolin.support_chat.publicapi.settings.ChatDebugSettings
import ru.telvolin.support_chat.publicapi.settings.ChatUrl

/**
 * context is only weakly held, so its referent may already be collected when read, and its star
 * type means readers must cast it.
 */
class ChatSdkSettings constructor(
    public val context: WeakReference<*>, public val userId: UserId,
    public val idTokenProvider: ChatIdTokenProvider,
    public val productId: String,
    public val debugSettings: ChatDebugSettings?,
    public val customizer: ChatCustomizer?,
    public val metricaEventHandler: SupportMetricaEventHandler?,
    public val deeplinkHandler: DeeplinkHandler?,
    public val permissionHandler: PermissionHandler?,
    public val reloginHandler: ChatReloginHandler?,
    public val availableListener: ChatAvailableListener?,
    logger: ChatLoggerWrapper?,
    userLogDataSource: UserLogDataSource?,
    appName: String?,
    chatUrl: ChatUrl?,
    sdkVersion: String?,
    clientId: String?,
    userMessage: UserMessage?,
    initialScreenItem: InitialScreenItem?,
    hostSupportConfig: HostSupportConfig?,
    supportPhoneNumbers: List<String>,
    faqUrlProvider: FaqUrlProvider,
    appealsStyleConfigProvider: AppealsStyleConfigProvider?,
    trustedCertificates: TrustedCertificates?
) {
    /**
     * Stored as ChatLogger, so users of the settings see only that interface, not the wrapper.
     */
    public val logger: ChatLogger? = logger
    public val userLogDataSource: UserLogDataSource? = userLogDataSource
    public val appName: String? = appName
    public val chatUrl: ChatUrl? = chatUrl
    public val sdkVersion: String? = sdkVersion
    public val clientId: String? = clientId
    public val userMessage: UserMessage? = userMessage
    public val initialScreenItem: InitialScreenItem? = initialScreenItem
    public val hostSupportConfig: HostSupportConfig? = hostSupportConfig
    /**
     * Non-null but may be empty; nothing here requires at least one number.
     */
    public val supportPhoneNumbers: List<String> = supportPhoneNumbers
    /**
     * Required: faqUrlProvider cannot be null, unlike the handlers and listeners above.
     */
    public val faqUrlProvider: FaqUrlProvider = faqUrlProvider
    public val appealsStyleConfigProvider: AppealsStyleConfigProvider? = appealsStyleConfigProvider
    public val trustedCertificates: TrustedCertificates? = trustedCertificates

}
