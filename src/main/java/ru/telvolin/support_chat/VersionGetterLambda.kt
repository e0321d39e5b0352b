/*
 * Returns the component's current version value, read again on each invocation.
 */
package ru.telvolin.support_chat

class VersionGetterLambda(private val owner: ChatComponent) : () -> Any? {
    override fun invoke(): Any? {
        return owner.version
    }
}
