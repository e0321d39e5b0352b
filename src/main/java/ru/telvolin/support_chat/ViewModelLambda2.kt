/*
 * Returns the value held by the fragment's listAdapter on each call.
 */
package ru.telvolin.support_chat

internal class ViewModelLambda2(private val owner: CallsFragment): Function0<SessionAdapter> {
    override fun invoke() = owner.listAdapter.value
}
