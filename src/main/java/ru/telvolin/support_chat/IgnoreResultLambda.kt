/*
 * A consumer that accepts a ConsumableValue and does nothing with it.
 */
package ru.telvolin.support_chat

object IgnoreResultLambda : (ConsumableValue) -> Unit {
    override fun invoke(value: ConsumableValue) {}
}
