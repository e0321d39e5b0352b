package ru.telvolin.support_chat

/**
 * A socket event: an operator's text message, new or with a changed read state.
 */
data class ReadEvent(val message: OperatorTextMessage) : EmptyCallback
