/*
 * Koin definition that builds a ReaderGateway over a new ReaderClient, which wraps the scope's
 * RefreshClient.
 */
package ru.telvolin.books.octopus

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.telvolin.books.octopus.gateway.ReaderGateway
import ru.telvolin.books.octopus.network.client.RefreshClient
import ru.telvolin.books.octopus.network.remote.ReaderClient

internal object ReaderGatewaySingle : Function2<Scope, ParametersHolder, ReaderGateway> {
    /**
     * Parameters are ignored, so only the scope supplies the client.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): ReaderGateway = ReaderGateway(
        ReaderClient(scope.get(RefreshClient::class))
    )
}
