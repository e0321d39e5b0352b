/*
 * Builds a new FaqFragment on every invocation, for places that expect a factory function.
 */
package ru.telvolin.support_chat

internal object FaqFragmentFactory : () -> FaqFragment {
    override fun invoke(): FaqFragment = FaqFragment()
}
