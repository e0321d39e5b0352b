package ru.telvolin.support_chat

/**
 * A socket event: upload progress (percent) of the client's file message [id].
 */
data class FileProgress(val id: String, val progress: Int) : EmptyCallback
