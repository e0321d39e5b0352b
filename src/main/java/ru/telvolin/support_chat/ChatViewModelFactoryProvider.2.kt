/*
 * Supplies a new FragmentViewModelFactory, built around the given dialog, on each invocation.
 */
package ru.telvolin.support_chat

class ChatViewModelFactoryProvider(private val dialog: AttachmentSelectionDialog) :
    () -> FragmentViewModelFactory {
    override fun invoke(): FragmentViewModelFactory = FragmentViewModelFactory(dialog)
}
