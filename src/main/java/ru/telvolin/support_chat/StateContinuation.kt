/*
 * Holds the step label and last result of a suspended RemovePendingMessagesUseCase.loadChat call.
 * On resumption it stores the result, sets the sign bit of label and calls loadChat again with
 * itself.
 */
package ru.telvolin.support_chat

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class StateContinuation(
    private val chatLoader: RemovePendingMessagesUseCase,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {

    var result: Any? = null

    var label = 0

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        label = label or Int.MIN_VALUE
        return chatLoader.loadChat(this)
    }

}
