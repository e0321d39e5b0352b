/*
 * Builds a LinkHandler from the shared defaults: the application Context is required, while the
 * deeplink handler and logger are optional.
 */
package ru.telvolin.support_chat

import android.content.Context

import kotlin.reflect.typeOf

import ru.telvolin.support_chat.publicapi.interfaces.ChatLogger
import ru.telvolin.support_chat.publicapi.interfaces.DeeplinkHandler

internal object LinkHandlerProvider : () -> LinkHandler {
    override fun invoke(): LinkHandler {
        val defaults = DefaultsHolder.defaults
        // The cast to a non-null Context throws if resolve yields null or another type.
        val applicationContext = defaults.resolve(typeOf<Context>()) as Context
        // resolveOrNull with a nullable cast lets the handler be built without these.
        val deepLinkHandler = defaults.resolveOrNull(typeOf<DeeplinkHandler>()) as DeeplinkHandler?
        val chatLogger = defaults.resolveOrNull(typeOf<ChatLogger>()) as ChatLogger?
        return LinkHandler(applicationContext, deepLinkHandler, chatLogger)
    }
}
