/*
 * Builds a ContentFilesGateway around a ContentFilesClient that talks through the KtorClient
 * resolved from the Koin scope.
 */
package ru.telvolin.books.octopus

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.telvolin.books.octopus.gateway.ContentFilesGateway
import ru.telvolin.books.octopus.network.client.KtorClient
import ru.telvolin.books.octopus.network.remote.ContentFilesClient

/**
 * Asks for KtorClient by class explicitly, not by inference, so a RefreshClient binding is never
 * picked here.
 */
internal val ContentFilesGatewayDefinition = { scope: Scope, _: ParametersHolder ->
    ContentFilesGateway(
        client = ContentFilesClient(client = scope.get(KtorClient::class)),
    )
}
