/*
 * Builds a UserCountsGateway whose UserCountsClient is backed by the RefreshClient obtained from
 * the Koin scope.
 */
package ru.telvolin.books.octopus

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.telvolin.books.octopus.gateway.UserCountsGateway
import ru.telvolin.books.octopus.network.client.RefreshClient
import ru.telvolin.books.octopus.network.remote.UserCountsClient

/**
 * A new client and gateway are created on each invocation of this lambda.
 */
internal val UserCountsGatewayDefinition = { scope: Scope, _: ParametersHolder ->
    UserCountsGateway(
        userCountsClient = UserCountsClient(client = scope.get(RefreshClient::class)),
    )
}
