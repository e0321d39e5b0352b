/*
 * Holds a read status for one id, with its update time.
 */
package ru.telvolin.books.octopus.storage.entity.wish

data class ReadStatusContentEntity(
    val id: Int,
    val updateTime: Long,
    val readStatus: ReadStatusEntity,
)
