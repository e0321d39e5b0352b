package ru.telvolin.books.school.ui.content

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

/** A wrap of a function via implementation of the [Observer] interface. */
internal class ObserverFunctionAdapter<T>(
    private val function: (T) -> Unit
) : Observer<T>, FunctionAdapter {
    /**
     * Forwards each value. equals and hashCode compare the wrapped function, so two adapters of
     * one lambda are equal.
     */
    override fun onChanged(value: T): Unit = function(value)

    // From FunctionAdapter.
    override fun getFunctionDelegate(): Function<*> = function

    // By field function.
    override fun equals(other: Any?): Boolean =
        other is Observer<*> &&
                other is FunctionAdapter &&
                functionDelegate == other.functionDelegate

    // By field function.
    override fun hashCode(): Int = functionDelegate.hashCode()
}
