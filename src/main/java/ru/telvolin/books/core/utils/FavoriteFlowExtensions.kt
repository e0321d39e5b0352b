/*
 * Turns a flow of id-bearing lists into a change signal: consecutive equivalent lists are skipped,
 * the first emission is dropped, and bursts are debounced for 500 ms.
 */
package ru.telvolin.books.core.utils

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.drop
import ru.telvolin.books.entity.pojo.IdHolder

fun <T: IdHolder> Flow<List<T>>.observeChanges(
    areEquivalent: (List<T>, List<T>) -> Boolean = { old, new -> old.map { it.id } == new.map { it.id } },
) = this.distinctUntilChanged(areEquivalent)
    .drop(1)
    .debounce(500)
    .mapToUnit()
