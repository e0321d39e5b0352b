/*
 * Calls the collector's emit with null and returns its result.
 */
package ru.telvolin.support_chat

internal class FlowEmitContinuation3(
    private val collector: CommandMappingCollector
) {

    suspend fun resume(): Any? {
        return collector.emit(null)
    }
}
