/*
 * Pairs optional debug settings, null when absent, with a DateTimeHelper.
 */
package ru.telvolin.support_chat

import ru.telvolin.support_chat.publicapi.settings.ChatDebugSettings

class DebugSettingsHolder(
    val debugSettings: ChatDebugSettings?,
    val dateTimeHelper: DateTimeHelper
)
