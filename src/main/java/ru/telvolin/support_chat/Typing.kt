package ru.telvolin.support_chat

/**
 * A socket event: the operator is typing.
 */
object Typing : EmptyCallback
