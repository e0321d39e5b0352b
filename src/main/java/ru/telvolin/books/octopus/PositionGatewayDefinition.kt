/*
 * Builds a PositionGateway over a PositionClient that sends its requests through the scope's
 * RefreshClient.
 */
package ru.telvolin.books.octopus

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.telvolin.books.octopus.gateway.PositionGateway
import ru.telvolin.books.octopus.network.client.RefreshClient
import ru.telvolin.books.octopus.network.remote.PositionClient

/**
 * RefreshClient is requested by class, so this gateway shares whatever instance that binding
 * provides.
 */
internal val PositionGatewayDefinition = { scope: Scope, _: ParametersHolder ->
    PositionGateway(
        client = PositionClient(client = scope.get(RefreshClient::class)),
    )
}
