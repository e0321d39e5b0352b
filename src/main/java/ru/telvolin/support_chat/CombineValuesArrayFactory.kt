/*
 * Creates a fresh array of nulls with one slot per given flow.
 */
package ru.telvolin.support_chat

import kotlinx.coroutines.flow.Flow

internal class CombineValuesArrayFactory(private val flows: Array<out Flow<*>>) : () -> Array<Any?> {
    override fun invoke(): Array<Any?> = arrayOfNulls<Any?>(flows.size)
}
