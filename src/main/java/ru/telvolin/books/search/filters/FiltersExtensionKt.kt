/*
 * Helpers for selection lists and maps, StateFlow updates, and Loading-then-result request flows.
 */
package ru.telvolin.books.search.filters

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flow
import ru.telvolin.books.response.Response

fun List<Int>.setItem(id: Int, isSelected: Boolean): List<Int> {
    // plus keeps duplicates, while minus of a list drops every occurrence: [1,2] with 2 selected
    // gives [1,2,2], and deselecting 2 then gives [1].
    return if (isSelected) this + listOf(id) else this - listOf(id)
}

suspend inline fun <T> MutableStateFlow<T>.update(update: (T) -> T) {
    emit(update(value))
}

fun MutableMap<String, MutableList<Int>>.addIds(id: Int, isSelected: Boolean, key: String) {
    if (containsKey(key)) {
        if (isSelected) {
            get(key)?.add(id)
        } else {
            get(key)?.remove(id)
        }
    } else if (isSelected) {
        // Absent keys are created only on select.
        put(key, mutableListOf(id))
    }
}

fun <T> groupsRequestFlow(getData: suspend () -> Response<T>): Flow<GroupState<T>> = flow {
    // Each collection emits Loading, then reruns getData.
    emit(GroupState.Loading)
    when (val response = getData()) {
        is Response.Error -> emit(GroupState.Error(response.error))
        is Response.Success -> emit(GroupState.Success(response.data))
    }
}
