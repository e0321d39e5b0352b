/*
 * Factory function that returns a new IoDispatcherProvider on every invoke.
 */
package ru.telvolin.support_chat

internal object CsFactoryLambda : Function0<IoDispatcherProvider> {
    override fun invoke(): IoDispatcherProvider {
        return IoDispatcherProvider()
    }
}
