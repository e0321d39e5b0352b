/*
 * Builds a KidsGateway on a KidsClient whose client is looked up in the Koin scope by inferred
 * type.
 */
package ru.telvolin.books.octopus

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.telvolin.books.octopus.gateway.KidsGateway
import ru.telvolin.books.octopus.network.remote.KidsClient

/**
 * Each invocation constructs a fresh client and gateway.
 */
internal val KidsGatewayDefinition = { scope: Scope, _: ParametersHolder ->
    KidsGateway(
        client = KidsClient(client = scope.get()),
    )
}
