/*
 * Models an article request as Loading, Success with data, or Error with a throwable.
 */
package ru.telvolin.books.article

sealed class ArticleRequestState<out T> {
    object Loading : ArticleRequestState<Nothing>()
    data class Success<T>(val data: T) : ArticleRequestState<T>()
    data class Error(val error: Throwable) : ArticleRequestState<Nothing>()

    /**
     * Returns null for both Loading and Error.
     */
    fun getDataIfSuccess() =
        if (this is Success) data else null
}
