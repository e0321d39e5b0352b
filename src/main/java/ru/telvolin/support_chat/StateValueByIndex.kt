/*
 * Returns the current value of the state at the given index in bases.
 */
package ru.telvolin.support_chat

internal class StateValueByIndex(private val values: CombinedStateFlow<*>) : Function1<Int, Any?> {
    override fun invoke(p1: Int) = values.bases[p1].value
}
