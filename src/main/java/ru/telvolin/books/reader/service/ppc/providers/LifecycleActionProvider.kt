/*
 * Write side through which lifecycle events are pushed to observers.
 */
package ru.telvolin.books.reader.service.ppc.providers

interface LifecycleActionProvider {
    suspend fun emit(event: LifecycleEvent)
}
