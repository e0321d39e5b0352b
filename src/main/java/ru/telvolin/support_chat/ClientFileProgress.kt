package ru.telvolin.support_chat

/** A file the client sends: how far its upload got and its size in bytes, when known. */
interface ClientFileProgress {
    val progress: UploadProgress
    val fileSize: Long?
}

/** Progress of a client's upload, in percent as [ProgressUtils] keeps it. */
typealias UploadProgress = ProgressUtils

/** Where a client's file stands on its way to the server. */
enum class FileUploadState {
    UPLOADED,
}
