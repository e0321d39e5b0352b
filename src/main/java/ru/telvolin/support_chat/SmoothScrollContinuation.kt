package ru.telvolin.support_chat

/**
 * Calls smoothScrollSlowStart with null, 0 and 0f and returns its result.
 */
internal class SmoothScrollContinuation {

    suspend fun resume(): Any? {
        return smoothScrollSlowStart(null, 0, 0f)
    }
}
