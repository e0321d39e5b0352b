package ru.telvolin.support_chat

import kotlin.reflect.KType

class DependencyContainer {
    
    val providers = LinkedHashMap<KType, () -> Any?>()
    
    /**
     * Each type registers once. A second registration throws rather than replacing the provider.
     */
    fun register(type: KType, provider: () -> Any?) {
        if (providers.containsKey(type)) {
            throw Exception("Dependency $type is already registered")
        }
        providers[type] = provider
    }
    
    fun resolve(type: KType): Any {
        val provider = providers[type] ?: throw Exception("Dependency $type not found")
        // Throws both for an unregistered type and for a provider that returns null.
        return provider() ?: throw Exception("Dependency $type is null")
    }
    
    fun resolveOrNull(type: KType): Any? {
        return providers[type]?.invoke()
    }
    
}
