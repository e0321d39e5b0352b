package ru.telvolin.sso.network

internal class StartAuthorizeEvent(
    val clientId: String,
    val state: String,
) {
    /**
     * Same fixed event name for every instance.
     */
    val event = "startAuthorize"
}

/**
 * Builds the seamless login request AccountsBottomDialog sends, with the arguments in its order.
 */
internal fun AuthorizeRequest(
    clientId: String,
    token: String?,
    redirectUri: String,
    scopes: List<String>,
    theme: String?,
    state: String?,
    msisdn: String?,
    mode: String?,
    language: String?,
    service: String?,
    tid: String?,
): AuthRequest = AuthRequest(
    clientId, token, redirectUri, scopes, theme, state, msisdn, mode,
    language = language, service = service, tid = tid,
)
