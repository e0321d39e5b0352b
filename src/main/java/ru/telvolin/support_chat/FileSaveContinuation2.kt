/*
 * Holds the saved state of a suspended ChatWebSocketListener.retryFileUpload call: the step label,
 * the last result, the listener and the file message. On resumption it stores the result, sets the
 * sign bit of label and calls retryFileUpload again with null arguments and itself.
 */
package ru.telvolin.support_chat

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class FileSaveContinuation2(
    private val chatWebSocketListener: ChatWebSocketListener,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {

    var result: Any? = null

    var label = 0

    var sourceListener: ChatWebSocketListener? = null

    var fileMessage: FileMessage? = null


    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        label = label or Int.MIN_VALUE
        return chatWebSocketListener.retryFileUpload(null, null, this)
    }

}
