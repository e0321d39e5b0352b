/*
 * File attachment data with optional URL and size, progress, and a download state defaulting to
 * NOT_DOWNLOADED.
 */
package ru.telvolin.support_chat

data class Operator(
    val fileUrl: String?,
    val fileName: String,
    override val progress: Progress,
    override val fileSize: Long?,
    val documentState: DownloadState2 = DownloadState2.NOT_DOWNLOADED
) : IdAndCount
