package ru.telvolin.support_chat

/** Closes the survey on the server. */
class CacheStepOwner(
    private val chatDaoWrapper: ChatStore,
    private val generator: IdGenerator,
)
