/*
 * Runs a request after a delay in the given scope, ignoring calls made while one is pending.
 */
package ru.telvolin.books.droid.source.manager

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ProcessDelayer(scope: CoroutineScope) : CoroutineScope by scope {

    private var isRequestInProgress = false

    fun repeatRequest(delayTime: Long, request: suspend () -> Unit): Job = launch {
        if (isRequestInProgress) return@launch

        isRequestInProgress = true
        try {
            delay(delayTime)
            request()
        } finally {
            // Reset in finally so a failure or cancellation still lets the next call through.
            isRequestInProgress = false
        }
    }

}
