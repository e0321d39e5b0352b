/*
 * Builds an AppVersion from the settings' appName on each call, or returns null when no name is
 * set.
 */
package ru.telvolin.support_chat

import ru.telvolin.support_chat.publicapi.AppVersion

internal class AppVersionProvider(
    private val settings: ChatSdkSettings
) : () -> AppVersion? {
    override fun invoke(): AppVersion? {
        return settings.appName?.let { AppVersion(it) }
    }
}
