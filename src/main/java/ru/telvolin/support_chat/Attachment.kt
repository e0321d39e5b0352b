/*
 * Describes an attached file. withFileUrl makes a copy with only the URL replaced.
 */
package ru.telvolin.support_chat

data class Attachment(
    val fileUrl: String?,
    val fileName: String,
    val fileSize: Long,
) {
    fun withFileUrl(fileUrl: String?) = Attachment(
        fileUrl = fileUrl,
        fileName = fileName,
        fileSize = fileSize
    )
}
