/*
 * Supplier that reads owner.valueProviderLazy, which creates the provider on first access.
 */
package ru.telvolin.support_chat

class ViewModelLambda(private val owner: ValueProviderOwner) : () -> ValueProvider {
    override fun invoke(): ValueProvider = owner.valueProviderLazy.value
}
