/*
 * Describes one content file by order, id, duration in seconds and byte size.
 */
package ru.telvolin.books.octopus.entity.response.files

data class ContentFileModelKmm(
    val sequenceOrder: Int = 0,
    val fileId: Int,
    val seconds: Int,
    val fileSize: Long,
)
