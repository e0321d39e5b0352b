/*
 * A function that, on each call, reads the value of the owner's chatFileTransferLazy and casts it
 * to ChatFileTransfer.
 */
package ru.telvolin.support_chat

import kotlin.jvm.functions.Function0

public class LazyValueLambda(
    private val owner: LazyDependencyHolder
) : Function0<ChatFileTransfer> {
    public override fun invoke(): ChatFileTransfer {
        return owner.chatFileTransferLazy.value as ChatFileTransfer
    }
}
