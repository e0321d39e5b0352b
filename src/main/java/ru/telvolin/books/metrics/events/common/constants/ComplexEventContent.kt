/*
 * Builds an event string from flagged parts, keeping only the parts whose flag is true.
 */
package ru.telvolin.books.metrics.events.common.constants

interface ComplexEventContent : EventContent {

    val parts: List<Pair<Boolean, String>>

    // Joins the enabled parts with "_"
    override val event: String
        get() {
            // The kept parts stay in list order, so (true,"a"), (false,"b"), (true,"c") yields
            // "a_c".
            return parts.filter { it.first }.joinToString("_") {
                it.second
            }
        }
}
