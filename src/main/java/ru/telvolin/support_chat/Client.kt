/*
 * Client file message data: nullable URL and size, progress, and an upload state defaulting to
 * UPLOADED.
 */
package ru.telvolin.support_chat

data class Client(
    val fileUrl: String?,
    val fileName: String,
    override val progress: Progress,
    override val fileSize: Long?,
    val fileUploadState: FileUploadState = FileUploadState.UPLOADED,
) : ClientFileProgress
