package ru.telvolin.support_chat

/** The greeting as the chat's message list carries it. */
typealias ClientInfoMessage = GreetingMessage

/** Turns a stored greeting row into the chat's greeting message. */
internal class ClientInfoMessageMapper {
    fun map(entity: GreetingEntity): ClientInfoMessage = GreetingMessage(entity.id, entity.sendAt)
}
