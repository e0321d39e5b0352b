/*
 * Builds a CommonGateway from a CommonClient backed by the scope's KtorClient, plus a dao fetched
 * from the same scope.
 */
package ru.telvolin.books.octopus

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.telvolin.books.octopus.gateway.CommonGateway
import ru.telvolin.books.octopus.network.client.KtorClient
import ru.telvolin.books.octopus.network.remote.CommonClient

/**
 * The dao lookup is untyped, so the gateway's dao parameter type decides which definition Koin
 * resolves.
 */
internal val CommonGatewayDefinition = { scope: Scope, _: ParametersHolder ->
    CommonGateway(
        commonClient = CommonClient(client = scope.get(KtorClient::class)),
        dao = scope.get()
    )
}
