/*
 * Tracks a DataStatus and remembers the data of the last Success, so data() still returns it while
 * a later Loading or Error is current. Each changeStatus updates the status, then emits it on the
 * flow from observe.
 */
package ru.telvolin.books.core.utils.data

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class CachedStatusData<T : Any?>(
    private var dataStatus: DataStatus<T> = DataStatus.Waiting()
) {

    private var cashedData: T? = null
    private val statusFlow: MutableStateFlow<DataStatus<T>> = MutableStateFlow(dataStatus)

    init {
        addDataToCache()
    }

    fun changeStatus(dataStatus: DataStatus<T>) {
        this.dataStatus = dataStatus
        addDataToCache()
        statusFlow.tryEmit(dataStatus)
    }

    fun observe(): StateFlow<DataStatus<T>> = statusFlow.asStateFlow()

    private fun addDataToCache() {
        val dataStatus = this.dataStatus
        // Only Success refreshes the cache. Loading, Error and Waiting keep the old value.
        if (dataStatus is DataStatus.Success) {
            cashedData = dataStatus.data
        }
    }

    fun data(): T? {
        return cashedData ?: dataStatus.data()
    }

    fun error(): Throwable? {
        return dataStatus.error()
    }

    fun isLoading(): Boolean {
        return dataStatus.isLoading()
    }

    fun clear() {
        // Emptied first, because changing to Waiting alone would leave the old cache in place.
        cashedData = null
        changeStatus(DataStatus.Waiting())
    }
}
