package ru.telvolin.support_chat

/**
 * eighthLazy.value is read only when invoke runs, not when this object is created.
 */
internal class StateValueLambda(
    private val owner: LazyDependencyHolder
) : Function0<UtilityProvider> {
    /*
    invoke(): UtilityProvider
    StateValueLambda запрашивает ленивый UtilityProvider
    * */
    override fun invoke() = owner.eighthLazy.value
}
