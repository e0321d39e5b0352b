/*
 * Koin definition that wraps the scope's KtorClient in a RefreshClient, the client that the
 * gateway definitions here resolve.
 */
package ru.telvolin.books.octopus

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.telvolin.books.octopus.network.client.KtorClient
import ru.telvolin.books.octopus.network.client.RefreshClient

internal object RefreshClientSingle : Function2<Scope, ParametersHolder, RefreshClient> {
    override fun invoke(scope: Scope, params: ParametersHolder): RefreshClient =
        RefreshClient(scope.get(KtorClient::class))
}
