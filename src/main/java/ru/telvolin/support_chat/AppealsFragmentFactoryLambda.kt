/*
 * Factory function that creates a new AppealsFragment on every call.
 */
package ru.telvolin.support_chat

object AppealsFragmentFactoryLambda : () -> AppealsFragment {
    override fun invoke() = AppealsFragment()
}
