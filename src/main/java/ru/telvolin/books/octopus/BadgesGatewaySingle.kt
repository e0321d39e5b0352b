/*
 * Koin definition that builds a BadgesGateway on a new BadgesClient, which wraps the scope's
 * RefreshClient.
 */
package ru.telvolin.books.octopus

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.telvolin.books.octopus.gateway.BadgesGateway
import ru.telvolin.books.octopus.network.client.RefreshClient
import ru.telvolin.books.octopus.network.remote.BadgesClient

internal object BadgesGatewaySingle : Function2<Scope, ParametersHolder, BadgesGateway> {
    /**
     * The parameters are unused, and resolution fails if the scope has no RefreshClient.
     */
    override fun invoke(scope: Scope, parameter: ParametersHolder): BadgesGateway {
        return BadgesGateway(BadgesClient(scope.get(RefreshClient::class)))
    }
}
