/*
 * Builds a UserCollectionsGateway on a UserCollectionsClient that talks through the RefreshClient
 * resolved from the Koin scope.
 */
package ru.telvolin.books.octopus

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.telvolin.books.octopus.gateway.UserCollectionsGateway
import ru.telvolin.books.octopus.network.client.RefreshClient
import ru.telvolin.books.octopus.network.remote.UserCollectionsClient

/**
 * The explicit RefreshClient class keeps this lookup independent of the client parameter's
 * declared type.
 */
internal val UserCollectionsGatewayDefinition = { scope: Scope, _: ParametersHolder ->
    UserCollectionsGateway(
        userCollectionsClient = UserCollectionsClient(client = scope.get(RefreshClient::class)),
    )
}
