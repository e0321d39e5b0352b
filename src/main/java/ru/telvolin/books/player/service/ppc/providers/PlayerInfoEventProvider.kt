/*
 * Write side for publishing a new player info state; emit may suspend.
 */
package ru.telvolin.books.player.service.ppc.providers

interface PlayerInfoEventProvider {
    suspend fun emit(state: PlayerInfoState)
}
