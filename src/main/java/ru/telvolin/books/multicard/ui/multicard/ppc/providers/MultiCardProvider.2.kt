package ru.telvolin.books.multicard.ui.multicard.ppc.providers

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import ru.telvolin.books.response.Response

/**
 * Each collector reruns getData and gets Loading, then exactly one Success or Error.
 */
fun <T> multiCardRequestFlow(
    getData: suspend () -> Response<out T>,
): Flow<MultiCardRequestState<T>> = flow {
    emit(MultiCardRequestState.Loading)
    val response = getData()
    if (response is Response.Success) {
        if (response.data != null) {
            emit(MultiCardRequestState.Success(response.dataNotNull()))
        } else {
            // A Success carrying null data is reported as an error.
            emit(MultiCardRequestState.Error(Throwable()))
        }
    } else {
        emit(MultiCardRequestState.Error(response.error() ?: Exception()))
    }
}
