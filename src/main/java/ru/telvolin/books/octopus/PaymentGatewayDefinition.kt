/*
 * Builds a PaymentGateway from the payments package, wrapping a PaymentClient whose client is
 * resolved from the Koin scope.
 */
package ru.telvolin.books.octopus

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.telvolin.books.octopus.gateway.payments.PaymentGateway
import ru.telvolin.books.octopus.network.remote.payments.PaymentClient

/**
 * Koin throws at this point if no definition matches the inferred client type.
 */
internal val PaymentGatewayDefinition = { scope: Scope, _: ParametersHolder ->
    PaymentGateway(
        client = PaymentClient(client = scope.get()),
    )
}
