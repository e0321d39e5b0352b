/*
 * Holds the saved state of a suspended ChatViewModel.uploadSelectedFiles call: the step label, the
 * last result, the current history item, the view model and an iterator.
 */
package ru.telvolin.support_chat

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class ChatViewModelContinuation(
    private val chatViewModel: ChatViewModel,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {

    var result: Any? = null

    var label = 0

    var item: HistoryResult? = null

    var sourceViewModel: ChatViewModel? = null

    var iterator: Iterator<*>? = null


    /**
     * On resumption, stores the result, sets the sign bit of label and calls uploadSelectedFiles
     * again with this object as its continuation.
     */
    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        label = label or Int.MIN_VALUE
        return ChatViewModel.uploadSelectedFiles(null, this, chatViewModel)
    }

}
