/*
 * Builds a CookieGateway whose CookieClient is backed by the RefreshClient instance resolved from
 * the Koin scope.
 */
package ru.telvolin.books.octopus

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.telvolin.books.octopus.gateway.CookieGateway
import ru.telvolin.books.octopus.network.client.RefreshClient
import ru.telvolin.books.octopus.network.remote.CookieClient

/**
 * Uses RefreshClient rather than KtorClient; swapping it would change which HTTP client carries
 * cookie requests.
 */
internal val CookieGatewayDefinition = { scope: Scope, _: ParametersHolder ->
    CookieGateway(
        cookieClient = CookieClient(client = scope.get(RefreshClient::class)),
    )
}
