/*
 * Builds a TopGenresGateway over a TopGenresClient that is wired to the RefreshClient resolved
 * from the Koin scope.
 */
package ru.telvolin.books.octopus

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.telvolin.books.octopus.gateway.TopGenresGateway
import ru.telvolin.books.octopus.network.client.RefreshClient
import ru.telvolin.books.octopus.network.remote.TopGenresClient

/**
 * Lookup is explicit by class; any missing RefreshClient definition fails here.
 */
internal val TopGenresGatewayDefinition = { scope: Scope, _: ParametersHolder ->
    TopGenresGateway(
        client = TopGenresClient(client = scope.get(RefreshClient::class)),
    )
}
