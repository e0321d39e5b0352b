package ru.telvolin.sso.network

internal class AuthorizeRequest(
    val clientId: String,
    val state: String,
) {
    /**
     * Same fixed event name for every instance.
     */
    val event = "startAuthorize"
}
