/*
 * Runs a suspend loader through loadDataStatus and feeds each reported status into a
 * CachedStatusData, whose observers see Loading, then Success or Error.
 */
package ru.telvolin.books.core.utils.data

import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.supervisorScope
import kotlinx.coroutines.withContext
import ru.telvolin.books.response.Response

suspend fun <T> CachedStatusData<T>.loadCachedStatusData(getData: suspend () -> T): CachedStatusData<T> {
    // Statuses are applied as they arrive, so Loading is current while the loader runs.
    loadDataStatus(getData) { dataStatus -> changeStatus(dataStatus) }
    return this
}

suspend fun <T> CachedStatusData<T>.loadCachedResponseData(getData: suspend () -> T): T? {
    return loadCachedStatusData(getData).data()
}

suspend fun <T> Deferred<Response<T>>.awaitCachedStatusDataResult(
    cached: CachedStatusData<T>
): CachedStatusData<T> {
    // Any exception thrown by await or dataNotNull becomes an Error status.
    return cached.loadCachedStatusData { await().dataNotNull() }
}

/**
 * Reports Loading, then Success with the data loaded on the IO dispatcher,
 * or Error if loading fails, and returns the last reported status.
 */
suspend fun <T> loadDataStatus(
    getData: suspend () -> T,
    onStatusChanged: suspend (DataStatus<T>) -> Unit
): DataStatus<T> = supervisorScope {
    // Exceptions thrown by onStatusChanged are caught too, so a failing Success callback ends with
    // Error reported.
    try {
        onStatusChanged(DataStatus.Loading())
        val data = withContext(Dispatchers.IO) { getData() }
        val status = DataStatus.Success(data)
        onStatusChanged(status)
        status
    } catch (e: Exception) {
        val error = DataStatus.Error<T>(e)
        onStatusChanged(error)
        error
    }
}
