package ru.telvolin.books.octopus.processor.state

import kotlinx.coroutines.flow.Flow
import ru.telvolin.books.octopus.mappers.kmm.wish.WishStateModificationKmm

interface StateModificationProcessor<INPUT, OUTPUT : WishStateModificationKmm> {

    /**
     * Add Content to the corresponding list
     * @param input Content to add
     */
    suspend fun add(input: INPUT)

    /**
     * Update Content in the corresponding list
     * @param input Content who want to update
     */
    suspend fun update(input: INPUT)

    /**
     * Takes the whole list in one call instead of one item at a time.
     */
    suspend fun update(inputs: List<INPUT>)

    /**
     * Remove Content from the corresponding list
     * @param input Content for removing
     */
    suspend fun remove(input: INPUT)
    suspend fun remove(inputs: List<INPUT>)

    /**
     * Observe changes to the content list with changes in progress.
     */
    fun observeContentInProgress(): Flow<Set<INPUT>>

    /**
     * Add, update and remove return nothing, so their outcomes arrive only through this flow.
     */
    fun observeChangeStateNotificationResult(): Flow<ChangeStateResult<OUTPUT>>
}
