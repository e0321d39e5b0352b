/*
 * Genre loading result; out T lets Nothing-typed Loading and Error fit any GenresRequestState.
 */
package ru.telvolin.books.genres

sealed class GenresRequestState<out T> {

    object Loading : GenresRequestState<Nothing>()

    data class Error(val error: Throwable) : GenresRequestState<Nothing>()

    data class Success<T>(
        val data: T,
    ) : GenresRequestState<T>()
}
