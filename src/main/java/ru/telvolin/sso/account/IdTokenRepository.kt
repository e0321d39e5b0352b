/*
 * Declares a deprecated, worker-thread contract that returns an id token wrapped in a Result for a
 * client id and redirect URI, optionally with extra scopes and a chosen account.
 */
package ru.telvolin.sso.account

import androidx.annotation.WorkerThread
import ru.telvolin.sso.data.SSOAccount

@Deprecated(
    "Получение id токена должно быть реализовано на стороне сервиса самостоятельно " +
        "согласно документации: https://docs.example/pages/viewpage.action?pageId=71701389. " +
        "При добавлении скоупа openid вместе с парой access и refresh будет возвращаться id токен."
)
interface IdTokenRepository {

    @WorkerThread
    fun getIdToken(
        clientId: String,
        redirectUri: String,
        additionalScopes: List<String> = emptyList(),
        account: SSOAccount? = null,
    ): Result<String>

}
