/*
 * Describes one podcast file by content id, file id, seconds and size.
 */
package ru.telvolin.books.octopus.entity.response.files

data class ContentPodcastFileModelKmm(
    val contentId: Int,
    val fileId: Int,
    val seconds: Int,
    val fileSize: Long,
)
