/*
 * Builds a new ShowImageViewModelFactory for the given ShowImageFragment each time it is invoked.
 */
package ru.telvolin.support_chat

internal class ChatAdapterProvider(private val parent: ShowImageFragment) : () -> ShowImageViewModelFactory {
    override fun invoke(): ShowImageViewModelFactory {
        return ShowImageViewModelFactory(parent)
    }
}
