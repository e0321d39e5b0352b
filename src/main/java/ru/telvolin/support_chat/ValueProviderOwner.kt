package ru.telvolin.support_chat

/**
 * Owns a lazily created value provider.
 */
interface ValueProviderOwner {
    val valueProviderLazy: Lazy<ValueProvider>
}
