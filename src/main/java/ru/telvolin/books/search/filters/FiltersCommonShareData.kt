/*
 * Shares search and filter parameters between screens and carries clear and apply events.
 * setFilterParams publishes a copy on a StateFlow that is read through observe and
 * getCurrentFilterParams. clear resets both parameter sets, then fires the clear event.
 */
package ru.telvolin.books.search.filters

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import ru.telvolin.books.core.utils.event.FlowType
import ru.telvolin.books.core.utils.event.KotlinFlow
import ru.telvolin.books.core.utils.event.call
import ru.telvolin.books.core.utils.event.flow
import ru.telvolin.books.entity.pojo.filter.newfilter.FilterParamsModel
import ru.telvolin.books.entity.pojo.request.search.SearchBookInputModel

class FiltersCommonShareData {

    private val defaultParams = SearchBookInputModel()
    private val filterApplyEvent: KotlinFlow<FilterParamsModel> = flow(FlowType.LISTENER)
    private val clearEvent: KotlinFlow<Unit> = flow(FlowType.EVENT)
    private var defaultFilterParams = FilterParamsModel()
    private val currentFilterParamsFlow =
        MutableStateFlow(defaultFilterParams.copy())
    val searchParamsFlow =
        MutableStateFlow<SearchBookInputModel>(defaultParams)

    suspend fun clear() {
        searchParamsFlow.value = SearchBookInputModel()
        val clearModel = FilterParamsModel()
        // Filters are reset before clearEvent fires, so clear listeners that read
        // getCurrentFilterParams already get the empty model.
        setFilterParams(clearModel)
        clearEvent.call()
    }

    suspend fun setFilterParams(filterParamsModel: FilterParamsModel) {
        defaultFilterParams = filterParamsModel
        updateCurrentFiltersParams(filterParamsModel.copy())
    }

    suspend fun sendApplyEvent(filterParamsModel: FilterParamsModel) {
        filterApplyEvent.emit(filterParamsModel)
    }

    /**
     * Snapshot of the latest model from setFilterParams or clear; it is an empty FilterParamsModel
     * before either runs.
     */
    fun getCurrentFilterParams(): FilterParamsModel = currentFilterParamsFlow.value

    private suspend fun updateCurrentFiltersParams(filterParamsModel: FilterParamsModel) {
        // StateFlow emit never suspends, and it skips collectors when the new value equals the
        // current one.
        currentFilterParamsFlow.emit(filterParamsModel)
    }

    fun observe(): StateFlow<FilterParamsModel> = currentFilterParamsFlow

    fun observeClearEvent(): KotlinFlow<Unit> = clearEvent

    fun observeApplyEvent(): KotlinFlow<FilterParamsModel> = filterApplyEvent
}
