/*
 * Logging contract with debug, warning and error levels, each taking an optional throwable,
 * message and tag, plus format arguments.
 */
package ru.telvolin.support_chat.publicapi.interfaces

interface ChatLogger {
    fun d(throwable: Throwable? = null, message: String? = null, tag: String? = null, vararg args: Any)
    fun w(throwable: Throwable? = null, message: String? = null, tag: String? = null, vararg args: Any)
    fun e(throwable: Throwable? = null, message: String? = null, tag: String? = null, vararg args: Any)
}
