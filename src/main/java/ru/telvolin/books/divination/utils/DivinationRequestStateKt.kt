@file:JvmName("DivinationRequestStateKt")

package ru.telvolin.books.divination.utils

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import ru.telvolin.books.response.Response

/**
 * Создаёт поток, содержащий результаты получения данных
 *
 * @param getData Корутина, предоставляющая запрос и возвращающая успешно (или с ошибкой) полученные данные
 */
fun <T> divinationRequestFlow(
    getData: suspend () -> Response<T>
): Flow<DivinationRequestState<T>> = flow {
    // Loading is emitted before getData runs, so collectors show progress while the request is
    // pending.
    emit(DivinationRequestState.Loading)
    // Only Response.Error maps to Error; exceptions thrown by getData propagate to the collector.
    emit(
        when (val response = getData()) {
            is Response.Error -> DivinationRequestState.Error(response.error)
            is Response.Success -> DivinationRequestState.Success(response.data)
        }
    )
}
