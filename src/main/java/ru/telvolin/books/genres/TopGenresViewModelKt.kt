/*
 * Turns a suspend loader into a cold flow that emits Loading and then one Error or Success built
 * from the loader's response.
 */
@file:JvmName("TopGenresViewModelKt")

package ru.telvolin.books.genres

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import ru.telvolin.books.response.Response

fun <T> genresRequestFlow(getData: suspend () -> Response<T>): Flow<GenresRequestState<T>> =
    flow {
        emit(GenresRequestState.Loading)
        when (val response = getData()) {
            is Response.Error -> emit(GenresRequestState.Error(response.error))
            is Response.Success -> emit(GenresRequestState.Success(response.data))
        }
    }
