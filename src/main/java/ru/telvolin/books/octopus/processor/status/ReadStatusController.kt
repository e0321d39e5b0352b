/*
 * Puts a login check in front of read-status changes and otherwise passes every call to the
 * injected processor. Marking done or reading first asks StateManagerApi whether the user is
 * logged in, and throws an AuthoriseException if not, before the processor is called. remove and
 * update skip that check and go straight through. Both observe methods return the processor's own
 * flows unchanged.
 */
package ru.telvolin.books.octopus.processor.status

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import ru.telvolin.books.octopus.entity.kmm.wish.StateInput
import ru.telvolin.books.octopus.mappers.kmm.wish.ReadStatusModificationKmm
import ru.telvolin.books.octopus.processor.state.AuthoriseException
import ru.telvolin.books.octopus.processor.state.ChangeResult
import ru.telvolin.books.octopus.processor.state.StateManagerApi

/*
 * Controller for all stuff related to ReadStatus handling.
 */
open class ReadStatusController<INPUT : StateInput, OUTPUT : ReadStatusModificationKmm>(
    private val readTypeProcessor: ReadStatusProcessor<INPUT, OUTPUT>,
    private val stateManagerApi: StateManagerApi
) {

    @Throws(Exception::class)
    suspend fun setAsDone(input: INPUT) {
        // If the check's result has an error, it is thrown here and readTypeProcessor.setAsDone is
        // never reached.
        canSetAsDone().error?.let { throw it }
        readTypeProcessor.setAsDone(input)
    }

    @Throws(Exception::class)
    suspend fun setAsReading(input: INPUT) {
        canSetAsReading().error?.let { throw it }
        readTypeProcessor.setAsReading(input)
    }

    suspend fun remove(input: INPUT) {
        return readTypeProcessor.remove(input)
    }

    suspend fun update(input: INPUT) {
        return readTypeProcessor.update(input)
    }

    /**
     * Both checks run the same login test; a false isUserLogin gives an Error that wraps a new
     * AuthoriseException.
     */
    private suspend fun canSetAsDone(): ChangeResult {
        return when {
            !stateManagerApi.isUserLogin() -> ChangeResult.Error(AuthoriseException())
            else -> ChangeResult.Success
        }
    }

    private suspend fun canSetAsReading(): ChangeResult {
        return when {
            !stateManagerApi.isUserLogin() -> ChangeResult.Error(AuthoriseException())
            else -> ChangeResult.Success
        }
    }

    fun observeChangeStateNotificationResult(): Flow<ChangeStatusResult<OUTPUT>> {
        return readTypeProcessor.observeChangeStateNotificationResult()
    }

    /**
     * The flow is typed as MutableStateFlow, so callers can set its value as well as collect it.
     */
    fun observeContentInProgress(): MutableStateFlow<Set<Int>> =
        readTypeProcessor.observeContentInProgress()
}
