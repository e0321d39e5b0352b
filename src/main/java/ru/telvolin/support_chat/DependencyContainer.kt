/*
 * Keeps one provider lambda per KType in insertion order; register rejects a second provider for a
 * type, and each resolve calls the provider anew, so sharing an instance is up to the lambda.
 */
package ru.telvolin.support_chat

import kotlin.reflect.KType
import kotlin.reflect.typeOf

class DependencyContainer {
    
    val providers = LinkedHashMap<KType, () -> Any?>()
    
    fun register(type: KType, provider: () -> Any?) {
        if (providers.containsKey(type)) {
            throw Exception("Dependency $type is already registered")
        }
        providers[type] = provider
    }
    
    /**
     * Throws for an unregistered type or a provider that returns null; resolveOrNull returns null
     * in both cases instead.
     */
    fun resolve(type: KType): Any {
        val provider = providers[type] ?: throw Exception("Dependency $type not found")
        return provider() ?: throw Exception("Dependency $type is null")
    }
    
    fun resolveOrNull(type: KType): Any? {
        return providers[type]?.invoke()
    }

    fun get(type: KType): Any = resolve(type)

    fun getOrNull(type: KType): Any? = resolveOrNull(type)

    fun find(type: KType): Any? = resolveOrNull(type)

    fun provide(type: KType): Any = resolve(type)

    /**
     * typeOf<T> keys on the full type, so nullability and type arguments must match registration:
     * List<String> and List<Int> differ.
     */
    inline fun <reified T> resolve(): T = resolve(typeOf<T>()) as T

    inline fun <reified T> resolveOrNull(): T? = resolveOrNull(typeOf<T>()) as T?

    inline fun <reified T> get(): T = resolve(typeOf<T>()) as T

    inline fun <reified T> getOrNull(): T? = resolveOrNull(typeOf<T>()) as T?
}

/** Resolves [T] from the SDK's registry (DefaultsHolder.defaults). */
inline fun <reified T> get(): T = DefaultsHolder.defaults.resolve(typeOf<T>()) as T
