package ru.telvolin.support_chat

import kotlin.reflect.KType

/**
 * Access to the chat SDK's dependency registry (the one DefaultsHolder keeps).
 */
object SupportChatDi {
    val container: DependencyContainer get() = DefaultsHolder.defaults
}

/** The same registry, as DependencyRegistry.container. */
object DependencyRegistry {
    val container: DependencyContainer get() = DefaultsHolder.defaults
}

/** Resolves from the same registry. */
object DependencyResolver {
    fun resolve(type: KType): Any = DefaultsHolder.defaults.resolve(type)
}
