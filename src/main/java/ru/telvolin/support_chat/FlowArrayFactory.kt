package ru.telvolin.support_chat

import kotlinx.coroutines.flow.Flow

/** Creates an empty array of lists with one slot per flow. */
internal class FlowArrayFactory(private val flows: Array<Flow<*>>) : () -> Array<List<Any>?> {
    /**
     * Every slot starts as null, and the size always equals the number of flows.
     */
    override fun invoke(): Array<List<Any>?> = arrayOfNulls(flows.size)
}
