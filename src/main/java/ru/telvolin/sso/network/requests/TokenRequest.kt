package ru.telvolin.sso.network.requests

import org.json.JSONObject
import ru.telvolin.sso.account.ServiceLocator
import ru.telvolin.sso.network.http.HttpRequest

/**
 * Exchanges a token of an older SDK version for an SSO id token (answer field idt_token).
 */
internal class TokenRequest(token: String) : HttpRequest(
    "POST",
    "https://${ServiceLocator.loginHost}/amserver/oauth2/sso/migrate",
    mapOf("Content-Type" to "application/json"),
    JSONObject().put("token", token).toString(),
)
