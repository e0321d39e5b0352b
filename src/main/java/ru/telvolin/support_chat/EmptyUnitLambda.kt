/*
 * A shared no-argument function that does nothing and returns Unit.
 */
package ru.telvolin.support_chat

internal object EmptyUnitLambda : kotlin.Function0<kotlin.Unit> {
    override operator fun invoke() {
    }
}
