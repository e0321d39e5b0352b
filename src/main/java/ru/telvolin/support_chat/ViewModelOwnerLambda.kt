/*
 * Returns the owner's `viewModelFactory` at call time, not at construction.
 */
package ru.telvolin.support_chat

class ViewModelOwnerLambda(private val owner: AppealDetailOwner) : Function0<AppealDetailViewModelFactory> {
    override fun invoke(): AppealDetailViewModelFactory {
        return owner.viewModelFactory
    }
}
