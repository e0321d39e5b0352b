package ru.telvolin.support_chat

/**
 * Invokes the callback with Unit and returns whatever it returns.
 */
internal fun UnitCallback.awaitUnit(): Any? = this(Unit)
