/*
 * Write side for lifecycle events; each suspending emit pushes one LifecycleEvent.
 */
package ru.telvolin.books.epub.ppc.provider

interface LifecycleActionProvider {
    suspend fun emit(lifecycleEvent: LifecycleEvent)
}
