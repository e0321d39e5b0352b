/*
 * Scrolls the chat fragment's recycler view smoothly when run; the coroutine scope is ignored.
 */
package ru.telvolin.support_chat

import kotlinx.coroutines.CoroutineScope

internal class RecyclerScrollLambda(
    private val chatFragment: ChatFragment
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        chatFragment.binding.recyclerView.smoothScrollToPosition(30, 1.0f)
    }
}
