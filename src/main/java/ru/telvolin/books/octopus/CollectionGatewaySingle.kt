/*
 * Koin definition that wraps the scope's RefreshClient in a new CollectionClient and returns a
 * CollectionGateway over it.
 */
package ru.telvolin.books.octopus

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.telvolin.books.octopus.gateway.CollectionGateway
import ru.telvolin.books.octopus.network.client.RefreshClient
import ru.telvolin.books.octopus.network.remote.CollectionClient

internal object CollectionGatewaySingle : Function2<Scope, ParametersHolder, CollectionGateway> {
    /**
     * The parameters holder is ignored, so only the scope supplies dependencies.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): CollectionGateway {
        return CollectionGateway(CollectionClient(scope.get(RefreshClient::class)))
    }
}
