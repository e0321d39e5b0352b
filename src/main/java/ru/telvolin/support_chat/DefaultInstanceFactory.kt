/*
 * Returns a new DateTimeHelper on every call, with no lookup in the container.
 */
package ru.telvolin.support_chat

internal object DefaultInstanceFactory : () -> Any {
    override fun invoke(): Any {
        return DateTimeHelper()
    }
}
