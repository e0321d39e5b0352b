package ru.telvolin.support_chat

import kotlinx.coroutines.channels.Channel

/**
 *  Reports [PermissionResult.GRANTED] to the launcher's callback for every event received from the channel
 */
internal class PermissionGrantLoop(
    private val resultActivityEvents: Channel<Any>,
    private val permissionsHolder: PermissionLauncher
) {

    suspend fun run() {
        // Never returns normally; it ends only when the coroutine is cancelled or receive throws.
        while (true) {
            // The value is ignored: every event, whatever it holds, is reported as GRANTED.
            resultActivityEvents.receive()
            permissionsHolder.callback.onActivityResult(PermissionResult.GRANTED)
        }
    }
}
