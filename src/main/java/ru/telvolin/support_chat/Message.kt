package ru.telvolin.support_chat

/**
 * A message the client wrote (text or file), which carries a delivery status.
 */
abstract class Message : ChatMessage()
