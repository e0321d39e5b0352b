/*
 * Accepts a Unit and does nothing, for places that need a callback.
 */
package ru.telvolin.support_chat

object NoOpUnitHandler : (Unit) -> Unit {
    override fun invoke(unit: Unit) {}
}
