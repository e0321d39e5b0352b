/*
 * Starts a background coroutine that runs ChatAvailabilityLambda with this trigger, which gives it
 * access to the internal repository and listener.
 */
package ru.telvolin.support_chat

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import ru.telvolin.support_chat.publicapi.interfaces.ChatAvailableListener

class ChatAvailabilityTrigger(
    internal val configRepository: ConfigRepository,
    internal val listener: ChatAvailableListener?,
    private val dispatchers: ChatLifecycleListener,
) : UseCase<Unit, Unit> {
    override fun execute(params: Unit) {
        // execute returns at once; each call makes a new scope on the IO dispatcher that no caller
        // owns or cancels.
        CoroutineScope(SupervisorJob() + Dispatchers.IO + ChatExceptionHandler).launch {
            ChatAvailabilityLambda(this@ChatAvailabilityTrigger)()
        }
    }
}
