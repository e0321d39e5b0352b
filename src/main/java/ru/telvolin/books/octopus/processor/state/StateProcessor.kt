/*
 * Applies add, update and remove requests to stored models one at a time and reports each outcome
 * as an event rather than a return value. A request first marks its inputs in contentInProgress,
 * then moves to the IO dispatcher and takes the shared mutex. Inside the lock, the stored model is
 * loaded through StateProcessorApi, given its new modification state and update time, and written
 * back. Success or failure is then offered to the unlimited channel that observers read, and the
 * inputs are unmarked in a finally block. The mutex makes changes from every caller of one
 * instance run in sequence, whether they carry one input or a list.
 */
package ru.telvolin.books.octopus.processor.state

import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.supervisorScope
import ru.telvolin.books.octopus.entity.kmm.wish.StateInput
import ru.telvolin.books.octopus.entity.request.enum_.ModificationStateKmm
import ru.telvolin.books.octopus.mappers.kmm.wish.WishStateModificationKmm

/**
 * Locks the mutex unless the calling coroutine already holds it. The lock is marked by a context
 * element under a key built from this mutex, so a nested call from inside the block finds the
 * element and runs the block directly instead of waiting on a lock its own coroutine holds.
 */
suspend fun <T> Mutex.withReentrantLock(block: suspend () -> T): T {
    return this.let {
        val key = ReentrantMutexContextKey(it)
        // call block directly when this mutex is already locked in the context
        if (coroutineContext[key] != null) return block()
        // otherwise add it to the context and lock the mutex
        withContext(ReentrantMutexContextElement(key)) {
            it.withLock { block() }
        }
    }
}

/**
 * Процессор для изменения состояния сущностей.
 * Менять состояние необходимо производить после каждого локального изменения сущности из приложения
 *
 * @param stateProcessorApi API processor для изменения состояния
 */
