/*
 * Write side for dialog requests; emit is called from a coroutine.
 */
package ru.telvolin.books.player.service.ppc.providers

interface DialogStateEventProvider {
    suspend fun emit(event: DialogType)
}
