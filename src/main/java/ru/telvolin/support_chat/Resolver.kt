package ru.telvolin.support_chat

import kotlin.reflect.KType
import kotlin.reflect.typeOf

/**
 * ServiceLocator's view of the SDK's registry: every lookup goes to the registry SupportSdk filled
 * last (DefaultsHolder.defaults), so a new init is seen at once.
 */
class Resolver {
    fun resolve(type: KType): Any = DefaultsHolder.defaults.resolve(type)

    fun resolveOrNull(type: KType): Any? = DefaultsHolder.defaults.resolveOrNull(type)

    fun get(type: KType): Any = resolve(type)

    inline fun <reified T> resolve(): T = resolve(typeOf<T>()) as T

    inline fun <reified T> resolveOrNull(): T? = resolveOrNull(typeOf<T>()) as T?
}
