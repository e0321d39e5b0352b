/*
 * Duplicates an outgoing request body into a log channel and returns the same content, so the body
 * can be logged as well as sent. Byte-array content is written whole, read-channel content is
 * copied in packets from a new readFrom() channel, write-channel content is replayed through a
 * writer coroutine, and any other kind only closes the log. When a branch completes normally it
 * closes log, which marks the end of the logged body for its reader.
 */
@file:JvmName("ObservingUtilsKt")

package ru.telvolin.books.octopus.network.client.logging

import io.ktor.http.content.OutgoingContent
import io.ktor.utils.io.ByteChannel
import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.ByteWriteChannel
import io.ktor.utils.io.close
import io.ktor.utils.io.copyTo
import io.ktor.utils.io.core.use
import io.ktor.utils.io.writeFully
import io.ktor.utils.io.writer

import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope

/**
 * Количество байт которое единовременно прочитается из канала
 */
private const val CHUNK_BUFFER_SIZE = 1024L * 4

/**
 * Дублирует тело запроса в [log] и возвращает исходный контент
 */
@PublishedApi
internal suspend fun OutgoingContent.observe(log: ByteWriteChannel): OutgoingContent {
    when (this) {
        is OutgoingContent.ByteArrayContent -> {
            log.writeFully(bytes())
            log.close()
        }

        is OutgoingContent.ReadChannelContent -> {
            val rc = readFrom()
            try {
                while (!(rc.isClosedForRead || log.isClosedForWrite)) {
                    // Each pass takes at most CHUNK_BUFFER_SIZE (4096) bytes and writes a copy, so
                    // use can release the original packet.
                    rc.readRemaining(CHUNK_BUFFER_SIZE).use { packet ->
                        try {
                            log.writePacket(packet.copy())
                        } catch (cause: Throwable) {
                            // A failed write closes log with the cause, which ends the loop
                            // through isClosedForWrite.
                            log.close(cause)
                        }
                    }
                }

                val cause = (this as? ByteChannel)?.closedCause
                if (cause != null) {
                    throw cause
                }
            } catch (cause: Throwable) {
                // Ошибка передаётся только в канал лога
                log.close(cause)
            } finally {
                log.close()
            }
        }

        is OutgoingContent.WriteChannelContent -> {
            // The copy finishes before log is closed.
            toReadChannel().copyTo(log)
            log.close()
        }

        else -> log.close()
    }
    return this
}

/**
 * Создаем канал на чтение из канала на запись
 */
@OptIn(DelicateCoroutinesApi::class)
private fun OutgoingContent.WriteChannelContent.toReadChannel(): ByteReadChannel {
    return GlobalScope.writer(
        coroutineContext = Dispatchers.Unconfined,
    ) {
        this@toReadChannel.writeTo(channel)
    }.channel
}
