/*
 * Declares what a read-status processor offers: suspend calls that change an item's status, plus
 * two flows, one of ChangeStatusResult values and one of Int sets.
 */
package ru.telvolin.books.octopus.processor.status

import kotlinx.coroutines.flow.Flow
import ru.telvolin.books.octopus.entity.kmm.wish.ReadStatusKmm
import ru.telvolin.books.octopus.mappers.kmm.wish.ReadStatusModificationKmm

interface ReadStatusModificationProcessor<INPUT, OUTPUT : ReadStatusModificationKmm> {
    fun observeChangeStateNotificationResult(): Flow<ChangeStatusResult<OUTPUT>>
    fun observeContentInProgress(): Flow<Set<Int>>
    suspend fun setAsDone(input: INPUT)
    suspend fun setAsReading(input: INPUT)
    suspend fun remove(input: INPUT)
    suspend fun update(input: INPUT)
    /**
     * Takes the target ReadStatusKmm as an argument, while the other calls each fix their own
     * action.
     */
    suspend fun changeState(item: INPUT, status: ReadStatusKmm)
}
