/*
 * Write side for the boolean full flag; emit may suspend.
 */
package ru.telvolin.books.player.service.ppc.providers

interface FullEventProvider {
    suspend fun emit(isFull: Boolean)
}
