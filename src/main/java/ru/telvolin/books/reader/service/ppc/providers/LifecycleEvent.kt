/*
 * Lifecycle stages that LifecycleProviderImpl relays as events.
 */
package ru.telvolin.books.reader.service.ppc.providers

enum class LifecycleEvent {
    ON_RESUME,
    ON_PAUSE,
    ON_DESTROY,
    ON_CREATED
}
