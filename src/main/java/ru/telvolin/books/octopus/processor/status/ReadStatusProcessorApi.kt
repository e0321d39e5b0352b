/*
 * Declares three suspend calls: two update an OUTPUT, one of them also sending it, and one obtains
 * the OUTPUT that matches an INPUT.
 */
package ru.telvolin.books.octopus.processor.status

import ru.telvolin.books.octopus.entity.kmm.wish.StateInput
import ru.telvolin.books.octopus.mappers.kmm.wish.ReadStatusModificationKmm

interface ReadStatusProcessorApi<INPUT : StateInput, OUTPUT : ReadStatusModificationKmm> {

    suspend fun update(output: OUTPUT)
    suspend fun updateAndSend(output: OUTPUT)
    suspend fun getOutputByInput(input: INPUT): OUTPUT
}
