/*
 * Builds a UserStatisticsGateway over a UserStatisticClient whose client is resolved from the Koin
 * scope by inferred type.
 */
package ru.telvolin.books.octopus

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.telvolin.books.octopus.gateway.UserStatisticsGateway
import ru.telvolin.books.octopus.network.remote.UserStatisticClient

/**
 * The ParametersHolder argument is unused, and resolution fails here if no matching client exists.
 */
internal val UserStatisticsGatewayDefinition = { scope: Scope, _: ParametersHolder ->
    UserStatisticsGateway(
        userStatisticClient = UserStatisticClient(client = scope.get()),
    )
}
