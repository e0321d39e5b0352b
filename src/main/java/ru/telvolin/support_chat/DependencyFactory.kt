/*
 * Factory lambda that builds a new ChatEventLogger on each call, taking its DateTimeHelper by type
 * from DefaultsHolder.defaults.
 */
package ru.telvolin.support_chat

import kotlin.reflect.typeOf

public val appFactory4: () -> ChatEventLogger = {
    val ems = DefaultsHolder.defaults
    (ems.resolve(typeOf<DateTimeHelper>()) as DateTimeHelper)
        .let { helper: DateTimeHelper ->
            ChatEventLogger(
                dateTimeHelper = helper
            )
        }
}
