/*
 * Builds a CoinsGateway over a new CoinsClient whose client comes from the Koin scope, with the
 * type inferred from that constructor parameter.
 */
package ru.telvolin.books.octopus

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.telvolin.books.octopus.gateway.CoinsGateway
import ru.telvolin.books.octopus.network.remote.CoinsClient

/**
 * Parameters are ignored, so every caller gets the same wiring.
 */
internal val CoinsGatewayDefinition = { scope: Scope, _: ParametersHolder ->
    CoinsGateway(
        coinsClient = CoinsClient(client = scope.get()),
    )
}
