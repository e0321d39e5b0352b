/*
 * Koin definition that returns a FeedGateway backed by a new FeedClient over the scope's
 * RefreshClient.
 */
package ru.telvolin.books.octopus

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.telvolin.books.octopus.gateway.FeedGateway
import ru.telvolin.books.octopus.network.client.RefreshClient
import ru.telvolin.books.octopus.network.remote.FeedClient

internal object FeedGatewaySingle : Function2<Scope, ParametersHolder, FeedGateway> {
    /**
     * The parameters holder is not read, and each call builds a new client.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): FeedGateway {
        return FeedGateway(FeedClient(scope.get(RefreshClient::class)))
    }
}
