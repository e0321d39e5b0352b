/*
 * Exposes a Compose state's current Boolean as a lambda, reading the value again on every call.
 */
package ru.telvolin.books.core.navigation.bottomsheet

import androidx.compose.runtime.State

internal class ScrimVisibleLambda(private val visibleState: State<Boolean>) : () -> Boolean {
    override fun invoke(): Boolean = visibleState.value
}
