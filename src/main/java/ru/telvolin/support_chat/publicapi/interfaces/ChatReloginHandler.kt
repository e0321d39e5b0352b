package ru.telvolin.support_chat.publicapi.interfaces

/**
 * Asked to sign the user in again when the chat can't get a valid id token.
 */
fun interface ChatReloginHandler {
    fun onReloginRequested()
}
