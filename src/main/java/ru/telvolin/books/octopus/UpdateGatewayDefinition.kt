/*
 * Builds an UpdateGateway whose UpdateClient uses the RefreshClient taken from the Koin scope.
 */
package ru.telvolin.books.octopus

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.telvolin.books.octopus.gateway.UpdateGateway
import ru.telvolin.books.octopus.network.client.RefreshClient
import ru.telvolin.books.octopus.network.remote.UpdateClient

/**
 * Parameters are discarded; the gateway depends only on the scope's RefreshClient binding.
 */
internal val UpdateGatewayDefinition = { scope: Scope, _: ParametersHolder ->
    UpdateGateway(
        client = UpdateClient(client = scope.get(RefreshClient::class)),
    )
}
