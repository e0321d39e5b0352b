/*
 * Holds an optional appeals style config provider and a date-time helper.
 */
package ru.telvolin.support_chat

import ru.telvolin.support_chat.publicapi.AppealsStyleConfigProvider

class AppealsMapper(
    val styleConfigProvider: AppealsStyleConfigProvider?,
    val dateTimeHelper: DateTimeHelper,
)
