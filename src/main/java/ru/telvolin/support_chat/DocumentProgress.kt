package ru.telvolin.support_chat

/**
 * A socket event: upload progress (percent) of the client's document [id].
 */
data class DocumentProgress(val id: String, val progress: Int) : EmptyCallback
