/*
 * Passes each pair to the downstream collector unless its state is NO_INTERNET, and RetryUpload
 * flags always pass.
 */
package ru.telvolin.support_chat

import kotlinx.coroutines.flow.FlowCollector

class ConnectionStateFilter(
    private val downstream: FlowCollector<Pair<ActiveFlag, ConnectionState>>
) : FlowCollector<Pair<ActiveFlag, ConnectionState>> {

    override suspend fun emit(value: Pair<ActiveFlag, ConnectionState>) {
        val (activeFlag, connectionState) = value
        // For example, (RetryUpload, NO_INTERNET) passes, while any other flag paired with
        // NO_INTERNET is dropped.
        if (activeFlag is RetryUpload || connectionState != ConnectionState.NO_INTERNET) {
            downstream.emit(value)
        }
    }
}
