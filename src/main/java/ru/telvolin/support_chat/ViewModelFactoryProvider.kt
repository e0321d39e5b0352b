/*
 * Creates a new AppealsViewModelProviderFactory for the given appeals fragment on every call.
 */
package ru.telvolin.support_chat

private class ViewModelFactoryProvider(
    private val source : AppealsFragment
) : () -> AppealsViewModelProviderFactory {
    override fun invoke(): AppealsViewModelProviderFactory {
        return AppealsViewModelProviderFactory(source)
    }
}
