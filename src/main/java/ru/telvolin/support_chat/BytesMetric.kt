package ru.telvolin.support_chat

/**
 * A socket event: upload progress (percent) of the client's video [uuid].
 */
data class BytesMetric(val uuid: String, val progress: Int) : EmptyCallback
