/*
 * Success state holding a list of chat items, printed as Success(items=...).
 */
package ru.telvolin.support_chat

internal data class ItemsSuccess(val items: List<Any?>) : AbstractChatBase() {
    override fun toString(): String = "Success(items=$items)"
}
