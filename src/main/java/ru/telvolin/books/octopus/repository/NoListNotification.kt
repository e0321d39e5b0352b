/*
 * A function object that ignores its list argument and always returns null, because Nothing?
 * admits no other value.
 */
package ru.telvolin.books.octopus.repository

internal object NoListNotification : (@kotlin.ParameterName(name = "it") List<Unit>) -> Nothing? {

    override fun invoke(it: List<Unit>): Nothing? = null

}
