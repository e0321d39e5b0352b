/*
 * Closed set of lifecycle signals; as singleton objects they compare by identity.
 */
package ru.telvolin.books.epub.ppc.provider

sealed class LifecycleEvent {
    object OnCreated : LifecycleEvent()

    object OnDestroy : LifecycleEvent()

    object OnPause : LifecycleEvent()

    object OnResume : LifecycleEvent()
}
