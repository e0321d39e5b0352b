/*
 * Failed history result wrapping a ChatException; both value accessors return null, and toString
 * labels it as Error.
 */
package ru.telvolin.support_chat

data class UseCaseError(
    val exception: ChatException,
) : HistoryResult() {
    override fun valueOrNull(): Any? = null

    override fun getValue(): Any? = null

    override fun toString(): String = "Error(exception=$exception)"
}
