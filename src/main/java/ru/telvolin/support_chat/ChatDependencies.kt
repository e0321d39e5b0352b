package ru.telvolin.support_chat

import android.content.Context
import kotlin.reflect.typeOf

private object ChatDependencies : () -> ChatFileUtils {

    /**
     * Each call builds a new ChatFileUtils from the locator; nothing is cached here.
     */
    override fun invoke(): ChatFileUtils {
        val locator = ServiceLocator.instance
        return ChatFileUtils(
            context = locator.resolve(typeOf<Context>()) as Context,
            appDispatchers = locator.resolve(typeOf<AppDispatchers>()) as AppDispatchers
        )
    }
}
