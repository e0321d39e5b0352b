/*
 * Collects the owner's demoTestReceiver flow, handing values to ChatEventHandler2.
 */
package ru.telvolin.support_chat

internal class SharedFlowCollectAction(private val owner: DemoChatClient) {
    suspend fun execute() {
        owner.demoTestReceiver.flow.collect(ChatEventHandler2(owner))
    }
}
