/*
 * Passes each (item, connection state) pair downstream unless the state is NO_INTERNET. A
 * UserFileRetryUpload item is passed even when the state is NO_INTERNET.
 */
package ru.telvolin.support_chat

import kotlinx.coroutines.flow.FlowCollector

class FlowEmitFilter(private val downstream: FlowCollector<Any?>) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Both casts throw if the value is not a Pair whose second element is a ConnectionState2.
        val pair = value as Pair<*, *>
        val first = pair.first
        val connectionState = pair.second as ConnectionState2

        // For example, (UserFileRetryUpload, NO_INTERNET) is forwarded, while any other item
        // paired with NO_INTERNET is dropped.
        if (first is UserFileRetryUpload || connectionState != ConnectionState2.NO_INTERNET) {
            this.downstream.emit(value)
        }
    }
}
