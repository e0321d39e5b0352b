package ru.telvolin.support_chat

/**
 * Calls the owner's lookup with null and returns its result unchanged.
 */
internal class LookupContinuation(
    private val owner: LookupOwner
) {

    suspend fun lookup(): Any? {
        return owner.lookup(null)
    }
}
