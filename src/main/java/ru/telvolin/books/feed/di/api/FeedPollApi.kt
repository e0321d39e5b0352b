package ru.telvolin.books.feed.di.api

/**
 * Hooks take no arguments and return nothing, so any state lives in the implementation.
 */
interface FeedPollApi {
    /**
     * Специальное апи, которое позволяет делать что-то при запуске
     */
    fun onLaunch()

    /**
     * Специальное апи, которое позволяет делать что-то при остановке
     */
    fun onDispose()
}
