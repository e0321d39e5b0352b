/*
 * Storage side used by StateProcessor: getOutputByInput loads the current model,
 * updateOutputByInput may adjust it and by default returns it unchanged, and update persists
 * models.
 */
package ru.telvolin.books.octopus.processor.state

import ru.telvolin.books.octopus.entity.kmm.wish.StateInput
import ru.telvolin.books.octopus.mappers.kmm.wish.WishStateModificationKmm

interface StateProcessorApi<INPUT : StateInput, OUTPUT : WishStateModificationKmm> {

    suspend fun update(outputs: List<OUTPUT>)
    suspend fun getOutputByInput(input: INPUT): OUTPUT

    suspend fun updateOutputByInput(input: INPUT, output: OUTPUT): OUTPUT {
        return output
    }
}
