/*
 * Function object that returns the holder's lazily created view model factory on each call.
 */
package ru.telvolin.support_chat

internal class LazyChatStateGetter(private val lazyHolder: LazyViewModelHolder) : () -> SupportConfigViewModelFactory {

    override fun invoke(): SupportConfigViewModelFactory = lazyHolder.lazyFactory.value

}
