/*
 * Keeps the latest multicard request state in a replaying shared flow, and multiCardRequestFlow
 * turns one suspend request into Loading followed by either Success or Error.
 */
package ru.telvolin.books.multicard.ui.multicard.ppc.providers

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import ru.telvolin.books.entity.pojo.multicard.MultiCardFullModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import ru.telvolin.books.response.Response

class MultiCardProvider : MultiCardObserveProvider, MultiCardEventProvider {
    private val privateState: MutableSharedFlow<MultiCardRequestState<MultiCardFullModel>> =
        MutableSharedFlow(replay = 1, extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.SUSPEND)

    override val state: SharedFlow<MultiCardRequestState<MultiCardFullModel>> =
        privateState.asSharedFlow()

    override suspend fun emit(multicardResponse: MultiCardRequestState<MultiCardFullModel>) = privateState.emit(multicardResponse)
}

/**
 * The returned flow is cold, so getData runs again on every collection, always after Loading has
 * been emitted.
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
            // A Success whose data is null is reported as an Error carrying a plain Throwable.
            emit(MultiCardRequestState.Error(Throwable()))
        }
    } else {
        // Any non-Success response uses its own error, or a plain Exception when that error is
        // null.
        emit(MultiCardRequestState.Error(response.error() ?: Exception()))
    }
}
