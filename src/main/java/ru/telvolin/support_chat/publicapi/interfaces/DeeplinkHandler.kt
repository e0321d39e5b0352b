/*
 * Host contract that checks whether a URL is an accepted deeplink and handles one, each returning
 * a Boolean.
 */
package ru.telvolin.support_chat.publicapi.interfaces

interface DeeplinkHandler {
    fun isDeeplinkValidated(url: String): Boolean
    fun handleDeeplink(url: String): Boolean
}
