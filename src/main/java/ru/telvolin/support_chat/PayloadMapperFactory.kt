/*
 * Builds a new PayloadMapper from the container on each call, typed only as Any; the file
 * utilities and date helper are required, while a missing or null ChatLogger just leaves the
 * logger null.
 */
package ru.telvolin.support_chat

import kotlin.reflect.typeOf
import ru.telvolin.support_chat.publicapi.interfaces.ChatLogger

/** Creates a PayloadMapper with its dependencies taken from the container. */
object PayloadMapperFactory : () -> Any {
    override fun invoke(): Any {
        val container = ChatDependencies.container
        val fileUtils = container.resolve(typeOf<ChatFileUtils>()) as ChatFileUtils
        val dateHelper = container.resolve(typeOf<DateTimeHelper>()) as DateTimeHelper
        val logger = container.resolveOrNull(typeOf<ChatLogger>()) as ChatLogger?

        return PayloadMapper(
            dateHelper,
            fileUtils,
            logger
        )
    }
}
