package ru.telvolin.support_chat

/** A file the client sends: how far its upload got and its size in bytes, when known. */
interface ClientFileProgress {
    val progress: Progress
    val fileSize: Long?
}

/** Where a client's file stands on its way to the server. */
enum class FileUploadState {
    UPLOADED,
}
