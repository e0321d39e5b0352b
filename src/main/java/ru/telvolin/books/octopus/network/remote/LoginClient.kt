/*
 * Wraps the login-related HTTP endpoints: exchanging an SSO code and state for login data, logging
 * out, refreshing the token and checking the SSO token. Most calls go straight to the injected
 * KtorClient with a default timeout and no extra headers. Only validateSsoToken goes through
 * refreshClient, running its request inside refreshToken.prepareRequestWithResult.
 */
package ru.telvolin.books.octopus.network.remote

import ru.telvolin.books.octopus.network.client.KtorClient
import ru.telvolin.books.octopus.network.client.Path
import ru.telvolin.books.octopus.network.client.RefreshClient
import ru.telvolin.books.octopus.network.entity.response.base.EmptyObj
import ru.telvolin.books.octopus.network.entity.response.base.ResultNet
import ru.telvolin.books.octopus.network.entity.response.login.LoginNet
import ru.telvolin.books.octopus.network.tools.RequestTimeout
import ru.telvolin.books.octopus.network.tools.RequestType

class LoginClient(
    private val client: KtorClient,
    private val refreshClient: RefreshClient,
) {
    suspend fun login(
        code: String,
        state: String,
    ): ResultNet<LoginNet> {
        // This is the only call in this class with withAccessToken false; code and state are
        // passed as params.
        return client.request(
            path = Path.EndpointPath("api/sso/login/mobile"),
            requestType = RequestType.Get,
            timeoutInfo = RequestTimeout.Builder().build(),
            params = hashMapOf("code" to code, "state" to state),
            requestHeaders = emptyMap(),
            withAccessToken = false,
        )
    }

    /**
     * Post is created with a constructor call, while the Get calls pass the Get object; no params
     * are sent.
     */
    suspend fun logout(): ResultNet<EmptyObj> = client.request(
        path = Path.EndpointPath("api/logout"),
        requestType = RequestType.Post(),
        timeoutInfo = RequestTimeout.Builder().build(),
        params = emptyMap(),
        requestHeaders = emptyMap(),
        withAccessToken = true,
    )

    // The refresh request itself must not wait for a token refresh.
    suspend fun refreshToken(): ResultNet<LoginNet> = client.request(
        path = Path.EndpointPath("api/sso/login/refresh/mobile"),
        requestType = RequestType.Get,
        timeoutInfo = RequestTimeout.Builder().build(),
        params = emptyMap(),
        requestHeaders = emptyMap(),
        withAccessToken = true,
        isNeedCheckRefresh = false,
    )

    suspend fun validateSsoToken(): ResultNet<EmptyObj> = refreshClient.refreshToken.prepareRequestWithResult {
        // with makes the refresh client's KtorClient the receiver, so the request below runs on
        // that client, not on the client field.
        with(refreshClient.ktorClient) {
            request(
                path = Path.EndpointPath("api/sso/introspect"),
                requestType = RequestType.Get,
                timeoutInfo = RequestTimeout.Builder().build(),
                params = emptyMap(),
                requestHeaders = emptyMap(),
                withAccessToken = true,
            )
        }
    }

}
