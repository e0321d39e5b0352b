package ru.telvolin.support_chat

import android.content.Context
import kotlin.reflect.KType
import kotlin.reflect.typeOf

internal object ChatDependencies : () -> ChatFileUtils {

    /** The SDK's registry, for the factories that look dependencies up through this object. */
    val container: DependencyContainer get() = DefaultsHolder.defaults

    fun get(type: KType): Any = DefaultsHolder.defaults.get(type)

    /**
     * Each call builds a new ChatFileUtils from the locator; nothing is cached here.
     */
    override fun invoke(): ChatFileUtils {
        val locator = ServiceLocator.resolver
        return ChatFileUtils(
            context = locator.resolve(typeOf<Context>()) as Context,
            appDispatchers = locator.resolve(typeOf<AppDispatchers>()) as AppDispatchers
        )
    }
}
