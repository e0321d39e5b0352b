/*
 * Routes results between screens through two maps: listeners keyed by host screen and pending
 * results keyed by sending screen. A host registers with setResultListener, a sender stores data
 * with sendResult, and processResult hands it to the host once, clearing both entries. Each host
 * keeps at most one listener; a later registration replaces the earlier one.
 */
package ru.telvolin.books.compose.clew.result

import ru.telvolin.books.compose.clew.base.ScreenKey

class ResultWire {

    private val listeners = mutableMapOf<String, Result>()

    private val results = mutableMapOf<String, Any>()

    fun setResultListener(resultKey: ResultKey, listener: ResultListener): ResultListenerHandler {
        val result = Result(resultKey.resultScreen, listener)
        listeners[resultKey.hostScreen] = result
        return ResultListenerHandler {
            // Removes only this handler's own listener, leaving one registered later for the same
            // host.
            if (listeners[resultKey.hostScreen] === result) listeners.remove(resultKey.hostScreen)
        }
    }

    fun sendResult(key: String, data: Any) {
        results[key] = data
    }

    fun processResult(key: ScreenKey) {
        // The listener is removed even when no result is pending, so the host must register again
        // before a later delivery.
        listeners.remove(key.value)?.let { result ->
            results.remove(result.resultScreen)?.let { data ->
                result.resultListener.onResult(data)
            }
        }
    }

    fun removeListener(key: ScreenKey) {
        listeners.remove(key.value)
        //  удаляет все неактуальные результаты
        results.filterKeys { resultKey ->
            resultKey !in listeners.map { it.value.resultScreen }
        }.map { it.key }.forEach { resultKey ->
            results.remove(resultKey)
        }
    }
}
