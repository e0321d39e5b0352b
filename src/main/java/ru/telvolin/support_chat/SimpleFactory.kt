/*
 * Supplies a new, independent AppealAdapter on every call.
 */
package ru.telvolin.support_chat

internal object SimpleFactory : () -> AppealAdapter {
    override fun invoke(): AppealAdapter {
        return AppealAdapter()
    }
}
