/*
 * Changes and refreshes the read status of one item, running each operation on the IO dispatcher
 * under a shared mutex and reporting outcomes as ChangeStatusResult values into an unbounded
 * channel that observers read as a flow. changeState and update mark the input's id as in progress
 * in a state flow before the work and clear it in finally. A status change fetches the stored
 * output and either only refreshes its update time when the status is unchanged, or writes the new
 * status and calls updateAndSend. It then classifies the result by comparing the previous and
 * current status. Failures other than cancellation become Error results instead of propagating.
 */
package ru.telvolin.books.octopus.processor.status

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ChannelResult
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.supervisorScope
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.withContext
import ru.telvolin.books.octopus.entity.kmm.wish.ReadStatusKmm
import ru.telvolin.books.octopus.entity.kmm.wish.StateInput
import ru.telvolin.books.octopus.mappers.kmm.wish.ReadStatusModificationKmm
import ru.telvolin.books.octopus.processor.state.withReentrantLock

/**
 * Общий процессор для состояний (читаю, прочитал, удалить) для [ReadStatusModificationKmm].
 */
class ReadStatusProcessor<INPUT : StateInput, OUTPUT : ReadStatusModificationKmm>
    (private val stateProcessorApi: ReadStatusProcessorApi<INPUT, OUTPUT>) :
    ReadStatusModificationProcessor<INPUT, OUTPUT> {
    /**
     * Поток, в который идут результаты при изменении статуса.
     */
    private val readTypeFlow = Channel<ChangeStatusResult<OUTPUT>>(Channel.UNLIMITED)


    /**
     * Мьютекс, сериализующий изменения статуса.
     */
    private val mutex = Mutex()

    /**
     * The channel is unlimited, so trySend always succeeds and a result waits until it is received.
     */
    override fun observeChangeStateNotificationResult() = readTypeFlow.receiveAsFlow()

    override suspend fun setAsReading(input: INPUT) = changeState(input, ReadStatusKmm.READING)

    override suspend fun setAsDone(input: INPUT) = changeState(input, ReadStatusKmm.DONE)

    override suspend fun remove(input: INPUT) = changeState(input, ReadStatusKmm.NONE)

    /**
     * Adding the id before taking the lock and removing it in finally keeps it shown as in
     * progress while waiting for the mutex, and clears it even on failure or cancellation.
     */
    override suspend fun changeState(item: INPUT, status: ReadStatusKmm) {
        changeProgressState(true, item)
        try {
            withContext(Dispatchers.IO) {
                // The lock covers the whole read-modify-write of the stored output, so two calls
                // on this processor cannot both read the same previous status.
                mutex.withReentrantLock {
                    sendChangeStatus(item.title, status) { prepareForChangeState(item, status) }
                }
            }
        } finally {
            changeProgressState(false, item)
        }
    }

    override suspend fun update(input: INPUT) {
        changeProgressState(true, input)
        try {
            withContext(Dispatchers.IO) {
                mutex.withReentrantLock {
                    sendUpdate { prepareForUpdate(input) }
                }
            }
        } finally {
            changeProgressState(false, input)
        }
    }

    private suspend fun sendUpdate(update: suspend () -> OUTPUT): ChannelResult<Unit> = supervisorScope {
        try {
            readTypeFlow.trySend(ChangeStatusResult.Updated(update()))
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            e.printStackTrace()
            readTypeFlow.trySend(ChangeStatusResult.Error(e, ReadStatusKmm.NONE))
        }
    }

    private suspend fun sendChangeStatus(title: String, status: ReadStatusKmm, update: suspend () -> Pair<OUTPUT, ReadStatusKmm>) =
        supervisorScope {
            try {
                readTypeFlow.trySend(computeChange(title, update))
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                e.printStackTrace()
                readTypeFlow.trySend(ChangeStatusResult.Error(e, status))
            }
        }

    private suspend fun computeChange(
        title: String,
        update: suspend () -> Pair<OUTPUT, ReadStatusKmm>
    ): ChangeStatusResult<OUTPUT> {
        val (output, prevStatus) = update()
        // Example: for an item stored as READING, setAsDone gives prevStatus READING and output
        // DONE, so Complete carries READING; setAsReading on that item only refreshes the time,
        // the output stays READING, and the result is AlreadyChanged.
        return when (prevStatus) {
            output.readStatus -> ChangeStatusResult.AlreadyChanged(output)
            else -> ChangeStatusResult.Complete(output, title, prevStatus)
        }
    }

    private suspend fun prepareForChangeState(
        input: INPUT,
        newStatus: ReadStatusKmm
    ): Pair<OUTPUT, ReadStatusKmm> {
        val output = stateProcessorApi.getOutputByInput(input)
        val prevStatus = output.readStatus
        // An unchanged status skips updateAndSend and only stores a refreshed update time.
        return if (newStatus == prevStatus) {
            prepareForUpdate(input) to prevStatus
        } else {
            saveAndSend(output, newStatus) to prevStatus
        }
    }

    private suspend fun prepareForUpdate(input: INPUT): OUTPUT {
        val output = stateProcessorApi.getOutputByInput(input)
        output.refreshUpdateTime()
        stateProcessorApi.update(output)
        return output
    }

    private suspend fun saveAndSend(output: OUTPUT, newStatus: ReadStatusKmm): OUTPUT {
        output.readStatus = newStatus
        output.refreshUpdateTime()
        // отослать на сервер центр
        stateProcessorApi.updateAndSend(output)
        return output
    }

    override fun observeContentInProgress() = contentInProgress

    /**
     * FIXME Переделать на отслеживание единичного контента
     */
    private val contentInProgress = MutableStateFlow<Set<Int>>(emptySet())

    private fun changeProgressState(adding: Boolean, obj: INPUT) {
        // update may run its lambda more than once under concurrent modification, so a fresh set
        // is built each time; adding an id already present gives an equal set, which the state
        // flow does not emit again.
        contentInProgress.update { current ->
            val set = current.toMutableSet()

            if (adding) {
                set.add(obj.id)
            } else {
                set.remove(obj.id)
            }
            set.toSet()
        }
    }
}
