package ru.telvolin.support_chat

/** Supplies the owner's lazily created value. */
class LazyServiceLambda(private val owner: LazyDependencyHolder) : () -> Any? {
    override fun invoke(): Any? {
        // Reads owner.appealRepository again on each call, and the result may be null.
        return owner.appealRepository
    }
}
