/*
 * Builds a UserNotesGateway over a UserNotesClient that uses the scope's RefreshClient for its
 * requests.
 */
package ru.telvolin.books.octopus

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.telvolin.books.octopus.gateway.UserNotesGateway
import ru.telvolin.books.octopus.network.client.RefreshClient
import ru.telvolin.books.octopus.network.remote.UserNotesClient

/**
 * Lookup by RefreshClient class; parameters passed at resolution time are ignored.
 */
internal val UserNotesGatewayDefinition = { scope: Scope, _: ParametersHolder ->
    UserNotesGateway(
        userNotesClient = UserNotesClient(client = scope.get(RefreshClient::class)),
    )
}
