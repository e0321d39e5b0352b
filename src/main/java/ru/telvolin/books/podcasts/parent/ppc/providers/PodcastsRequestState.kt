/*
 * Wraps a request outcome as loading, an error with its cause, or success with data.
 */
package ru.telvolin.books.podcasts.parent.ppc.providers

sealed class PodcastsRequestState<out T> {

    object Loading : PodcastsRequestState<Nothing>()

    data class Error(
        val error: Throwable
    ) : PodcastsRequestState<Nothing>()

    data class Success<T>(val data: T) : PodcastsRequestState<T>()

    /**
     * Gives the data for Success and null for Loading or Error.
     */
    val dataIfSuccess: T?
        get() = (this as? Success)?.data
}
