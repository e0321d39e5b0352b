/*
 * Matches only when the state equals SuccessState and the count is above zero.
 */
package ru.telvolin.support_chat

internal class PositiveStateFilter(private val count: Int, private val state: ChatState) {
    fun matches(): Boolean {
        return state == SuccessState && count > 0
    }
}
