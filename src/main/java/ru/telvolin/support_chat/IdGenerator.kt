package ru.telvolin.support_chat

import java.util.UUID

/** Makes the ids of messages the client creates; random UUIDs, so they never repeat. */
class IdGenerator {
    fun generate(): String = UUID.randomUUID().toString()
}
