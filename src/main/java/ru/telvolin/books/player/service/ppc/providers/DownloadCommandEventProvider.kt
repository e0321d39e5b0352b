/*
 * Write side for download commands; emit runs inside a coroutine.
 */
package ru.telvolin.books.player.service.ppc.providers

interface DownloadCommandEventProvider  {
    suspend fun emit(command: DownloadCommand)
}
