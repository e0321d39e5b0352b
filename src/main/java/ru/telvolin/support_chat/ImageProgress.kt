package ru.telvolin.support_chat

/**
 * A socket event: upload progress (percent) of the client's image [guid].
 */
data class ImageProgress(val guid: String, val progress: Int) : EmptyCallback
