/*
 * Guards every change of state behind a login check: each add, remove and update overload asks
 * StateManagerApi whether the user is logged in. If so, it hands the input to the wrapped
 * StateProcessor; if not, it throws the AuthoriseException carried by the error result. These
 * calls return no result. Outcomes arrive later through the processor's notification flow, which
 * this class passes on unchanged, together with the set of inputs in progress.
 */
package ru.telvolin.books.octopus.processor.state

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import ru.telvolin.books.octopus.entity.kmm.wish.StateInput
import ru.telvolin.books.octopus.mappers.kmm.wish.WishStateModificationKmm

class StateController<INPUT : StateInput, OUTPUT : WishStateModificationKmm>(
    private val stateProcessor: StateProcessor<INPUT, OUTPUT>,
    private val stateManagerApi: StateManagerApi
) {

    /**
     * The check runs on every call and before delegation, so when no user is logged in the input
     * is never marked in progress and nothing is saved or sent.
     */
    suspend fun add(input: INPUT) {
        when (val canChange = canChange()) {
            is ChangeResult.Success -> {
                stateProcessor.add(input)
            }

            is ChangeResult.Error -> {
                throw canChange.exception
            }
        }
    }

    suspend fun remove(input: INPUT) {
        when (val canChange = canChange()) {
            is ChangeResult.Success -> {
                stateProcessor.remove(input)
            }

            is ChangeResult.Error -> {
                throw canChange.exception
            }
        }
    }

    suspend fun remove(inputs: List<INPUT>) {
        when (val canChange = canChange()) {
            is ChangeResult.Success -> {
                stateProcessor.remove(inputs)
            }

            is ChangeResult.Error -> {
                throw canChange.exception
            }
        }
    }

    suspend fun update(input: INPUT) {
        when (val canChange = canChange()) {
            is ChangeResult.Success -> {
                stateProcessor.update(input)
            }

            is ChangeResult.Error -> {
                throw canChange.exception
            }
        }
    }

    suspend fun update(inputs: List<INPUT>) {
        when (val canChange = canChange()) {
            is ChangeResult.Success -> {
                stateProcessor.update(inputs)
            }

            is ChangeResult.Error -> {
                throw canChange.exception
            }
        }
    }

    /**
     * Wraps the login answer as a result instead of throwing here, leaving each caller to throw
     * the exception it carries.
     */
    private suspend fun canChange(): ChangeResult {
        return if (stateManagerApi.isUserLogin()) {
            ChangeResult.Success
        } else {
            ChangeResult.Error(AuthoriseException())
        }
    }

    /**
     * The observers are not gated by the login check and may be collected at any time.
     */
    fun observeChangeStateNotificationResult(): Flow<ChangeStateResult<OUTPUT>> {
        return stateProcessor.observeChangeStateNotificationResult()
    }

    fun observeContentInProgress(): StateFlow<Set<INPUT>> {
        return stateProcessor.observeContentInProgress()
    }
}
