/*
 * Continuation used to resume ChatViewModel.downloadOperatorFile after it suspends, bound to the
 * view model it was created for.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ru.telvolin.support_chat

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class ViewModelSuspendContinuation(
    private val viewModel: ChatViewModel,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // The top bit of label marks a resumption, so the re-entered function continues from its
        // saved state instead of starting over.
        label = label or Integer.MIN_VALUE

        return viewModel.downloadOperatorFile(null, null, false, this)
    }
}
