/*
 * Flow collector that turns each emitted list of message records into surveys with the mapper's
 * toSurvey and passes the new list downstream.
 */
package ru.telvolin.support_chat

import kotlinx.coroutines.flow.FlowCollector

internal class MappingFlowCollector(
    private val flowCollector: FlowCollector<Any?>,
    private val messageRecordMapper: SurveyRepository,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        // Every element must be non-null, because a null record makes the !! below throw and the
        // emit fails.
        val messageRecords = value as List<MessageRecord?>
        flowCollector.emit(
            messageRecords.map { item ->
                with(messageRecordMapper) { item!!.toSurvey() }
            }
        )
    }
}
