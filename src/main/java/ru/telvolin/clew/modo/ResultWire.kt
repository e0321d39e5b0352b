/*
 * Routes results between screens. Each host keeps one listener naming the screen it waits on, and
 * a later registration replaces the earlier one. Sent data waits under the sender's key until the
 * host is processed.
 */
package ru.telvolin.clew.modo

internal class ResultWire {
    private val listeners = mutableMapOf<String, Result>()
    private val results = mutableMapOf<String, Any>()

    fun setResultListener(resultKey: ResultKey, listener: ResultListener): ResultListenerHandler {
        listeners[resultKey.hostScreen] = Result(resultKey.resultScreen, listener)
        return ResultWireHandler(wire = this, key = resultKey)
    }

    fun sendResult(key: String, data: Any) {
        results[key] = data
    }

    fun processResult(hostScreen: String) {
        // The listener is dropped even when no data is stored, so it fires at most once.
        val result = listeners.remove(hostScreen) ?: return
        val data = results.remove(result.resultScreen) ?: return
        result.resultListener.onResult(data)
    }

    fun removeListener(key: String) {
        listeners.remove(key)
        // Clear hanging results
        val openedScreens = listeners.values.map { it.resultScreen }
        // With listeners {A waiting on B} and results {B, C}, removing A drops both results.
        val pendingResults = results.filterKeys { !openedScreens.contains(it) }
        pendingResults.forEach { (key, _) -> results.remove(key) }
    }
}

private data class Result(
    val resultScreen: String,
    val resultListener: ResultListener,
)

private class ResultWireHandler(
    val wire: ResultWire,
    val key: ResultKey,
) : ResultListenerHandler
