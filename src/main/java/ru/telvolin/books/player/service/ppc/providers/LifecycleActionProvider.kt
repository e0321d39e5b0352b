/*
 * Write side for lifecycle events; emit may suspend until the event is buffered.
 */
package ru.telvolin.books.player.service.ppc.providers

interface LifecycleActionProvider {
    suspend fun emit(event: LifecycleEvent)
}
