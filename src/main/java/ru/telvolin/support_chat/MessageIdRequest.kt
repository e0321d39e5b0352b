package ru.telvolin.support_chat

/** Запрос по идентификатору сообщения */
class MessageIdRequest(val messageId: String)
