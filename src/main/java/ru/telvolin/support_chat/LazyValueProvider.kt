/*
 * Function that reads owner.lazyValue.value on every call.
 */
package ru.telvolin.support_chat

class LazyValueProvider(private val owner: ChatScreenHolder) : () -> Any? {
    override fun invoke(): Any? {
        return owner.lazyValue.value
    }
}
