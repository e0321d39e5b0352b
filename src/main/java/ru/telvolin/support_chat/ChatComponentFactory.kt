/*
 * Singleton factory function that builds a new ShowImageFragment on each invocation.
 */
package ru.telvolin.support_chat

internal object ChatComponentFactory : () -> ShowImageFragment {

    override operator fun invoke(): ShowImageFragment {
        return ShowImageFragment()
    }
}
