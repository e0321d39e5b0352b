/*
 * Results a key-down callback can return: a plain Boolean, an override holder, or the
 * WithSuperCall marker.
 */
package ru.telvolin.books.core.navigation

sealed class KeyDownResult {

    class OnlyResult(val result: Boolean) : KeyDownResult()

    class OverrideResult protected constructor() : KeyDownResult() {
        var result: Boolean = false
            private set
    }

    object WithSuperCall : KeyDownResult()
}
