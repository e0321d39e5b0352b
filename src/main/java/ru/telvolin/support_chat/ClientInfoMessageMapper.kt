package ru.telvolin.support_chat

/** Turns a stored greeting row into the chat's greeting message. */
internal class ClientInfoMessageMapper {
    fun map(entity: GreetingEntity): GreetingMessage = GreetingMessage(entity.id, entity.sendAt)
}
