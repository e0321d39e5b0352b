/*
 * Continuation used to resume SurveyTransactions.sendRequest after it suspends.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ru.telvolin.support_chat

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class SendRequestContinuation(completion: Continuation<Any?>?) :
    ContinuationImpl(completion) {
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Setting the top bit of label marks this call as a resumption, so the re-entered function
        // continues from its saved state.
        label = label or Integer.MIN_VALUE
        return SurveyTransactions.sendRequest(null, null, this)
    }
}