class StateProcessor<INPUT : StateInput, OUTPUT : WishStateModificationKmm>(
    private val stateProcessorApi: StateProcessorApi<INPUT, OUTPUT>
) : StateModificationProcessor<INPUT, OUTPUT> {

    /**
     * With an unlimited channel, trySend always succeeds, so a result produced with no waiting
     * collector is kept until it is received. receiveAsFlow hands each result to
     * one collector, not to all of them.
     */
    private val readTypeFlow: Channel<ChangeStateResult<OUTPUT>> = Channel(Channel.UNLIMITED)

    /**
     * Очередь из обновлений
     */
    private val mutex: Mutex = Mutex()

    /**
     * Inputs whose change has been requested but not finished; being a set, two overlapping
     * changes of equal inputs share one entry, and the first to finish removes it.
     */
    private val contentInProgress: MutableStateFlow<Set<INPUT>> = MutableStateFlow(emptySet())

    private fun changeProgressState(adding: Boolean, input: INPUT) {
        contentInProgress.update { current -> if (adding) current + input else current - input }
    }

    private fun changeProgressState(adding: Boolean, input: List<INPUT>) {
        contentInProgress.update { current -> if (adding) current + input else current - input.toSet() }
    }

    override fun observeContentInProgress(): StateFlow<Set<INPUT>> = contentInProgress.asStateFlow()

    override fun observeChangeStateNotificationResult(): Flow<ChangeStateResult<OUTPUT>> {
        return readTypeFlow.receiveAsFlow()
    }

    override suspend fun add(input: INPUT) {
        changeState(input, StateKmm.ADDED)
    }

    override suspend fun update(input: INPUT) {
        changeState(input, StateKmm.UPDATED)
    }

    override suspend fun update(inputs: List<INPUT>) {
        changeState(inputs, StateKmm.UPDATED)
    }

    override suspend fun remove(input: INPUT) {
        changeState(input, StateKmm.REMOVED)
    }

    override suspend fun remove(inputs: List<INPUT>) {
        changeState(inputs, StateKmm.REMOVED)
    }


    private suspend fun changeState(item: INPUT, state: StateKmm) {
        // The item is marked before the lock is taken, so items waiting for the lock already show
        // as in progress. It is unmarked after the result has been offered, even on cancellation.
        changeProgressState(true, item)
        try {
            withContext(Dispatchers.IO) {
                mutex.withReentrantLock {
                    changeState(state, item.title) {
                        prepareForChangeState(item, state)
                    }
                }
            }
        } finally {
            changeProgressState(false, item)
        }
    }

    private suspend fun changeState(items: List<INPUT>, state: StateKmm) {
        changeProgressState(true, items)
        try {
            withContext(Dispatchers.IO) {
                mutex.withReentrantLock {
                    changeListState(state) {
                        prepareForChangeState(items, state)
                    }
                }
            }
        } finally {
            changeProgressState(false, items)
        }
    }

    /**
     * Never lets an ordinary failure reach the caller: the outcome goes only to the channel,
     * either as Complete with the new model and the input's title, or as Error with the requested
     * state. Cancellation is rethrown so that the request still stops and the caller's finally
     * block unmarks the input.
     */
    private suspend fun changeState(
        state: StateKmm,
        title: String,
        update: suspend () -> OUTPUT
    ) = supervisorScope {
        try {
            val newObject: OUTPUT = update()
            readTypeFlow.trySend(ChangeStateResult.Complete(newObject, title))
        } catch (e: CancellationException) {
            throw e
        } catch (throwable: Exception) {
            throwable.printStackTrace()
            readTypeFlow.trySend(ChangeStateResult.Error(throwable, state))
        }
    }

    /**
     * Same handling for a list, except that success is reported once as CompleteList with all
     * models and the requested state; with an empty input list, update is called with an empty
     * list and, if it succeeds, an empty CompleteList is sent.
     */
    private suspend fun changeListState(
        state: StateKmm,
        update: suspend () -> List<OUTPUT>
    ) = supervisorScope {
        try {
            val newObjects: List<OUTPUT> = update()
            readTypeFlow.trySend(ChangeStateResult.CompleteList(newObjects, state))
        } catch (e: CancellationException) {
            throw e
        } catch (throwable: Exception) {
            throwable.printStackTrace()
            readTypeFlow.trySend(ChangeStateResult.Error(throwable, state))
        }
    }


    /**
     * Подготавливает [INPUT] перед изменением и сохраняет его в бд
     */
    private suspend fun prepareForChangeState(input: INPUT, newState: StateKmm): OUTPUT {
        val output: OUTPUT = stateProcessorApi.getOutputByInput(input)
            .let { oldModel -> stateProcessorApi.updateOutputByInput(input, oldModel) }

        return saveAndSend(output, newState)
    }

    /**
     * Подготавливает массив из [INPUT] перед изменением и сохраняет их в бд
     */
    private suspend fun prepareForChangeState(inputs: List<INPUT>, newState: StateKmm): List<OUTPUT> {
        // Every input is loaded in parallel and awaitAll keeps the input order. If one load fails,
        // coroutineScope cancels the others and rethrows, so the whole list is reported as one
        // Error and nothing is saved.
        val outputs: List<OUTPUT> = coroutineScope {
            inputs
                .map { input: INPUT ->
                    async {
                        stateProcessorApi.getOutputByInput(input)
                            .let { oldModel -> stateProcessorApi.updateOutputByInput(input, oldModel) }
                    }
                }.awaitAll()
        }

        return saveAndSend(outputs, newState)
    }

    /**
     * Sets the modification state on the model itself, refreshes its update time for every kind of
     * change, deletions included, and persists it as a one-element list.
     */
    private suspend fun saveAndSend(output: OUTPUT, newState: StateKmm): OUTPUT {
        output.modificationState = (
            when (newState) {
                StateKmm.ADDED -> ModificationStateKmm.ADDED
                StateKmm.UPDATED -> ModificationStateKmm.UPDATED
                StateKmm.REMOVED -> ModificationStateKmm.DELETED
            }
        )
        output.refreshUpdateTime()
        stateProcessorApi.update(listOf(output))
        return output
    }

    /**
     * map returns each element itself after setting its state, so the returned list holds the same
     * changed objects that were saved, in input order.
     */
    private suspend fun saveAndSend(output: List<OUTPUT>, newState: StateKmm): List<OUTPUT> {
        val modifiedOutput = output.map {
            val modificationState = when (newState) {
                StateKmm.ADDED -> ModificationStateKmm.ADDED
                StateKmm.UPDATED -> ModificationStateKmm.UPDATED
                StateKmm.REMOVED -> ModificationStateKmm.DELETED
            }
            it.modificationState = modificationState
            // обновляем во всех случаях, кроме удаления
            if (modificationState != ModificationStateKmm.DELETED) it.refreshUpdateTime()
            it
        }
        stateProcessorApi.update(modifiedOutput)
        return output
    }
}
